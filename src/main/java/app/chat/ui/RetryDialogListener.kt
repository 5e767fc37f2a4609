/*
 * Confirm-dialog listener that, when clicked, calls checkAdAndProceed on the held chat activity.
 */
package app.chat.ui

import com.smart.tools.ai.assistant.helper.act.ChatActivity
import dialog.ConfirmDialog

class RetryDialogListener(val activity: ChatActivity): ConfirmDialog.ClickListener {
    override fun onClick() {
        activity.checkAdAndProceed()
    }
}
