/*
 * Saves conversations through the Koin-provided repository off the main thread, then opens
 * HistoryActivity and HistoryChatActivity under Robolectric and reads back what their lists show.
 * history() and pastChat() block until a screen has finished loading, judged by a state view going
 * GONE or the chat layout becoming VISIBLE, so the assertions never see a half-filled list. Rows
 * are read through view holders, and each position is scrolled into place first. The last test
 * uses only the repository: an insert, a read, an update in place and a miss on an unknown id.
 */
package com.smart.tools.ai.assistant.helper

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatAdapter
import app.chat.ConversationAdapter
import com.smart.tools.ai.assistant.helper.act.HistoryActivity
import com.smart.tools.ai.assistant.helper.act.HistoryChatActivity
import com.tordara.lib_room.entity.ChatBean
import com.tordara.lib_room.entity.ConversationBean
import data.ConversationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Calendar

/** Saved conversations (Room) and the history screens, with Koin as ChatApp starts it. */
@RunWith(RobolectricTestRunner::class)
class RoomTest {

    /**
     * Looked up on each access from the global Koin context that ChatApp started for this test.
     */
    private val repository: ConversationRepository get() = GlobalContext.get().get()

    /**
     * Builds a local time daysAgo days back at hour:minute:00 plus ms. For example, at(1, 23, 30,
     * 0) is yesterday at 23:30:00.000. Seconds are zeroed so that calls differ only by what is
     * passed in.
     */
    private fun at(daysAgo: Int, hour: Int, minute: Int, ms: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, ms)
    }.timeInMillis

    /**
     * Builds a conversation whose title comes from its id and saves it. The bean is returned so a
     * test can read its generated id or save it again.
     */
    private fun save(conversationId: Long, time: Long, vararg chat: ChatBean) = ConversationBean().also {
        it.conversationId = conversationId
        it.conversationTitle = "title $conversationId"
        it.conversationModel = "model"
        it.time = time
        it.chatList = arrayListOf(*chat)
        // Database work runs through offMain so that Room's main-thread check does not fail.
        offMain { repository.saveConversation(it) }
    }

    // the chat screen saves the user's first message at index 0
    private fun saveChat(conversationId: Long, time: Long) = save(
        conversationId, time, ChatBean(1, "hi", time), ChatBean(2, "hello", time)
    )

    private fun history(): HistoryActivity {
        // setup() drives the activity through create, start, resume and visible, so loading has
        // begun before the wait.
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        awaitOnMain(what = "history loaded") { activity.binding.includeState.root.takeIf { it.visibility == View.GONE } }
        return activity
    }

    private fun pastChat(id: Long): HistoryChatActivity {
        // The same extra key that the history list puts in the intent it starts, as the tap test
        // confirms.
        val intent = Intent().putExtra("extra_conversation_id", id)
        val activity = Robolectric.buildActivity(HistoryChatActivity::class.java, intent).setup().get()
        awaitOnMain(what = "past chat loaded") { activity.binding.llChat.takeIf { it.visibility == View.VISIBLE } }
        return activity
    }

    private fun rowTexts(rv: RecyclerView): List<String> = (0 until rv.adapter!!.itemCount).map { i ->
        rv.scrollToPosition(i)
        awaitOnMain(what = "row $i") { rv.findViewHolderForAdapterPosition(i) }
            .itemView.findViewById<TextView>(2131362679).text.toString()
    }

    @Test
    fun savedConversationsShowUnderTheirDateHeaders() {
        // the first two share today; 00:00:00.200 lies before the later one's milliseconds but on its day
        saveChat(11, at(0, 10, 0, 500))
        saveChat(12, at(0, 0, 0, 200))
        saveChat(13, at(1, 23, 30, 0))
        val activity = history()
        val rows = (activity.binding.recyclerView.adapter as ConversationAdapter).conversations
        // Header rows carry id -1 and are mapped to -1 here. The expected order is today's header,
        // then 11 (10:00) before 12 (00:00), then yesterday's header and 13, so each day runs
        // newest first.
        assertEquals(listOf(-1L, 11L, 12L, -1L, 13L), rows.map { if (it.id == -1L) -1L else it.conversationId })
        assertEquals(View.VISIBLE, activity.binding.llChat.visibility)
        assertEquals(View.GONE, activity.binding.llEmpty.visibility)
        val rv = activity.binding.recyclerView
        val header = awaitOnMain { rv.findViewHolderForAdapterPosition(0) }.itemView.findViewById<TextView>(2131362692)
        // The header shows the first conversation's day, formatted as dd MMM yyyy in English.
        assertEquals(java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(rows[1].time), header.text.toString())
        // The preview puts each saved message on its own line after its speaker label.
        assertEquals(" You: hi\n AI: hello\n", awaitOnMain { rv.findViewHolderForAdapterPosition(1) }
            .itemView.findViewById<TextView>(2131362679).text.toString())
    }

    @Test
    fun emptyDatabaseShowsTheEmptyView() {
        val activity = history()
        assertEquals(View.VISIBLE, activity.binding.llEmpty.visibility)
        assertEquals(View.GONE, activity.binding.llChat.visibility)
    }

    @Test
    fun tappingARowOpensThePastChatWithItsMessages() {
        saveChat(21, at(0, 12, 0, 0))
        val activity = history()
        // Position 1, because position 0 is the date header.
        awaitOnMain { activity.binding.recyclerView.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        // Under Robolectric the click only records the intent it started; the past-chat screen is
        // then built separately with the expected id.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(HistoryChatActivity::class.java.name, opened.component!!.className)
        assertEquals(21L, opened.getLongExtra("extra_conversation_id", 0))
        val chat = pastChat(21)
        assertTrue(chat.binding.rv.adapter is ChatAdapter)
        assertEquals(listOf("hi", "hello"), rowTexts(chat.binding.rv))
    }

    @Test
    fun anIdOfZeroClosesThePastChat() {
        val intent = Intent().putExtra("extra_conversation_id", 0L)
        val activity = Robolectric.buildActivity(HistoryChatActivity::class.java, intent).setup().get()
        // An id of 0 finishes the screen during setup.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sharingAPastChatWritesSharePngAndOpensTheChooser() {
        saveChat(31, at(0, 12, 0, 0))
        val activity = pastChat(31)
        activity.binding.llShare.performClick()
        // Polled, because the chooser is not yet started when the click returns.
        val chooser = awaitOnMain(what = "chooser") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream URI uses the app's FileProvider authority, which is the package name plus
        // .fileprovider.
        assertEquals("${activity.packageName}.fileprovider", uri.authority)
        // The shared image is written under filesDir/share and must not be empty.
        assertTrue(File(activity.filesDir, "share/share.png").length() > 0)
        // The loading overlay is hidden again once sharing has started.
        assertEquals(View.GONE, activity.binding.layoutLoading.root.visibility)
    }

    @Test
    fun theDaoRoundTripsAConversationAndASecondSaveUpdatesIt() {
        val bean = save(41, 1_000L, ChatBean(1, "hi", 1_000L))
        // A positive id shows that the insert assigned a row id back to the bean.
        assertTrue(bean.id > 0)
        val read = offMain { repository.getConversation(41) }!!
        assertEquals(listOf(ChatBean(1, "hi", 1_000L)), read.chatList)
        assertEquals("title 41", read.conversationTitle)
        bean.chatList!!.add(ChatBean(2, "hello", 2_000L))
        bean.time = 2_000L
        // Saving the same bean again, with its id set, updates that row: getAllConversations below
        // still returns one row, now with the new time and both messages.
        offMain { repository.saveConversation(bean) }
        val all = offMain { repository.getAllConversations() }
        assertEquals(1, all.size)
        assertEquals(bean.id, all[0].id)
        assertEquals(2_000L, all[0].time)
        assertEquals(listOf(ChatBean(1, "hi", 1_000L), ChatBean(2, "hello", 2_000L)), all[0].chatList)
        // An unknown conversation id gives null rather than throwing.
        assertNull(offMain { repository.getConversation(42) })
    }
}
