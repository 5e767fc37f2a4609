/*
 * Exercises library classes from the app one at a time under Robolectric, each driven the way its
 * caller drives it. The request-batch tests build batches with callbacks, run CallbackDispatcher
 * over response pairs and record the order of calls. Other tests cover a dependency graph's
 * ordering and cycle check, RxJava's shared function objects, a Koin logger's level filter, and
 * Facebook attribution and event tasks. Ad signal loading is checked with its pending counter, and
 * a view check and a reveal animation run on a laid-out activity. A saved-state parcel round-trip,
 * a splash-handler wrapper, resource-id formatting and a few small value types make up the rest.
 */
package com.smart.tools.ai.assistant.helper

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.batch.CallbackDispatcher
import app.batch.RequestBatch
import app.batch.RequestItem
import app.batch.RequestResponse
import app.batch.UrlEncodedParamWriter
import app.check.ValueProbe
import app.graph.DependencyGraph
import app.link.LinkClassification
import app.parameters.ParameterList
import app.resource.DisplayValue
import app.resource.HtmlValueCallback
import app.resource.ResourceFormatter
import app.rx.functions.Functions
import app.splash.SplashHandlerWrapper
import app.splashlistener.SplashAdListener
import app.value.SeparatorKey
import com.bytedance.sdk.openadsdk.core.model.q_2
import com.bytedance.sdk.openadsdk.n.a.c_2
import com.mbridge.msdk.out.MBSplashHandler
import facebook.events.AttributionPingTask
import facebook.events.AutoLogGate
import facebook.events.EventLoggerHolder
import facebook.events.FlushEventsTask
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import koin.logger.KoinLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.logger.Level
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import privoria.SignalProvider
import privoria.SignalQueryCallback
import result.SignalResult
import signals.SignalHandler
import signals.SignalsStore
import state.ExtendableSavedState
import sync.PendingCounter
import view.reveal.CircularReveal
import view.reveal.RevealAnimatorListener
import view.reveal.RevealAnimators
import view.reveal.RevealFrameLayout

/** The library copies, each used the way its caller would. */
@RunWith(RobolectricTestRunner::class)
class LibsTest {

    /**
     * A getter, so each use fetches the Robolectric application current for the running test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Runs every task already due on the main looper, so posted callbacks have fired before the
     * next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A plain Activity taken through setup and made visible, so views placed in it get laid out
     * and attached to a window.
     */
    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().visible().get()

    @Test
    fun requestBatchDispatchesEachResponseThenTheBatch() {
        val calls = ArrayList<String>()
        val batch = RequestBatch(RequestItem(), RequestItem())
        // Each new RequestBatch takes the next id: a batch built after this one has an id exactly
        // one higher.
        assertEquals(RequestBatch(emptyList()).batchId.toInt(), batch.batchId.toInt() + 1)
        batch.add(RequestItem())
        batch.callbacks.add(object : RequestBatch.BatchCallback {
            override fun onBatchComplete(batch: RequestBatch) { calls += "batch ${batch.size}" }
        })
        val pairs = ArrayList<Pair<RequestItem.ResponseCallback, RequestResponse>>()
        // Two response callbacks, each paired with its own RequestResponse; they must be called in
        // list order.
        for (i in 1..2) pairs.add(Pair(RequestItem.ResponseCallback { calls += "response $i" }, RequestResponse()))
        CallbackDispatcher(pairs, batch).run()
        // Each response callback runs in order, and then the batch callback, which by then sees
        // all 3 items, the two from the constructor plus the one added.
        assertEquals(listOf("response 1", "response 2", "batch 3"), calls)

        val parts = ArrayList<String>()
        // Form encoding: a space becomes "+" and "&" becomes "%26", so "a b&c" is written as
        // "a+b%26c".
        UrlEncodedParamWriter(parts).apply { writeParam("q", "a b&c"); writeParam("n", "1") }
        assertEquals("q=a+b%26c&n=1", parts.joinToString("&"))
    }

