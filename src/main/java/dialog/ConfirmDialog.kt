package dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.smart.tools.ai.assistant.helper.R

/**
 * A one-button dialog with an icon, a title and a message. It can't be cancelled, so the button
 * is the only way out; it closes the dialog and then runs the listener.
 */
class ConfirmDialog(
    activity: Activity,
    private val title: String,
    private val message: String,
    private val button: String,
    private val icon: Int,
    private val listener: ClickListener
) : Dialog(activity, R.style.LoadingDialogStyle) {

    interface ClickListener {
        fun onClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_confirm)
        findViewById<ImageView>(R.id.iv_icon).setImageResource(icon)
        findViewById<TextView>(R.id.tv_dialog_title).text = title
        findViewById<TextView>(R.id.tv_message).text = message
        findViewById<TextView>(R.id.tv_button).apply {
            text = button
            setOnClickListener {
                dismiss()
                listener.onClick()
            }
        }
    }
}
