package runtime

import ads2.CoverRemovalTimer
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Keeps quick taps off a just-shown ad: a clickable cover over the activity's content swallows
 * them until CoverRemovalTimer takes it away after delay ms.
 */
object ClickGuard {
    @JvmStatic
    fun blockFor(activity: Activity, delay: Long) {
        val container = activity.findViewById<View>(android.R.id.content) as? FrameLayout ?: return
        val cover = View(activity)
        cover.isClickable = true
        container.addView(
            cover,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        CoverRemovalTimer(delay, cover, container).start()
    }
}