    @Test
    fun aThrowingCallbackStopsTheDispatcherForGood() {
        val calls = ArrayList<String>()
        val batch = RequestBatch()
        batch.callbacks.add(object : RequestBatch.BatchCallback {
            override fun onBatchComplete(batch: RequestBatch) { calls += "batch" }
        })
        val pairs = arrayListOf(
            Pair(RequestItem.ResponseCallback { calls += "first"; error("boom") }, RequestResponse()),
            Pair(RequestItem.ResponseCallback { calls += "second" }, RequestResponse()),
        )
        // The first callback throws; run() does not pass the exception on to the test.
        val dispatcher = CallbackDispatcher(pairs, batch)
        dispatcher.run()
        dispatcher.run()
        // After the throw, neither the second callback nor the batch callback runs, even when
        // run() is called a second time.
        assertEquals(listOf("first"), calls)
    }

    @Test
    fun dependencyGraphListsDependenciesFirstAndRejectsCycles() {
        val graph = DependencyGraph<String>()
        graph.dependencies.put("app", arrayListOf("net", "db"))
        graph.dependencies.put("net", arrayListOf("db"))
        // Depth-first with a sorted list and a visited set: "app" visits "net", which visits "db";
        // "db" is appended first and "app" last.
        graph.visit("app", graph.sorted, graph.visited)
        assertEquals(listOf("db", "net", "app"), graph.sorted)

        // Adding db to app closes the cycle app → net → db → app.
        graph.dependencies.put("db", arrayListOf("app"))
        try {
            // Fresh result and visited collections, so the cycle check starts without the first
            // run's state.
            graph.visit("app", ArrayList(), HashSet())
            fail("a cycle must throw")
        } catch (e: RuntimeException) {
            assertEquals("This graph contains cyclic dependencies", e.message)
        }
    }

    @Test
    fun errorConsumerReportsToRxPlugins() {
        val seen = ArrayList<Throwable>()
        // All RxJava errors routed to the plugin handler are collected in seen.
        RxJavaPlugins.setErrorHandler { seen += it }
        try {
            val cause = IllegalStateException("lost")
            // ERROR_CONSUMER wraps the error in OnErrorNotImplementedException and hands it to the
            // plugin handler, with the original as its cause.
            Functions.ERROR_CONSUMER.accept(cause)
            Functions.EMPTY_ACTION.run()
            Functions.EMPTY_CONSUMER.accept("dropped")
            // single() also proves that EMPTY_ACTION and EMPTY_CONSUMER reported nothing.
            assertTrue(seen.single() is OnErrorNotImplementedException)
            assertSame(cause, seen.single().cause)
        } finally {
            // Restores RxJava's default handlers, so other tests don't report into this list.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun parameterListHoldsWhatIsAdded() {
        // The constructor argument does not show in the output below; only the added items are
        // listed.
        val params = ParameterList("ignored")
        params.items += "id"
        params.items += 7
        // toString() lists the items in the order they were added.
        assertEquals("DefinitionParameters[id, 7]", params.toString())
    }

    @Test
    fun koinLoggerDropsLevelsBelowItsThreshold() {
        // Clears earlier logs so only this test's lines are read under the "[Koin]" tag.
        ShadowLog.clear()
        val logger = KoinLogger()
        // With the default threshold INFO is dropped while ERROR is logged.
        logger.log(Level.INFO, "hidden")
        logger.log(Level.ERROR, "shown")
        // Lowering the threshold to DEBUG lets both DEBUG and INFO through.
        logger.level = Level.DEBUG
        logger.log(Level.DEBUG, "debug")
        logger.log(Level.INFO, "info")
        val logs = ShadowLog.getLogsForTag("[Koin]").map { it.type to it.msg }
        // Each line keeps its Android log priority, in the order it was written.
        assertEquals(listOf(Log.ERROR to "shown", Log.DEBUG to "debug", Log.INFO to "info"), logs)
    }

    @Test
    fun attributionPingIsSentOncePerAppId() {
        // The per-app marker key is the app id followed by "pingForOnDevice".
        val prefs = app.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE)
        // A marker is already present for app "1", so its ping counts as already done.
        prefs.edit().putLong("1pingForOnDevice", 42L).apply()
        AttributionPingTask(app, "1").run()
        AttributionPingTask(app, "2").run()
        // App "1" was skipped and kept its old value of 42.
        assertEquals(42L, prefs.getLong("1pingForOnDevice", 0))
        val sent = prefs.getLong("2pingForOnDevice", 0)
        // App "2" had no marker and got a positive one.
        assertTrue(sent > 0)
        AttributionPingTask(app, "2").run()
        // A second run for "2" leaves its marker unchanged, so the ping is not repeated.
        assertEquals(sent, prefs.getLong("2pingForOnDevice", 0))
    }

