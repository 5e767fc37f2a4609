/*
 * Drives the app's screens under Robolectric with a paused main looper, so timed steps run only
 * when a test advances the looper through idle() or idleFor(). start() builds an activity and sets
 * it up fully; the tests then inspect the intents it started, its views and shared state such as
 * the chat_mate preferences, recorded events, toasts and popup windows. The splash tests depend on
 * the ad config in ConfigCache. With an empty config the full countdown runs; otherwise an ad
 * becomes ready at once, and the main screen opens only after that ad closes.
 */
package com.smart.tools.ai.assistant.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.webkit.WebSettings
import android.widget.TextView
import androidx.core.view.WindowInsetsControllerCompat
import app.loading.LoadingDialog
import com.applovin.adview.AppLovinFullscreenActivity
import com.kochava.tracker.events.Events
import com.smart.tools.ai.assistant.helper.act.ChatActivity
import com.smart.tools.ai.assistant.helper.act.FeedbackActivity
import com.smart.tools.ai.assistant.helper.act.MainActivity
import com.smart.tools.ai.assistant.helper.act.SettingsActivity
import com.smart.tools.ai.assistant.helper.act.SplashAct
import com.smart.tools.ai.assistant.helper.act.WebActivity
import config.ConfigCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The splash, home, settings, feedback and web screens and the loading dialog, as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * Passing a null intent lets Robolectric supply a default launch intent.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due in
     * that span.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The preferences file where the app keeps its open count and rate flag.
     */
    private fun chatPrefs() =
        RuntimeEnvironment.getApplication().getSharedPreferences("chat_mate", Context.MODE_PRIVATE)

    @Test
    fun splashOpensMainWhenTheCountdownEnds() {
        // an ad config that names no interstitial: no ad gets ready
        ConfigCache.load("{}")
        // Read before start so that the elapsed time covers the whole splash run.
        val began = SystemClock.uptimeMillis()
        // the paused looper runs the animation frames to their end, moving its clock with them
        val splash = start(SplashAct::class.java)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // the 1.5 s fade-in and the full 10 s bar ran first
        assertEquals(10_000, splash.binding.progressBar.progress)
        // The elapsed looper time must reach the sum of the fade-in and the bar, 1 500 + 10 000
        // ms.
        assertTrue(SystemClock.uptimeMillis() - began >= 11_500)
    }

    @Test
    fun splashShowsAReadyAdAndOpensMainWhenItCloses() {
        // the stand-in fills at once, so the bar fills fast right after the fade-in
        val began = SystemClock.uptimeMillis()
        val splash = start(SplashAct::class.java)
        // Well under 11 500 ms, so the bar did not run its full ten seconds.
        assertTrue(SystemClock.uptimeMillis() - began < 5_000)
        assertEquals(10_000, splash.binding.progressBar.progress)
        val ad = shadowOf(splash).nextStartedActivity
        assertEquals(AppLovinFullscreenActivity::class.java.name, ad.component!!.className)
        // One more second shows the skip control while the ad is up, yet the main screen has not
        // opened.
        idleFor(1_000)
        assertEquals(View.VISIBLE, splash.binding.skipLayout.visibility)
        // The earlier read already took the ad intent, so null means nothing new started while the
        // ad was open.
        assertNull(shadowOf(splash).nextStartedActivity)

        // Taking the ad activity through to destroy is what lets the splash continue.
        Robolectric.buildActivity(AppLovinFullscreenActivity::class.java, ad).setup().pause().stop().destroy()
        // Lets the splash react to the ad closing before the next started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun splashSkipOpensMainAtOnce() {
        val splash = start(SplashAct::class.java)
        splash.binding.skipLayout.performClick()
        // Runs the main-looper tasks posted by the skip click.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // back on the splash is ignored
        val back = start(SplashAct::class.java)
        back.onBackPressed()
        assertFalse(back.isFinishing)
    }

    @Test
    fun tileOpensChatWithItsPrompt() {
        val main = start(MainActivity::class.java)
        // The translate tile passes its prompt string and a type tag in the intent it starts.
        main.findViewById<View>(R.id.fl_translate).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, next.component!!.className)
        assertEquals(main.getString(R.string.main_senn_input5), next.getStringExtra("extra_input"))
        assertEquals("main_click-translate", next.getStringExtra("extra_type"))
    }

    @Test
    fun fifthOpenSendsTheEventOnce() {
        // Cleared so that events recorded by earlier starts are not counted.
        val sent = Events.getInstance().sent
        sent.clear()
        // Starting from 3, the three opens below make 4, 5 and 6. The first open sends nothing,
        // the fifth sends the event and the sixth does not send it again.
        chatPrefs().edit().putInt("app_open_count", 3).commit()
        start(MainActivity::class.java)
        assertEquals(0, sent.count { it == "event_app_open_5times" })
        start(MainActivity::class.java)
        start(MainActivity::class.java)
        assertEquals(6, chatPrefs().getInt("app_open_count", 0))
        assertEquals(1, sent.count { it == "event_app_open_5times" })
    }

    @Test
    fun backShowsRateOnceADayThenToastThenExits() {
        // the framework's clock (DateUtils.isToday) starts in 1970 here: bring it to the app's today
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val main = start(MainActivity::class.java)
        main.onBackPressed()
        // The rate prompt is a PopupWindow, found through the application's shadow.
        val rate = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertNotNull(rate)
        assertTrue(rate.isShowing)
        // Dismissing the prompt without rating keeps the home screen open.
        rate.dismiss()
        assertFalse(main.isFinishing)

        // The second back press shows the exit toast and still keeps the screen open.
        main.onBackPressed()
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(ShadowToast.showedCustomToast(main.getString(R.string.toast_exit_app), R.id.toast_text))
        assertFalse(main.isFinishing)

        // A third back press, after the toast, finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
        // a new home screen the same day goes straight to the toast
        val again = start(MainActivity::class.java)
        again.onBackPressed()
        // The toast count is cumulative, so 2 means this back press showed the toast.
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun rateOpensTheStoreAndStopsTheGuide() {
        val settings = start(SettingsActivity::class.java)
        settings.findViewById<View>(R.id.ll_rate_us).performClick()
        val rate = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Choosing to rate closes the popup, starts a VIEW intent and stores rate_guide_enable as
        // false.
        rate.contentView.findViewById<View>(R.id.tv_rate).performClick()
        assertFalse(rate.isShowing)
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).nextStartedActivity.action)
        // The default in this read is true, so only a stored false passes.
        assertFalse(chatPrefs().getBoolean("rate_guide_enable", true))
    }

    @Test
    fun privacyPolicyOpensTheWebPage() {
        val settings = start(SettingsActivity::class.java)
        settings.findViewById<View>(R.id.ll_privacy_policy).performClick()
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(WebActivity::class.java.name, next.component!!.className)

        // The started intent is passed back in, so the web screen gets the same extras that
        // settings put in it.
        val web = start(WebActivity::class.java, next)
        assertEquals(web.getString(R.string.main_privacy_policy), web.binding.header.tvTitle.text.toString())
        assertEquals("https://app-site.example/privacy/", shadowOf(web.binding.webView).lastLoadedUrl)
        assertTrue(web.binding.webView.settings.javaScriptEnabled)
        assertTrue(web.binding.webView.settings.domStorageEnabled)
        // the secure page loads nothing over plain HTTP
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.binding.webView.settings.mixedContentMode)
        // The header's back button finishes the web screen.
        web.binding.header.ivBack.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun feedbackIgnoresEmptyTextAndMailsTypedText() {
        val feedback = start(FeedbackActivity::class.java)
        val ok = feedback.findViewById<View>(R.id.rl_ok)
        // With the field empty, tapping OK starts nothing.
        ok.performClick()
        assertNull(shadowOf(feedback).nextStartedActivity)

        feedback.findViewById<TextView>(R.id.et_feedback).text = "More models please"
        // Runs the main-looper tasks posted after the text change before OK is tapped.
        idleFor(1_000)
        ok.performClick()
        val chooser = shadowOf(feedback).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("More models please", mail.getStringExtra(Intent.EXTRA_TEXT))
        // Feedback goes to the first address in EXTRA_EMAIL.
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }

    @Test
    fun statusBarIsAdxB1WithDarkIcons() {
        val settings = start(SettingsActivity::class.java)
        assertEquals(settings.getColor(R.color.adx_b1), settings.window.statusBarColor)
        val controller = WindowInsetsControllerCompat(settings.window, settings.window.decorView)
        // A light status-bar appearance means dark icons.
        assertTrue(controller.isAppearanceLightStatusBars)
    }

    @Test
    fun loadingDialogCancelShowsAfterTenSeconds() {
        val host = start(FeedbackActivity::class.java)
        val dialog = LoadingDialog(host)
        dialog.show()
        val cancel = dialog.findViewById<View>(R.id.btn_cancel)
        // At 9 s the cancel button is still hidden.
        idleFor(9_000)
        assertEquals(View.GONE, cancel.visibility)
        // Another 1.5 s passes the 10 s mark, so the button shows.
        idleFor(1_500)
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        assertFalse(dialog.isShowing)
        // Cancelling dismisses the dialog and also finishes the hosting activity.
        assertTrue(host.isFinishing)
    }
}
