/*
 * Loads one conversation by id from the repository's DAO inside the coroutine and stores it on the
 * activity. It then switches to the UI thread to show either the empty view or the filled chat
 * list.
 */
package app.chat.ui

import app.chat.ChatAdapter
import android.view.View
import com.tordara.lib_room.entity.ChatBean
import com.smart.tools.ai.assistant.helper.act.HistoryChatActivity

suspend fun HistoryChatActivity.loadConversation(id: Long) {
    this.conversation = this.repository.value.dao.getByConversationId(id)
    if (this.conversation == null || this.conversation!!.chatList== null
        || this.conversation!!.chatList!!.isEmpty()
    ) {
        runOnUiThread {
            this.binding.llEmpty.visibility = View.VISIBLE
            this.binding.rv.visibility = View.GONE
        }
    } else {
        runOnUiThread {
            this.binding.llEmpty.visibility = View.GONE
            this.binding.rv.visibility = View.VISIBLE
            val adapter = this.binding.rv.adapter
            if (adapter != null && adapter is ChatAdapter) {
                // The stored chat list is cast to ArrayList, handed to the adapter, and the whole
                // list is redrawn.
                adapter.chatList = this.conversation!!.chatList as ArrayList<ChatBean>
                adapter.notifyDataSetChanged()
            }
        }
    }
}
