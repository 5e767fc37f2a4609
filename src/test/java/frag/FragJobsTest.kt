/*
 * Exercises queue-driven jobs and their run gates against a real PayloadQueueManager and
 * PayloadStorage that share one preferences file, under a plain Application. A job test
 * initializes a job with its context object, adds payloads to the queue that context holds, checks
 * how many update requests the adds raised, then calls doAction until the job reports it is
 * complete. A gate test changes one field at a time on a profile, state or request and reads back
 * the run delay or tracking status, so each step isolates one condition. The last test checks
 * which Android log level DiagnosticLog uses for each call.
 */
package frag

import android.app.Application
import android.content.Context
import android.util.Log
import app.job.ExpiryActionTracker
import app.job.PayloadQueueClicksJob
import app.job.RemovalTimeTracker
import app.job.TimedValue
import app.jobqueue.PayloadSessionsJob
import app.payload.PayloadQueueManager
import app.payload.PayloadType
import app.tracker.job.DelayTracker
import app.tracker.job.InstallTracker
import app.tracker.job.PayloadQueueIdentityLinksJob
import app.tracker.job.PayloadQueueUpdatesJob
import app.tracker.job.RemoveDelayTracker
import diagnostic.DiagnosticLog
import job.ActionContext
import jobs.JobAction
import messages.MessageQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import payload.PayloadQueue
import payloads.PayloadTypes
import payloadstate.PayloadHolder
import profile.Profile
import state.ActionState
import state.TrackingState
import status.JobQueueStatus
import storage.PayloadStorage
import task.TaskSchedule
import tracker.TrackerRequest

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragJobsTest {
    /**
     * Every queue built by queue() uses this one file, so the tests that depend on stored times
     * clear it first.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("frag_queue", Context.MODE_PRIVATE)
    /**
     * Builds a new manager on each call, but the stored data lives in the shared prefs.
     */
    private fun queue() = PayloadQueueManager(PayloadStorage(prefs))

    // An Add wakes a job; doAction drains the queue one payload per call.
    @Test
    fun clicksJobDrainsItsQueue() {
        val action = JobAction().apply { profile = Profile(queue()) }
        val q = (action.profile as Profile).payloadQueue
        val job = PayloadQueueClicksJob()
        job.initialize(action)
        q.add("a"); q.add("b")
        // Each add raises one update request: two adds, two requests.
        assertEquals(2, job.updateRequests)
        job.doPreAction(action)
        while (!job.isActionComplete(action)) job.doAction(action, object : work.ActionCallback {})
        // Two sends took the count from 1 to 3; removals do not wake the job.
        assertEquals(3, job.pendingCount)
        // Still 2, because the removals made while draining did not raise requests.
        assertEquals(2, job.updateRequests)
        // Calling doPreAction again on the empty queue brings pendingCount back to 1.
        job.doPreAction(action)
        assertEquals(1, job.pendingCount)
    }

    @Test
    fun sessionsJobDrainsItsQueue() {
        // This job reads its queue from ActionContext.data as a PayloadHolder.
        val action = ActionContext().apply { data = PayloadHolder(PayloadQueue(PayloadStorage(prefs))) }
        val job = PayloadSessionsJob()
        job.initialize(action)
        (action.data as PayloadHolder).queue.add("s")
        assertEquals(1, job.updateRequests)
        job.doPreAction(action)
        // The callback type here comes from jobapi, not from work as in the clicks job.
        job.doAction(action, object : jobapi.ActionCallback {})
        assertTrue(job.isActionComplete(action))
        // sessionIndex reaches 2 after one payload was sent.
        assertEquals(2, job.sessionIndex)
    }

    @Test
    fun identityLinksAndUpdatesJobsDrainTheirOwnQueues() {
        // The state holds two separate queues, payloadQueue and updates, so each job sees only its
        // own.
        val state = TrackingState(queue(), queue())
        val request = TrackerRequest().apply { this.state = state }
        val links = PayloadQueueIdentityLinksJob()
        val updates = PayloadQueueUpdatesJob()
        links.initialize(request); updates.initialize(request)
        state.payloadQueue.add("link")
        state.updates.add("u1"); state.updates.add("u2")
        // One link add and two update adds: each job counts only the adds to its own queue.
        assertEquals(1, links.updateRequests)
        assertEquals(2, updates.updateRequests)
        val params = object : work.JobParams {}
        while (!updates.isActionComplete(request)) updates.doAction(request, params)
        // As with the clicks job, two sends take the count to 3.
        assertEquals(3, updates.count)
        // Draining the updates left the link queue untouched.
        assertFalse(links.isActionComplete(request))
        links.doAction(request, params)
        assertTrue(links.isActionComplete(request))
    }

    @Test
    fun expiryGateAnswersNowIndefiniteOrAfter() {
        val tracker = ExpiryActionTracker()
        val profile = Profile(queue())
        val action = JobAction().apply { this.profile = profile; messages = MessageQueue() }
        assertEquals(0L, tracker.getRunDelay(action).delayMillis) // no source: never held back
        // Setting a source and enabling the gate makes it wait on the profile's init.
        action.expiry.source = "install"; action.expiry.enabled = true
        assertTrue(tracker.getRunDelay(action).indefinite) // init not complete
        profile.init.complete = true
        // A 60 s expiration, given in seconds, started now leaves a wait between 1 and 60 000 ms.
        profile.init.response.expiration.duration = 60.0
        action.expiry.startTimeMillis = System.currentTimeMillis()
        val wait = tracker.getRunDelay(action)
        assertFalse(wait.indefinite)
        assertTrue(wait.delayMillis in 1..60_000)
        profile.httpQueue.nextOnDeck = TimedValue("k", "v", 0L, "s")
        assertEquals(0L, tracker.getRunDelay(action).delayMillis) // a pending request runs now
        profile.httpQueue.nextOnDeck = null
        // Started 61 s ago, past the 60 s window, so the gate opens at once.
        action.expiry.startTimeMillis = System.currentTimeMillis() - 61_000
        assertEquals(0L, tracker.getRunDelay(action).delayMillis) // expired
        tracker.onActionFinished(action, false)
        tracker.onActionFinished(action, true)
        // Only the successful finish posts a message: after one failure and one success the list
        // holds the single value 8.
        assertEquals(listOf(8), (action.messages as MessageQueue).sent)
    }

    @Test
    fun removalGateAnswersNowIndefiniteOrAfter() {
        val tracker = RemovalTimeTracker()
        val profile = Profile(queue())
        val state = ActionState()
        val action = JobAction().apply { this.profile = profile; this.state = state }
        // A 60 s removal interval, measured from the last stored removal time.
        profile.init.response.removal.interval = 60.0
        // Clears any removal time that an earlier test stored in the shared file.
        prefs.edit().clear().commit()
        assertEquals(0L, tracker.getRunDelay(action).delayMillis) // never removed: runs now
        profile.payloadQueue.add("p")
        // A queued payload holds the gate indefinitely until important actions have been received.
        assertTrue(tracker.getRunDelay(action).indefinite)
        state.importantActionsReceived = true
        assertEquals(0L, tracker.getRunDelay(action).delayMillis)
        state.importantActionsReceived = false
        profile.payloadQueue.remove() // stores the removal time
        // The removal just happened, so the wait falls within the 60 s interval, between 1 and 60
        // 000 ms.
        assertTrue(tracker.getRunDelay(action).delayMillis in 1..60_000)
    }

    /**
     * Returns the request together with its state, so a test can change the state that the request
     * reads.
     */
    private fun trackerRequest(): Pair<TrackerRequest, TrackingState> {
        val state = TrackingState(queue(), queue())
        return TrackerRequest().apply {
            queueStatus = JobQueueStatus(); this.state = state; payloadTypes = PayloadTypes()
        } to state
    }

    @Test
    fun delayGatesAnswerCompletePendingOrDelayed() {
        val (request, state) = trackerRequest()
        // A 30 s delay, measured from lastTime by DelayTracker and from the last removal by
        // RemoveDelayTracker.
        state.tracker.config.delay.duration = 30.0
        val delay = DelayTracker()
        val removeDelay = RemoveDelayTracker()
        prefs.edit().clear().commit()
        assertEquals(TaskSchedule.Status.Complete, delay.getTrackingStatus(request).status) // lastTime 0
        assertEquals(TaskSchedule.Status.Complete, removeDelay.getTrackingStatus(request).status)
        state.delayState.lastTime = System.currentTimeMillis()
        // Setting lastTime to now puts the delay within 1 to 30 000 ms.
        assertTrue(delay.getTrackingStatus(request).delayMillis in 1..30_000)
        state.payloadQueue.add("p")
        // A queued payload makes removeDelay Pending rather than Delayed.
        assertEquals(TaskSchedule.Status.Pending, removeDelay.getTrackingStatus(request).status)
        state.payloadQueue.remove()
        val waiting = removeDelay.getTrackingStatus(request)
        // Once the queue is emptied by a removal, the gate waits out the delay counted from that
        // removal.
        assertEquals(TaskSchedule.Status.Delayed, waiting.status)
        assertTrue(waiting.delayMillis in 1..30_000)
        (request.queueStatus as JobQueueStatus).stopped = true
        assertEquals(TaskSchedule.Status.Complete, delay.getTrackingStatus(request).status)
        assertEquals(TaskSchedule.Status.Complete, removeDelay.getTrackingStatus(request).status)
    }

    @Test
    fun installGateAnswersPendingOrComplete() {
        val (request, state) = trackerRequest()
        val gate = InstallTracker()
        assertEquals(TaskSchedule.Status.Pending, gate.getTrackingStatus(request).status) // tracker off
        state.tracker.enabled = true
        assertEquals(TaskSchedule.Status.Pending, gate.getTrackingStatus(request).status) // delay state off
        state.delayState.enabled = true
        assertEquals(TaskSchedule.Status.Complete, gate.getTrackingStatus(request).status) // no install gating
        state.delayState.installEnabled = true
        assertEquals(TaskSchedule.Status.Pending, gate.getTrackingStatus(request).status)
        (request.payloadTypes as PayloadTypes).types.add(PayloadType.Install)
        assertEquals(TaskSchedule.Status.Complete, gate.getTrackingStatus(request).status)
        (request.payloadTypes as PayloadTypes).types.clear()
        // Allowed requirements also complete the gate without an Install type.
        state.tracker.config.requirements.allowed = true
        assertEquals(TaskSchedule.Status.Complete, gate.getTrackingStatus(request).status)
    }

    @Test
    fun diagnosticLogWritesAtItsLevels() {
        ShadowLog.clear()
        val logger = DiagnosticLog.getLogger()
        // FragLog is the tag the messages below are logged under.
        val key = core.LogFactory.create(logger, logger, "Tracker", "FragLog")
        DiagnosticLog.logDebug(key, "d")
        DiagnosticLog.logInfo(key, "i")
        DiagnosticLog.logFailure(key, "Event", "timeout")
        DiagnosticLog.logTruncated(256, key, "Event", "name")
        val logs = ShadowLog.getLogsForTag("FragLog")
        // Debug and info map to DEBUG and INFO; both the failure and the truncation messages log
        // at WARN.
        assertEquals(listOf(Log.DEBUG, Log.INFO, Log.WARN, Log.WARN), logs.map { it.type })
        // Only the endings of the messages are checked, so any prefix the logger adds is allowed.
        assertTrue(logs[0].msg.endsWith("Diagnostic - d"))
        assertTrue(logs[2].msg.endsWith("Event failure, timeout"))
        // The truncation message names the limit of 256 and the parameter in quotes.
        assertTrue(logs[3].msg.endsWith("Event parameter 'name' exceeds maximum length of 256 and will be truncated"))
    }
}
