/*
 * Dialog click listener that closes the chat activity by calling finish on it.
 */
package app.chat.ui

import com.smart.tools.ai.assistant.helper.act.ChatActivity
import dialog.ConfirmDialog

class CancelDialogListener(val activity: ChatActivity): ConfirmDialog.ClickListener {
    override fun onClick() {
        activity.finish()
    }
}
