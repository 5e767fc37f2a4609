package app.chat.ui

import android.text.format.DateUtils
import android.view.View
import com.tordara.lib_room.entity.ConversationBean
import com.smart.tools.ai.assistant.helper.act.HistoryActivity
import java.util.Calendar

/**
 * This adds to the existing conversations list and never clears it, so a second call repeats every
 * item.
 */
suspend fun HistoryActivity.loadHistory() {
    val conversationList =
        this.repository.value.dao.getAllConversations() as ArrayList<ConversationBean>
    var previousTime = 0L
    val calendar = Calendar.getInstance()
    conversationList.forEach {
        // a new day starts when the item lies outside the day of the previous item
        val isNewDay = if (previousTime != 0L) {
            calendar.timeInMillis = previousTime
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // The window is the previous item's day, from its midnight up to the next midnight.
            !(it.time >= calendar.timeInMillis && it.time < calendar.timeInMillis + DateUtils.DAY_IN_MILLIS)
        } else {
            true
        }
        if (isNewDay) {
            // date header item, marked by id -1
            val header = ConversationBean()
            // An id of -1 marks a date header rather than a stored conversation.
            header.id = -1L
            header.time = it.time
            conversations.add(header)
        }
        previousTime = it.time
        conversations.add(it)
    }
    // The function may run off the main thread, so views are changed on the UI thread.
    runOnUiThread {
        this.adapter.conversations = this.conversations
        this.adapter.notifyDataSetChanged()
        if (conversations.isEmpty()) {
            this.binding.llEmpty.visibility = View.VISIBLE
            this.binding.rvHome.visibility = View.GONE
        } else {
            this.binding.llEmpty.visibility = View.GONE
            this.binding.rvHome.visibility = View.VISIBLE
        }
    }
}
