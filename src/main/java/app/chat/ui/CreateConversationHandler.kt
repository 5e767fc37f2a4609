/*
 * Handles the outcome of creating a conversation by writing into the chat activity's shared
 * fields. A success stores a new ConversationBean on the activity, shows the chat area and hides
 * the loading layout. An error with code 30301 opens the tip dialog, whose button calls
 * checkAdAndProceed. Any other failure opens the pending dialog, whose button finishes the
 * activity. Success and the 30301 case pass an event name to AppInitializer.init, but the other
 * failure does not.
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

class CreateConversationHandler(val activity: ChatActivity) : (ChatResult) -> Unit {
    override fun invoke(result: ChatResult) {
        // A result that arrives after the activity has begun finishing is dropped, so no views or
        // dialogs are touched on a closing screen.
        if (activity.isFinishing) {
            return
        }

        var data = result.data
        if (result.success && data != null) {
            // A successful result must carry a CreateConversationResponse, because this cast
            // throws at run time for any other data type.
            data = data as CreateConversationResponse

            activity.conversation = ConversationBean().apply {
                conversationId = data.id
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
                    // The dialog is built only while tipDialog is null. Once built, even by
                    // another handler, it is reused with the listener it was first given, so the
                    // button calls ReloadDialogListener only if the dialog was created here.
                    activity.tipDialog = ConfirmDialog(
                        activity,
                        activity.getString(R.string.tip),
                        activity.getString(R.string.limited_dialog_tip),
                        activity.getString(R.string.continue_reloading),
                        R.drawable.ic_check,
                        ReloadDialogListener(activity)
                    )
                }
                if (!activity.tipDialog!!.isShowing) {
                    activity.tipDialog!!.show()
                }
                AppInitializer.init(activity,"event_enter_conversation_free_limited")
            } else {
                if (activity.pendingDialog == null) {
                    activity.pendingDialog = ConfirmDialog(
                        activity, activity.getString(R.string.network_unstable),
                        activity.getString(R.string.check_network_settings),
                        activity.getString(R.string.close),
                        R.drawable.ic_close,
                        ExitDialogListener(activity)
                    )
                }
                if (!activity.pendingDialog!!.isShowing) {
                    activity.pendingDialog!!.show()
                }
            }
        }
    }
}
