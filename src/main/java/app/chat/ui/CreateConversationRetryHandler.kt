/*
 * Follows the same flow as conversation creation, for a retried attempt. Success stores a
 * ConversationBean built from the CreateConversationResponse on the activity, shows the chat area
 * and hides the loading layout. Failures open the tip dialog for code 30301 or the pending dialog
 * otherwise. Only the listeners differ: the tip dialog's button calls checkAdAndProceed through
 * RetryDialogListener, and the pending dialog's button finishes the activity through
 * CancelDialogListener.
 */
package app.chat.ui

import android.view.View
import app.ads.AppInitializer
import chat.transform.ChatResult
import com.tordara.lib_room.entity.ConversationBean
import com.smart.tools.ai.assistant.helper.R
import com.smart.tools.ai.assistant.helper.act.ChatActivity
import com.smart.tools.ai.assistant.helper.network.model.CreateConversationResponse
import dialog.ConfirmDialog

class CreateConversationRetryHandler(val activity: ChatActivity) : (ChatResult) -> Unit {
    override fun invoke(result: ChatResult) {
        // Results that land after the activity began finishing are ignored.
        if (activity.isFinishing) {
            return
        }

        val data = result.data
        if (result.success && data != null) {
            activity.conversation = ConversationBean().apply {
                // This cast smart-casts the val data, so the title and model lines read it as a
                // CreateConversationResponse; any other data type throws here.
                conversationId = (data as CreateConversationResponse).id
                conversationTitle = data.title
                conversationModel = data.model
                chatList = activity.messages
                time = System.currentTimeMillis()
            }
            //创建成功，显示上屏，隐藏对话框
            activity.binding.llChat.visibility = View.VISIBLE
            activity.binding.loadingLayout.root.visibility = View.GONE

            AppInitializer.init(activity,"event_create_conversation")
        } else {
            val error = result.error
            //30301：免费额度受限
            if (error != null && error.code == 30301) {
                //显示弹窗提示
                if (activity.tipDialog == null) {
                    activity.tipDialog = ConfirmDialog(
                        activity, activity.getString(R.string.tip), activity.getString(R.string.limited_dialog_tip),
                        activity.getString(R.string.continue_reloading), R.drawable.ic_check, RetryDialogListener(activity)
                    )
                }
                if (!activity.tipDialog!!.isShowing) {
                    activity.tipDialog!!.show()
                }
                AppInitializer.init(activity,"event_enter_conversation_free_limited")
            } else {
                // Like tipDialog, pendingDialog is created only while null and then reused, so a
                // dialog built earlier keeps its earlier listener.
                if (activity.pendingDialog == null) {
                    activity.pendingDialog = ConfirmDialog(
                        activity, activity.getString(R.string.network_unstable), activity.getString(R.string.check_network_settings), activity.getString(
                        R.string.close
                    ),
                        R.drawable.ic_close, CancelDialogListener(activity)
                    )
                }
                if (!activity.pendingDialog!!.isShowing) {
                    activity.pendingDialog!!.show()
                }
            }
        }
    }
}
