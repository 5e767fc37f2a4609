/*
 * Drives ChatActivity under Robolectric against TestServer, which is started once for the whole
 * class. Before each test the setup waits for the app's own login, writes a random device id and
 * logs in again through the Koin-provided UserRepository. Helpers open the screen, optionally
 * prefilled with a prompt, wait for its conversation, and type and send through the view binding.
 * Another helper spends the allowance through the chat service directly, so the next on-screen
 * send meets the limit. The tests cover the reply and its saving, the limit tip with its roll-back
 * or ad-backed claim, the failed-create dialog and blank input.
 */
package com.smart.tools.ai.assistant.helper

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import ads.AdValidator
import app.network.UserRepository
import com.smart.tools.ai.assistant.helper.act.ChatActivity
import com.smart.tools.ai.assistant.helper.network.model.LoginRequest
import com.smart.tools.ai.assistant.helper.network.model.SendMessageRequest
import data.ConversationRepository
import dialog.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID

/** The chat screen as the app opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    /**
     * A getter, so each use resolves the repository from Koin's global context at that moment
     * rather than caching one instance.
     */
    private val repository: UserRepository get() = GlobalContext.get().get()

    /**
     * The app's "chat_mate" preferences, which hold the device id and the token type and access
     * token used by the helpers below.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("chat_mate", Context.MODE_PRIVATE)

    /** Each test gets a user of its own (a new device), so the free messages start full. */
    @Before
    fun newUser() {
        // Waits until the app's own startup login has stored an access token, so the login below
        // replaces a finished session rather than one still in progress.
        awaitOnMain(what = "the app's login") { prefs().getString("user_access_token", null) }
        // commit() writes synchronously, so the new device id is stored before the login on the
        // next line runs.
        prefs().edit().putString("device_id", UUID.randomUUID().toString()).commit()
        // blockingFirst() holds the test until the login has answered.
        repository.login(LoginRequest()).blockingFirst()
    }

    private fun open(input: String? = null): ChatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
        // Both extras are set together and only when a prompt is given; open() with no argument
        // starts an empty chat.
        if (input != null) intent.putExtra("extra_input", input).putExtra("extra_type", "main_click-translate")
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    private fun ChatActivity.created(): ChatActivity {
        // Waits until the screen has a conversation; the helpers that read conversation!! need
        // this first.
        awaitOnMain(what = "conversation") { conversation }
        return this
    }

    private fun ChatActivity.send(text: String) {
        // tvError is the input field here: the text is set and the send button is clicked, as a
        // user would type and tap.
        binding.tvError.text = text
        binding.tvSend.performClick()
    }

    // the server's free messages, spent outside the screen
    private fun useUpFreeMessages(id: Long) {
        // Builds the "<token type> <access token>" header from preferences; a missing value
        // becomes an empty string on its side of the space.
        val auth = mapOf("Authorization" to "${prefs().getString("user_token_type", "")} ${prefs().getString("user_access_token", "")}")
        // execute() runs synchronously, and each successful send uses up one free message; the
        // loop ends on the first refused response.
        while (repository.buildChatService().sendMessage(id, SendMessageRequest("x"), auth).execute().isSuccessful) Unit
    }

    // a send past the used-up free messages: the tip dialog it brings up
    private fun ChatActivity.sendOverTheLimit(): ConfirmDialog {
        // The conversation must already exist (call created() first), because its id picks which
        // chat's allowance is used up.
        useUpFreeMessages(conversation!!.conversationId)
        send("one more")
        // Returns the tip dialog only once it is showing, not merely once it has been created.
        return awaitOnMain(what = "tip dialog") { tipDialog?.takeIf { it.isShowing } }
    }

    /**
     * Advances the main looper's clock by the given milliseconds and runs whatever falls due in
     * that time.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun tilePromptPrefillsTheInputAndTheChatShowsOnceCreated() {
        val prompt = RuntimeEnvironment.getApplication().getString(R.string.main_senn_input5)
        val chat = open(prompt)
        // The prompt is in the input right after setup, before the conversation exists.
        assertEquals(prompt, chat.binding.tvError.text.toString())
        chat.created()
        assertEquals(View.VISIBLE, chat.binding.llChat.visibility)
        assertEquals(View.GONE, chat.binding.layoutLoading.root.visibility)
    }

    @Test
    fun sentMessageGetsTheServersReplyAndIsSaved() {
        val chat = open().created()
        chat.send("hello there")
        // the user's row and an empty AI row; the waiting bar replaces the input
        assertEquals(listOf(1, 2), chat.messages.map { it.role })
        assertEquals("", chat.binding.tvError.text.toString())
        assertEquals(View.VISIBLE, chat.binding.llWaitResponse.visibility)
        // Worked example: "hello there" has 2 words and 11 characters, it is message 1 of this
        // chat, and its words reversed give "there hello".
        val reply = "You wrote 2 word(s), 11 character(s), in message 1 of this chat. Backwards: there hello"
        awaitOnMain(what = "reply") { chat.messages[1].chatContent.takeIf { it.isNotEmpty() } }
        assertEquals(reply, chat.messages[1].chatContent)
        // 20 characters a second
        idleFor(reply.length * 50L + 100)
        assertEquals(View.VISIBLE, chat.binding.llSend.visibility)
        assertFalse(chat.isSending)
        // Position 1 is the AI row; its text view must show the full reply once the typing is
        // done.
        val row = chat.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(reply, row.findViewById<TextView>(R.id.tv_content).text.toString())

        val saved: ConversationRepository = GlobalContext.get().get()
        val id = chat.conversation!!.conversationId
        // Reads the saved conversation off the main thread, retrying until it holds both rows, the
        // user's and the AI's.
        val bean = awaitOnMain(what = "saved") { offMain { saved.getConversation(id) }?.takeIf { it.chatList?.size == 2 } }
        assertEquals(reply, bean.chatList!![1].chatContent)
        // the save was handed a copy of the rows: the next send leaves it as it was
        val savedRows = chat.conversation!!.chatList!!
        chat.send("and again")
        assertEquals(2, savedRows.size)
        // back saves the rows again and closes
        chat.onBackPressed()
        assertTrue(chat.isFinishing)
    }

    @Test
    fun limitOnSendRollsBackAndShowsTheTipAndTheGetMoreBar() {
        val chat = open().created()
        val tip = chat.sendOverTheLimit()
        assertEquals(View.VISIBLE, chat.binding.llEndGetMore.visibility)
        // The tip's button dismisses the limit: the unanswered send is undone and its text goes
        // back into the input.
        tip.findViewById<View>(R.id.tv_button).performClick()
        assertTrue(chat.messages.isEmpty())
        assertEquals("one more", chat.binding.tvError.text.toString())
        assertEquals(View.VISIBLE, chat.binding.llSend.visibility)
        assertFalse(chat.isSending)
    }

    @Test
    fun claimAfterAnAdHidesTheBar() {
        val chat = open().created()
        val tip = chat.sendOverTheLimit()
        // Waits until an "inst_1" interstitial may be shown, so the tip's button leads to the ad
        // path.
        awaitOnMain(what = "an interstitial") { AdValidator.canShow("inst_1").takeIf { it } }
        tip.findViewById<View>(R.id.tv_button).performClick()
        // The loading dialog covers the screen while the claim runs.
        assertTrue(chat.loadingDialog!!.isShowing)
        awaitOnMain(what = "claim") { chat.binding.llEndGetMore.takeIf { it.visibility == View.GONE } }
        // The claim ends with the usage_limit_toast text shown in a custom toast.
        assertTrue(ShadowToast.showedCustomToast(chat.getString(R.string.usage_limit_toast), R.id.toast_text))
        // the claimed messages answer the next send (a tap after the click guard's half second)
        idleFor(600)
        chat.send("after the ad")
        // "after the ad" has 3 words, so this reply belongs to the new send and not to an earlier
        // one.
        awaitOnMain(what = "reply") { chat.messages[1].chatContent.takeIf { it.startsWith("You wrote 3 word(s)") } }
    }

    @Test
    fun failedCreateShowsTheNetworkDialogAndCloses() {
        // a session the server does not know
        prefs().edit().putString("user_access_token", "stale").commit()
        val chat = open()
        // The failed create shows the pending dialog; its button closes the screen.
        val dialog = awaitOnMain(what = "network dialog") { chat.pendingDialog?.takeIf { it.isShowing } }
        dialog.findViewById<View>(R.id.tv_button).performClick()
        assertTrue(chat.isFinishing)
    }

    @Test
    fun blankInputSendsNothing() {
        val chat = open().created()
        // Input of spaces only: no rows are added, nothing is sending, and the send bar stays
        // visible.
        chat.send("   ")
        assertTrue(chat.messages.isEmpty())
        assertFalse(chat.isSending)
        assertEquals(View.VISIBLE, chat.binding.llSend.visibility)
    }
}
