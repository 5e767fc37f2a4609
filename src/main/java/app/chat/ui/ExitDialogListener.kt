/*
 * Confirm-dialog listener whose click ends the chat screen through activity.finish().
 */
package app.chat.ui

import com.smart.tools.ai.assistant.helper.act.ChatActivity
import dialog.ConfirmDialog

class ExitDialogListener(val activity: ChatActivity): ConfirmDialog.ClickListener {
    override fun onClick() {
        activity.finish()
    }
}