    @Test
    fun flushEventsRunsWithoutTrippingTheCrashGuard() {
        // The task takes an app id and a d_2 instance.
        val task = FlushEventsTask("1", com.facebook.appevents.d_2())
        task.run()
        assertFalse(m3.a_2.b(task))
    }

    @Test
    fun autoLogGateResolvesOnceAndKeepsTheAnswer() {
        // null means not yet resolved; it is reset at the end too, so other tests start
        // unresolved.
        EventLoggerHolder.enabled = null
        assertFalse(AutoLogGate.isEnabled())
        // The first call stores its answer, false here, in the holder.
        assertEquals(false, EventLoggerHolder.enabled)
        EventLoggerHolder.enabled = true
        // Once the holder has a value, isEnabled() returns it as it stands.
        assertTrue(AutoLogGate.isEnabled())
        EventLoggerHolder.enabled = null
    }

    @Test
    fun signalsArriveForEachFormatAndCompleteTheCounter() {
        var completed = 0
        // The counter starts at 3 and counts each completion through onComplete.
        val counter = PendingCounter().apply { count = 3; onComplete = Runnable { completed++ } }
        val store = SignalsStore()
        val result = SignalResult()
        val provider = SignalProvider(store)
        // Each load stores its query info under the given key, and its query string is the ad
        // kind's name.
        provider.loadSignal(app, "inter", ads.AdKind.INTERSTITIAL, counter, result)
        provider.loadSignal(app, "banner", ads.AdKind.BANNER, counter, result)
        // Runs the posted load work before the store is read.
        idle()
        assertEquals("INTERSTITIAL", store.queryInfos["inter"]!!.query)
        assertEquals("BANNER", store.queryInfos["banner"]!!.query)
        // Two loads alone do not complete the counter.
        assertEquals(0, completed)
        // An unsupported kind reports an error and completes the counter; the message starts with
        // "Operation Not supported".
        provider.reportUnsupported(app, ads.AdKind.REWARDED, counter, result)
        assertEquals(1, completed)
        assertTrue(result.errorMessage!!.startsWith("Operation Not supported"))

        // A failing query callback writes its message over the earlier error and completes again,
        // so the count reaches 2.
        SignalQueryCallback("x", SignalHandler(counter, store, result)).onFailure("no network")
        assertEquals("no network", result.errorMessage)
        assertEquals(2, completed)
    }

    @Test
    fun viewabilityCheckNeedsALaidOutVisibleView() {
        val view = View(app)
        // c_2 is built with 1, the view, q_2(50) and 0.
        val check = c_2(1, view, q_2(50), 0)
        // The view is not yet in a window or laid out.
        assertFalse(check.c())
        val root = FrameLayout(app)
        // A 500 by 485 view inside a root that goes into a visible activity.
        root.addView(view, FrameLayout.LayoutParams(500, 485))
        activity().setContentView(root)
        // Runs the layout pass so the view has its size and position.
        idle()
        assertTrue(check.c())
        // Hiding the view turns the result false again.
        view.visibility = View.INVISIBLE
        assertFalse(check.c())
        view.visibility = View.VISIBLE
        // After d() the result stays false even though the view is visible again.
        check.d()
        assertFalse(check.c())
    }

    @Test
    fun revealAnimatesTheRevealInfoToTheTarget() {
        // An anonymous subclass, because the test needs only a RevealFrameLayout instance.
        val layout = object : RevealFrameLayout(app) {}
        activity().setContentView(layout, FrameLayout.LayoutParams(200, 200))
        idle()
        // The reveal starts as a circle of radius 0 at the centre of the 200 by 200 layout.
        layout.revealInfo = CircularReveal.RevealState(100f, 100f, 0f)
        val set = RevealAnimators.createRevealAnimator(layout, 100f, 100f, 150f)
        set.addListener(RevealAnimatorListener(layout))
        set.start()
        // One second of main-looper time lets the animator set run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The animator leaves the layout's reveal info at the target radius, 0 growing to 150.
        assertEquals(150f, layout.revealInfo!!.radius, 0.01f)
        layout.revealInfo = null
        try {
            // With no reveal info set, building an animator throws IllegalStateException.
            RevealAnimators.createRevealAnimator(layout, 0f, 0f, 1f)
            fail("reveal info must be set first")
        } catch (e: IllegalStateException) {
        }
    }

