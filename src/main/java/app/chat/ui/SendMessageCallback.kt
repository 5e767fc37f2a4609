/*
 * Retrofit callback for a single message send. On success it fills the waiting AI row; on failure
 * it offers a dialog whose button rolls the message list back. The caller passes rollbackTarget,
 * the index of the last row to keep, and errorText for tvError, and both go into the listener the
 * dialog is built with. An HTTP error body is parsed as ApiError: code 30301 picks the tip dialog
 * and anything else picks the prompt dialog. A transport failure always uses the prompt dialog.
 */
package app.chat.ui

import android.view.View
import app.ads.AppInitializer
import app.api.ApiError
import com.google.gson.Gson
import com.smart.tools.ai.assistant.helper.R
import com.smart.tools.ai.assistant.helper.act.ChatActivity
import com.tordara.lib_room.entity.ChatBean
import dialog.ConfirmDialog
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendMessageCallback(
    val activity: ChatActivity,
    val rollbackTarget: Ref.IntRef,
    val errorText: String
) : Callback<ResponseBody> {

    /**
     * Rolls back the send, restores the send bar and the error text, then calls checkAdAndProceed.
     */
    class RemoveMessagesReloadListener(
        val activity: ChatActivity,
        val rollbackTarget: Ref.IntRef,
        val errorText: String
    ) :
        ConfirmDialog.ClickListener {
        override fun onClick() {
            // Removes rows from the end down to rollbackTarget+1, so the row at rollbackTarget
            // stays; with 5 rows and a target of 2, rows 4 and 3 are removed. A target at or past
            // the last index removes nothing. The holder's element is read at click time, not when
            // the listener was made.
            var i = activity.messages.size - 1
            while (i > rollbackTarget.element) {
                activity.messages.removeAt(i--)
                activity.adapter?.notifyDataSetChanged()
            }
            // Clears isSending and swaps the waiting indicator back for the send bar.
            activity.isSending = false
            activity.binding.llSend.visibility = View.VISIBLE
            activity.binding.llWaitResponse.visibility = View.GONE
            activity.binding.tvError.text = errorText
            activity.checkAdAndProceed()
        }
    }

    /**
     * Performs the same rollback and UI reset as the reload listener, but does not call
     * checkAdAndProceed.
     */
    class RemoveMessagesErrorTextListener(
        val activity: ChatActivity,
        val rollbackTarget: Ref.IntRef,
        val errorText: String
    ) :
        ConfirmDialog.ClickListener {
        override fun onClick() {
            var i = activity.messages.size - 1
            while (i > rollbackTarget.element) {
                activity.messages.removeAt(i--)
                activity.adapter?.notifyDataSetChanged()
            }
            activity.isSending = false
            activity.binding.llSend.visibility = View.VISIBLE
            activity.binding.llWaitResponse.visibility = View.GONE
            activity.binding.tvError.text = errorText
        }
    }

    /**
     * Performs the same steps as RemoveMessagesErrorTextListener; onFailure builds its dialog with
     * this one.
     */
    class RemoveMessagesErrorListener(
        val activity: ChatActivity,
        val rollbackTarget: Ref.IntRef,
        val errorText: String
    ) :
        ConfirmDialog.ClickListener {
        override fun onClick() {
            var i = activity.messages.size - 1
            while (i > rollbackTarget.element) {
                activity.messages.removeAt(i--)
                activity.adapter?.notifyDataSetChanged()
            }
            activity.isSending = false
            activity.binding.llSend.visibility = View.VISIBLE
            activity.binding.llWaitResponse.visibility = View.GONE
            activity.binding.tvError.text = errorText
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (activity.isFinishing) {
            return
        }

        if (response.isSuccessful) {
            // A null or empty body falls back to the default_send_error_text string, so the row
            // never ends up blank.
            val body = response.body()?.string()
            val message = if (body.isNullOrEmpty()) {
                activity.getString(R.string.default_send_error_text)
            } else {
                body
            }
            // Only the last row is updated, and only when it is an AI row. Any other role leaves
            // the list unchanged, though the success event is still sent.
            val chat = activity.messages[activity.messages.size - 1]
            if (chat.role == ChatBean.RoleType.AI) {
                chat.chatContent = message
                chat.time = System.currentTimeMillis()
                // isAnimating is set on the adapter before notifyItemChanged requests a rebind of
                // that row.
                activity.adapter?.isAnimating = true
                activity.adapter?.notifyItemChanged(activity.messages.size - 1)
                // canScrollVertically(1) is false when the list cannot move further down, and only
                // then does it jump to the last row.
                if (!activity.binding.recyclerView.canScrollVertically(1)) {
                    activity.layoutManager?.scrollToPositionWithOffset(
                        activity.messages.size - 1,
                        Int.MIN_VALUE
                    )
                }
            }
            activity.binding.llEndGetMore.visibility = View.GONE

            AppInitializer.init(activity,"event_send_msg_success")
        } else {
            val error = response.errorBody()?.string()
            var errorData: ApiError? = null
            // An empty or unparsable error body leaves errorData null, which routes to the general
            // prompt dialog.
            if (!error.isNullOrEmpty()) {
                try {
                    errorData = Gson().fromJson(error, ApiError::class.java)
                } catch (e: Exception) {
                    errorData = null
                }
            }
            //30301：免费额度受限
            if (errorData != null && errorData.code == 30301) {
                // Built for each failure, so its listener rolls back this send's rows, not those
                // of an earlier send or another handler's dialog.
                if (activity.tipDialog?.isShowing != true) {
                    activity.tipDialog = ConfirmDialog(
                        activity,
                        activity.getString(R.string.tip),
                        activity.getString(R.string.limited_dialog_tip),
                        activity.getString(R.string.continue_reloading),
                        R.drawable.ic_check,
                        RemoveMessagesReloadListener(activity, rollbackTarget, errorText)
                    )
                }
                if (!activity.tipDialog!!.isShowing) {
                    activity.tipDialog!!.show()
                }
                // llEndGetMore, which is hidden on success, is shown only in this 30301 branch.
                activity.binding.llEndGetMore.visibility = View.VISIBLE

                AppInitializer.init(activity,"event_send_msg_free_limited")
            } else {
                if (activity.promptDialog?.isShowing != true) {
                    activity.promptDialog = ConfirmDialog(
                        activity,
                        activity.getString(R.string.tip),
                        activity.getString(R.string.send_error),
                        activity.getString(R.string.i_see),
                        R.drawable.ic_close,
                        RemoveMessagesErrorTextListener(activity, rollbackTarget, errorText)
                    )
                }
                if (!activity.promptDialog!!.isShowing) {
                    activity.promptDialog!!.show()
                }
            }

            // This is recorded for every HTTP error, so a 30301 response passes both this event
            // name and the free-limited one.
            AppInitializer.init(activity,"event_send_msg_fail")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        if (activity.isFinishing) {
            return
        }

        // promptDialog is shared with onResponse; it is built for each failure like there.
        if (activity.promptDialog?.isShowing != true) {
            activity.promptDialog = ConfirmDialog(
                activity,
                activity.getString(R.string.tip),
                activity.getString(R.string.send_error),
                activity.getString(R.string.i_see),
                R.drawable.ic_close,
                RemoveMessagesErrorListener(activity, rollbackTarget, errorText)
            )
        }
        if (!activity.promptDialog!!.isShowing) {
            activity.promptDialog!!.show()
        }
    }
}
