package ext

import android.os.SystemClock
import android.view.View

/** Taps closer together than this count as one, so a double tap opens one screen. */
private const val SAFE_CLICK_INTERVAL_MS = 500L

class SafeClickListener(private val block: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < SAFE_CLICK_INTERVAL_MS) return
        lastClickTime = now
        block(v)
    }
}

fun View.setOnSafeClick(block: (View) -> Unit) {
    setOnClickListener(SafeClickListener(block))
}