    @Test
    fun extendableSavedStateSurvivesAParcel() {
        val state = ExtendableSavedState(androidx.customview.view.AbsSavedState.EMPTY_STATE)
        // Each key holds its own Bundle, which is written and read back with the state.
        state.states.put("a", Bundle().apply { putInt("n", 1) })
        state.states.put("b", Bundle().apply { putString("s", "x") })
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        // Rewinds the parcel so CREATOR reads from the first byte written.
        parcel.setDataPosition(0)
        val back = ExtendableSavedState.CREATOR.createFromParcel(parcel)
        // The parcel goes back to the pool once the state has been read out.
        parcel.recycle()
        assertEquals(2, back.states.size())
        assertEquals(1, back.states["a"]!!.getInt("n"))
        assertEquals("x", back.states["b"]!!.getString("s"))
    }

    @Test
    fun splashWrapperForwardsToItsHandler() {
        val heard = ArrayList<String>()
        val listener = object : SplashAdListener {
            override fun onLoadFailed(message: String) { heard += "load: $message" }
            override fun onShowFailed(message: String) { heard += "show: $message" }
        }
        // A wrapper with no splashHandler: preLoad and show(null) produce no callbacks, as the
        // list of two entries below shows.
        SplashHandlerWrapper().apply { setLoadListener(listener); preLoad(); show(null) }
        val wrapper = SplashHandlerWrapper().apply { splashHandler = MBSplashHandler() }
        wrapper.setLoadListener(listener)
        wrapper.setShowListener(listener)
        wrapper.preLoadByToken("token")
        // The wrapped handler reports a load failure ("no fill") and then a show failure ("not
        // loaded") to the listeners.
        wrapper.show(RelativeLayout(app))
        idle()
        assertEquals(listOf("load: no fill", "show: not loaded"), heard)
        // After destroy(), a further preLoad reports nothing, and the list stays at 2.
        wrapper.destroy()
        wrapper.preLoad()
        idle()
        assertEquals(2, heard.size)
    }

    @Test
    fun resourceIdsFormatAndHtmlValuesAreKept() {
        val res = app.resources
        // An app resource is formatted as @type/name, and a framework one adds the "android:"
        // package.
        assertEquals("@string/app_name", ResourceFormatter.formatResourceId(R.string.app_name, res))
        assertEquals("@android:string/ok", ResourceFormatter.formatResourceId(android.R.string.ok, res))
        // With no Resources, the id is written as "#" followed by lowercase hex: 0x7f000001
        // becomes "#7f000001".
        assertEquals("#7f000001", ResourceFormatter.formatResourceId(0x7f000001, null))

        val values = DisplayValue()
        HtmlValueCallback<String>(values, DisplayValue.Key("title")).onReceiveValue("<b>1</b>")
        // A second value for the same key replaces the first, so only "<b>2</b>" is kept.
        HtmlValueCallback<String>(values, DisplayValue.Key("title")).onReceiveValue("<b>2</b>")
        assertEquals(mapOf("title" to "<b>2</b>"), values.htmlMap)
    }

    @Test
    fun separatorLinkAndProbeAnswerTheirCallers() {
        // SeparatorKey's text is "_", so joining "a" and "b" gives "a_b".
        assertEquals("a_b", listOf("a", "b").joinToString(SeparatorKey().toString()))
        // All instances are equal, so the set holds a single element.
        assertEquals(setOf(SeparatorKey()), setOf(SeparatorKey(), SeparatorKey()))
        // A classified link prints as "Applink(<name>)", and a null one with false as
        // "Unclassified".
        assertEquals("Applink(home)", LinkClassification("home", true).toString())
        assertEquals("Unclassified", LinkClassification(null, false).toString())
        // No on-device model here: nothing is labelled, so the probe answers false.
        assertFalse(ValueProbe.checkValue("hello"))
    }
}
