/*
 * Robolectric tests covering several parts of the library: serial task runners that publish a view
 * hierarchy into WebViews found through ListenerRegistry, the WebView feature gate and message
 * listener, a backoff timer, a bridge from CompletableDeferred to a future, reflective field
 * access, and saturating time-mark arithmetic. Two helpers carry the WebView tests: webView builds
 * an attached WebView that records each url, and idleUntil drives the main looper until a
 * condition holds. ListenerRegistry.instance outlives a single test, so each test that uses it
 * clears it first.
 */
package frag

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.retry.BackoffTimer
import app.task.SerialTaskQueue
import app.task.ViewHierarchyDiffTask
import app.task.ViewHierarchyUpdateTask
import app.webview.ListenerRegistry
import app.webview2.ChunkInfo
import app.webview2.WebViewCompat
import app.webview2.WebViewFeatures
import coroutines.cancel.ResumeOnCompletion
import hierarchy.PayloadStore
import kotlinx.coroutines.CompletableDeferred
import listener.RegisteredListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import publisher.SessionPublisher
import reflect.ReflectionAccessor
import task.ClearPayloadTask
import task.SendPayloadTask
import task.SerialExecutor
import task.SetHierarchyTask
import time.TimeMark
import time.ValueTimeMark
import java.util.concurrent.ExecutionException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/**
 * The plain Application stands in for any application class the manifest may name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragLibTest {
    /** An attached WebView (posts run only once attached) that keeps every url it loads. */
    private fun webView(): Pair<WebView, MutableList<String>> {
        val urls = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Overriding loadUrl records the url instead of loading it, so tests can assert on the
        // javascript strings sent to the page.
        val view = object : WebView(activity) {
            override fun loadUrl(url: String) { urls += url }
        }
        activity.setContentView(view)
        return view to urls
    }

    /**
     * Polls because finishing tasks may post work to the main looper; each round sleeps 5 ms and
     * then idles the looper, and the check fails with "timed out" after 10 seconds.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One more idle runs anything posted by the step that made done true, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun serialExecutorPublishesHierarchyOncePerPublisherAndOnlyChanges() {
        val (view, urls) = webView()
        val (other, otherUrls) = webView()
        val later = SessionPublisher(other).apply { timestamp = 500 }
        ListenerRegistry.instance.listeners.clear()
        ListenerRegistry.instance.listeners += RegisteredListener("s1", SessionPublisher(view))
        ListenerRegistry.instance.listeners += RegisteredListener("s2", later) // newer than the tasks
        ListenerRegistry.instance.listeners += RegisteredListener("s3", SessionPublisher(other)) // not targeted
        val store = PayloadStore()
        // Only s1 and s2 are targeted; s2's publisher carries timestamp 500 against the tasks'
        // 100, and s3 is never targeted, so every expected load lands on view and otherUrls stays
        // empty.
        val ids = hashSetOf("s1", "s2")
        val json = JSONObject().put("views", 1)
        val executor = SerialExecutor()
        listOf(
            SetHierarchyTask(store, ids, json, 100), SetHierarchyTask(store, ids, json, 100),
            SendPayloadTask(store, ids, json, 100), SendPayloadTask(store, ids, json, 100),
            ClearPayloadTask(store), SendPayloadTask(store, ids, json, 100)
        ).forEach { it.listener = executor; executor.tasks += it }
        // Each task's listener is the executor, so the chain advances as tasks report back; the
        // wait below ends once nothing is active and the queue is empty.
        executor.scheduleNext()
        idleUntil { executor.active == null && executor.tasks.isEmpty() }
        // Set once (the second finds state 3), send once (the repeat is unchanged), send again after the clear.
        assertEquals(3, urls.size)
        // The first load passes the JSON, serialized, as the argument to setNativeViewHierarchy.
        assertTrue(urls[0].contains("setNativeViewHierarchy({\"views\":1})"))
        assertTrue(otherUrls.isEmpty())
    }

    @Test
    fun serialTaskQueueRunsUpdateThenDiffTasks() {
        val (view, urls) = webView()
        ListenerRegistry.instance.listeners.clear()
        ListenerRegistry.instance.listeners += RegisteredListener("a", SessionPublisher(view))
        val input = PayloadStore()
        val ids = hashSetOf("a")
        val first = JSONObject().put("v", 1)
        val queue = SerialTaskQueue()
        listOf(
            ViewHierarchyUpdateTask(input, ids, first, 10), ViewHierarchyUpdateTask(input, ids, first, 10),
            ViewHierarchyDiffTask(input, ids, first, 10), ViewHierarchyDiffTask(input, ids, first, 10),
            ViewHierarchyDiffTask(input, ids, JSONObject().put("v", 2), 10)
        ).forEach { it.listener = queue; queue.pending += it }
        // Of the five queued tasks, three are expected to load a url, and the last of those
        // carries the changed {"v":2} payload.
        queue.startNext()
        idleUntil { queue.current == null && queue.pending.isEmpty() }
        assertEquals(3, urls.size)
        assertTrue(urls[2].contains("{\"v\":2}"))
    }

    @Test
    fun webViewFeaturesAndMessageListener() {
        // An unknown feature name throws rather than answering false.
        assertTrue(runCatching { WebViewFeatures.isFeatureSupported("NO_SUCH_FEATURE") }.isFailure)
        val (view, _) = webView()
        val received = mutableListOf<ChunkInfo>()
        val listener = WebViewCompat.WebMessageListener { _, message, _, _, _ -> received += message }
        assertFalse(WebViewFeatures.isFeatureSupported("WEB_MESSAGE_LISTENER"))
        // Before the feature is switched on, adding a listener fails with
        // UnsupportedOperationException.
        assertTrue(runCatching { WebViewCompat.addWebMessageListener(view, "bridge", setOf("https://a.test"), listener) }
            .exceptionOrNull() is UnsupportedOperationException)
        val glue = y1.r_2.b_2.a
        // The feature is added to the set for this block only; the finally removes it so later
        // tests still see it unsupported.
        glue.features += "WEB_MESSAGE_LISTENER"
        try {
            assertTrue(WebViewFeatures.isFeatureSupported("WEB_MESSAGE_LISTENER"))
            WebViewCompat.addWebMessageListener(view, "bridge", setOf("https://a.test"), listener)
            val provider = glue.providers[view]!!
            // Registration stores the allowed origin rules under the listener's name "bridge".
            assertEquals(listOf("https://a.test"), provider.originRules["bridge"]!!.toList())
            // The page posts "hi": the WebView calls the injected handler.
            val post = y1.n_2::class.java.getMethod("onPostMessage", WebView::class.java, String::class.java,
                Uri::class.java, Boolean::class.javaPrimitiveType, y1.k_2::class.java)
            // The handler is called like an InvocationHandler, with a null proxy, the
            // onPostMessage method and its five arguments.
            provider.listeners["bridge"]!!.invoke(null, post, arrayOf(view, "hi", Uri.parse("https://a.test"), true, object : y1.k_2() {}))
            // The posted string "hi" reaches the listener as the ChunkInfo's label.
            assertEquals("hi", received.single().label)
        } finally {
            glue.features -= "WEB_MESSAGE_LISTENER"
        }
        assertNull(WebViewCompat.getWebViewPackageInfo())
    }

    @Test
    fun backoffCountsFailuresResetsAndCaps() {
        val timer = BackoffTimer()
        val before = System.currentTimeMillis()
        timer.applyResponseCode(503)
        assertEquals(1, timer.failureCount)
        assertTrue(timer.nextAttemptMillis - before in 2L..1_100L) // 2^1 ms plus jitter
        // 429 counts as a failure too, raising the count to 2.
        timer.applyResponseCode(429)
        assertEquals(2, timer.failureCount)
        val next = timer.nextAttemptMillis
        // 404 resets the count to 0.
        timer.applyResponseCode(404)
        assertEquals(0, timer.failureCount)
        assertEquals(next, timer.nextAttemptMillis) // a reset leaves the next attempt time alone
        timer.applyResponseCode(400)
        assertTrue(timer.nextAttemptMillis - System.currentTimeMillis() > BackoffTimer.maxDelayMillis) // 24 h
        // With the count at 40, the doubling would pass the cap, so the next attempt is expected
        // at maxDelayMillis, no more than 50 ms over.
        timer.failureCount = 40
        val start = System.currentTimeMillis()
        timer.applyResponseCode(500)
        assertTrue(timer.nextAttemptMillis - start in BackoffTimer.maxDelayMillis..BackoffTimer.maxDelayMillis + 50)
    }

    /**
     * getFuture hands over a completer; ResumeOnCompletion, registered on the deferred, completes
     * it when the deferred ends, and "deferred" is the tag the adapter uses to describe the
     * future.
     */
    private fun futureOf(deferred: CompletableDeferred<Any>) = CallbackToFutureAdapter.getFuture<Any> { completer ->
        deferred.invokeOnCompletion(ResumeOnCompletion(completer, deferred))
        "deferred"
    }

    @Test
    fun deferredEndSetsFailsOrCancelsTheFuture() {
        val done = CompletableDeferred<Any>()
        val doneFuture = futureOf(done)
        done.complete("value")
        assertEquals("value", doneFuture.get())
        val failed = CompletableDeferred<Any>()
        val failedFuture = futureOf(failed)
        failed.completeExceptionally(IllegalStateException("boom"))
        // A failure reaches the caller wrapped in ExecutionException, with the original exception
        // as its cause.
        assertEquals("boom", (runCatching { failedFuture.get() }.exceptionOrNull() as ExecutionException).cause!!.message)
        val cancelled = CompletableDeferred<Any>()
        val cancelledFuture = futureOf(cancelled)
        cancelled.cancel()
        // Cancelling the deferred cancels the future, rather than failing it.
        assertTrue(cancelledFuture.isCancelled)
    }

    /**
     * A private Kotlin val is backed by a private field named secret, which Field.get refuses
     * until it is made accessible.
     */
    private class Hidden { private val secret = "s" }

    @Test
    fun reflectionAccessorOpensAPrivateField() {
        val field = Hidden::class.java.getDeclaredField("secret")
        ReflectionAccessor.instance.makeAccessible(field)
        assertEquals("s", field.get(Hidden()))
    }

    @Test
    fun valueTimeMarksSubtractAndCompareWithSaturation() {
        // 8 ns minus 3 ns gives 5 ns, and the larger mark compares greater.
        assertEquals(5.nanoseconds, ValueTimeMark(8) - ValueTimeMark(3))
        assertTrue(ValueTimeMark(8) > ValueTimeMark(3))
        // A difference that would overflow saturates to an infinite duration, positive or negative
        // to match the order of the marks.
        assertEquals(Duration.INFINITE, ValueTimeMark(Long.MAX_VALUE) - ValueTimeMark(0))
        assertEquals(-Duration.INFINITE, ValueTimeMark(0) - ValueTimeMark(Long.MAX_VALUE))
        // Equal marks give zero even at Long.MIN_VALUE, where a naive subtraction near the bound
        // could overflow.
        assertEquals(Duration.ZERO, ValueTimeMark(Long.MIN_VALUE) - ValueTimeMark(Long.MIN_VALUE))
        // 9e18 ns minus -9e18 ns overflows a Long; split into ms it is 18,000,000,000,000 ms.
        assertEquals(18_000_000_000_000.milliseconds,
            ValueTimeMark(9_000_000_000_000_000_000) - ValueTimeMark(-9_000_000_000_000_000_000))
        // A TimeMark of another type cannot be compared with a ValueTimeMark, and compareTo throws
        // IllegalArgumentException.
        val foreign = object : TimeMark { override fun compareTo(other: TimeMark) = 0 }
        assertTrue(runCatching { ValueTimeMark(1).compareTo(foreign) }.exceptionOrNull() is IllegalArgumentException)
    }
}
