/*
 * Builds the rate prompt as a full-screen, focusable PopupWindow over a dimmed backdrop, and wires
 * its two buttons with debounced clicks. A tap on rate first stores rate_guide_enable as false and
 * dismisses, then tries to open the app's Play Store page. show places the popup centered in the
 * anchor's window.
 */
package dialog

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.prefs.PrefsStore
import com.smart.tools.ai.assistant.helper.R
import ext.setOnSafeClick

/**
 * The rate prompt, shown over the anchor's window. Rating opens the store page and turns the
 * back-press guide off for good; close only dismisses it.
 */
class RateDialog(private val activity: Activity) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.dialog_rate, null, false),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT,
    true
) {
    init {
        // Alpha 0x66, about 40 percent, over black dims the screen behind the prompt.
        setBackgroundDrawable(ColorDrawable(0x66000000))
        contentView.findViewById<View>(R.id.tv_rate).setOnSafeClick {
            // Written before the page opens, so the guide stays off even when the launch fails.
            PrefsStore.putBoolean2("rate_guide_enable", false)
            dismiss()
            // Any failure to start the page, such as no app to open the link, is swallowed and the
            // prompt stays closed.
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                    )
                )
            } catch (e: Exception) {
                // ignore
            }
        }
        contentView.findViewById<View>(R.id.tv_close).setOnSafeClick { dismiss() }
    }

    fun show(anchor: View) {
        // Gravity CENTER with zero offsets puts the popup in the middle of the anchor's window.
        showAtLocation(anchor, Gravity.CENTER, 0, 0)
    }
}
