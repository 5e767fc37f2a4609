/*
 * Runs posted tasks from androidx.activity classes (h_2, j_2) and from RunnableDispatcher against
 * the app's own screens and helper objects, then checks the state each one leaves. TestServer is
 * started once for the class, and AdsCore.instance is cleared before the class and after every
 * test. Screens are built with Robolectric and left idle, or are awaited until loaded, before a
 * task is constructed with a screen and a numeric code and run directly. The RunnableDispatcher
 * tests use a TimerRegistry filled with Recorded timers and a StrictPolicy config. The last test
 * reads the first-start time that the app stores.
 */
package com.smart.tools.ai.assistant.helper

import adsinit.AdsCore
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.b_2
import androidx.activity.h_2
import androidx.activity.j_2
import app.ads2.AdLimiter
import app.dispatch.PolicyViolation
import app.dispatch.RunnableDispatcher
import app.dispatch.StrictPolicy
import com.smart.tools.ai.assistant.helper.act.ChatActivity
import com.smart.tools.ai.assistant.helper.act.HistoryActivity
import com.smart.tools.ai.assistant.helper.act.HistoryChatActivity
import com.smart.tools.ai.assistant.helper.act.MainActivity
import com.smart.tools.ai.assistant.helper.act.SplashAct
import com.tordara.lib_room.entity.ChatBean
import com.tordara.lib_room.entity.ConversationBean
import data.ConversationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tasks.TaskType
import tasks.TimedTask
import timers.TimerRegistry
import java.time.Duration
import java.util.Timer

/** The merged posted tasks (androidx.activity runnables, RunnableDispatcher) on the app's own screens. */
@RunWith(RobolectricTestRunner::class)
class MergedTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
            // Cleared before the first test as well, not only after each one.
            AdsCore.instance = null
        }
    }

    // a new ChatApp per test: let it make its own AdsCore, as a fresh process would
    @After
    fun resetAdsCore() {
        AdsCore.instance = null
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun chatScreenIsReadyOnceDrawn() {
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        // Running the main looper's pending tasks lets the screen's posted work run before ready
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(chat.ready)
    }

    @Test
    fun historyTaskShowsTheEmptyViewOrTheList() {
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // Waits for the screen's own load to hide the state view, so the test's changes below are
        // not overwritten by it.
        awaitOnMain(what = "history loaded") { history.binding.includeState.root.takeIf { it.visibility == View.GONE } }
        // The state view is set visible again, so the run below must be what hides it.
        history.binding.includeState.root.visibility = View.VISIBLE
        history.conversations.add(ConversationBean())
        // With one conversation in the list, running h_2 with 22 hides the state and empty views
        // and shows the chat list.
        h_2(history, 22).run()
        assertEquals(View.GONE, history.binding.includeState.root.visibility)
        assertEquals(View.GONE, history.binding.llEmpty.visibility)
        assertEquals(View.VISIBLE, history.binding.llChat.visibility)

        history.conversations.clear()
        // With an empty list the same run shows the empty view and hides the list.
        h_2(history, 22).run()
        assertEquals(View.VISIBLE, history.binding.llEmpty.visibility)
        assertEquals(View.GONE, history.binding.llChat.visibility)
    }

    @Test
    fun splashTaskCountsDownToMain() {
        // create() only, without setup(), so the activity has not been started or resumed.
        val splash = Robolectric.buildActivity(SplashAct::class.java).create().get()
        // only this task's countdown: the fade-in that starts the splash's own is stopped, and no
        // ready interstitial breaks it off
        splash.binding.splashImage.animate().cancel()
        splash.autoProgress = false
        h_2(splash, 23).run()
        // 10_100 ms takes the clock 100 ms past the point where the progress bar reads 10_000.
        idleFor(10_100)
        assertEquals(10_000, splash.binding.progressBar.getProgress())
        // At the end the splash starts MainActivity and finishes itself.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun pastChatTaskClosesTheScreen() {
        val repository: ConversationRepository = GlobalContext.get().get()
        // The save runs off the main thread and has finished before the screen is opened.
        offMain {
            repository.saveConversation(ConversationBean().apply {
                conversationId = 51
                conversationTitle = "title"
                conversationModel = "model"
                time = 1_000L
                chatList = arrayListOf(ChatBean(1, "hi", 1_000L))
            })
        }
        // The id must match the saved conversation's 51, as a Long.
        val intent = Intent().putExtra("extra_conversation_id", 51L)
        val chat = Robolectric.buildActivity(HistoryChatActivity::class.java, intent).setup().get()
        // Waits until the saved chat has loaded and its list is visible.
        awaitOnMain(what = "past chat loaded") { chat.binding.llChat.takeIf { it.visibility == View.VISIBLE } }
        assertFalse(chat.isFinishing)
        // The screen is still open before this run and finishing after it.
        j_2(chat, 21).run()
        assertTrue(chat.isFinishing)
    }

    /** A timer that records what the registry does to it. */
    class Recorded(private val id: String, private val type: TaskType) : TimedTask {
        var cancelled = false
        var host: Timer? = null
        override fun getId() = id
        override fun cancel() { cancelled = true }
        override fun getType() = type
        override fun initialize(host: Timer) { this.host = host }
    }

    @Test
    fun timerTaskCancelsEveryTimerWithTheId() {
        val registry = TimerRegistry()
        val once = Recorded("a", TaskType.OneShot)
        val again = Recorded("a", TaskType.Persistent)
        val other = Recorded("b", TaskType.OneShot)
        registry.timers.addAll(listOf(once, again, other))
        // Cancels every timer with id "a", whatever its type, and leaves "b" untouched.
        RunnableDispatcher(21, registry, "a").run()
        assertTrue(once.cancelled && again.cancelled)
        assertFalse(other.cancelled)
        // the one-shot timer is dropped, the persistent one restarted on the registry's host
        assertEquals(listOf(again, other), registry.timers.toList())
        // The persistent timer is given the registry's own Timer again.
        assertSame(registry.host, again.host)

        // With the registry inactive, the same run for "b" cancels nothing.
        registry.active = false
        RunnableDispatcher(21, registry, "b").run()
        assertFalse(other.cancelled)
        // Cancels the registry's java.util.Timer so its thread does not outlive the test.
        registry.host.cancel()
    }

    @Test
    fun strictModeViolationReachesThePolicysListener() {
        val heard = mutableListOf<PolicyViolation>()
        val policy = StrictPolicy.Config()
        val violation = PolicyViolation("fragment reused")
        // no listener: nothing to tell, and no crash
        RunnableDispatcher(0, policy, violation).run()
        policy.listener = StrictPolicy.Listener { heard += it }
        RunnableDispatcher(0, policy, violation).run()
        // The violation reaches the listener exactly once, as the same object.
        assertEquals(listOf(violation), heard)
    }

    @Test
    fun firstStartMakesANewUser() {
        // The app writes first_init_time into "jjjffagName" when it starts, so it is already set
        // here.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("jjjffagName", Context.MODE_PRIVATE)
        val first = prefs.getLong("first_init_time", 0L)
        // A positive time no later than now.
        assertTrue(first in 1..System.currentTimeMillis())
        // Right after that first start, the user counts as new.
        assertTrue(AdLimiter.isNewUser())
    }
}
