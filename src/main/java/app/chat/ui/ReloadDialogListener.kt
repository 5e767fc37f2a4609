/*
 * Confirm-dialog listener whose click hands control to the activity's checkAdAndProceed method.
 */
package app.chat.ui

import com.smart.tools.ai.assistant.helper.act.ChatActivity
import dialog.ConfirmDialog

class ReloadDialogListener(val activity: ChatActivity): ConfirmDialog.ClickListener {
    override fun onClick() {
        activity.checkAdAndProceed()
    }
}
