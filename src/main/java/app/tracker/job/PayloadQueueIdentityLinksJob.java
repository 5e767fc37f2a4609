/*
 * Runs a persistent IO job over the tracking state's payload queue, handing each action to
 * PayloadQueueActions.run along with a running counter. initialize registers the job as a listener
 * on that same queue, and each Add event calls updateAll. isActionComplete reports done once the
 * queue is empty. doPreAction resets the counter to 1 before a run, and doAction bumps it whenever
 * the pair returned by run starts with true.
 */
package app.tracker.job;

import android.util.Pair;

import androidx.activity.o_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import app.payload.PayloadQueueActions;
import app.payload.PayloadQueueListener;
import app.payload.PayloadSource;
import context.JobContext;
import diagnostic.DiagnosticLog;
import executor.ExecutorType;
import keys.TaskKeys;
import logging.Logger;
import logging.TaskKey;
import state.TrackingState;
import storage.PayloadEvent;
import tracker.TrackerConstants;
import tracker.TrackerJob;
import tracker.TrackerRequest;
import work.JobParams;
import work.JobResult;
import work.JobTask;
import work.Persistence;

public final class PayloadQueueIdentityLinksJob extends TrackerJob implements PayloadQueueListener {
    @NonNull
    public static final String jobName = "JobPayloadQueueIdentityLinks";
    public static final TaskKey key;

    static {
        Logger logger = DiagnosticLog.getLogger();
        key = TaskKeys.create(logger, logger, "Tracker", jobName);
    }

    /**
     * Counter handed to PayloadQueueActions.run. It starts at 1 and doPreAction resets it, so its
     * value is not carried from one run to the next.
     */
    public int count = 1;

    public PayloadQueueIdentityLinksJob() {
        // The job is tied to the payload queue name alone, given as a fixed-size one-element list.
        super(jobName, Arrays.asList(TrackerConstants.PAYLOAD_QUEUE_NAME), Persistence.Persistent, ExecutorType.IO, key);
    }

    @Override
    public final void doPreAction(@NonNull JobContext job) {
        count = 1;
    }

    @Override
    public final void doPostAction(@NonNull JobContext job, @Nullable Object result, boolean taskCompleted, boolean taskCleared) {
        // Nothing to do Yet
    }

    @NonNull
    @Override
    public final JobResult doAction(@NonNull JobContext job, @NonNull JobParams params) {
        TrackerRequest request = (TrackerRequest) job;
        Pair<Boolean, JobResult> result = PayloadQueueActions.run(
                key,
                count,
                request,
                ((TrackingState) request.state).getPayloadQueue()
        );
        // Example: after a reset, two calls whose pair starts with true pass 1 and then 2, and the
        // next call passes 3; a false leaves the count unchanged.
        if (result.first) { count++; }
        return result.second;
    }

    @NonNull
    @Override
    public final JobTask initialize(@NonNull JobContext job) {
        ((TrackingState) ((TrackerRequest) job).state).getPayloadQueue().addListener(this);
        // The listener is added on every initialize call, before the task object is returned.
        return new o_2();
    }

    @Override
    public final boolean isActionComplete(@NonNull JobContext job) {
        // An empty queue means there is nothing left for doAction.
        return ((TrackingState) ((TrackerRequest) job).state).getPayloadQueue().size() == 0;
    }

    // --- PayloadQueueListener --- //

    @Override
    public final void onPayloadQueueChanged(@NonNull PayloadSource queue, @NonNull PayloadEvent result) {
        // Only Add events lead to updateAll; every other event is ignored.
        if (result != PayloadEvent.Add) {
            return;
        }
        updateAll();
    }
}
