/*
 * Decides whether the removal delay has passed for a tracking request. A stopped queue completes
 * at once, and a non-empty payload queue keeps the request pending. Otherwise the last remove time
 * stored in the payload storage preferences, plus the configured delay duration, gives the next
 * removal time. The result is then complete or delayed until that time.
 */
package app.tracker.job;

import androidx.annotation.NonNull;

import app.payload.PayloadQueueManager;
import context.JobContext;
import diagnostic.DiagnosticLog;
import keys.TaskKeys;
import logging.Logger;
import logging.TaskKey;
import state.TrackingState;
import status.JobQueueStatus;
import storage.PayloadStorage;
import task.TaskEligibility;
import task.TaskSchedule;
import tracker.TrackerBase;
import tracker.TrackerConstants;
import tracker.TrackerRequest;
import util.TimeUtils;

public final class RemoveDelayTracker extends TrackerBase {
    @NonNull
    public static final String trackerName = TrackerConstants.DELAY_TRACKER_NAME;
    public static final TaskKey trackerKey;

    static {
        Logger logger = DiagnosticLog.getLogger();
        trackerKey = TaskKeys.create(logger, logger, "Tracker", trackerName);
    }

    public RemoveDelayTracker() {
        super(trackerKey, trackerName);
    }

    @Override
    public final TaskEligibility checkRequirements(@NonNull JobContext job) {
        return TaskEligibility.defaults();
    }

    @NonNull
    @Override
    public final TaskSchedule getTrackingStatus(@NonNull JobContext job) {
        final TrackerRequest request = (TrackerRequest) job;
        final JobQueueStatus queueStatus = (JobQueueStatus) request.queueStatus;

        // Complete when the queue is stopped
        boolean stopped;
        // The stopped flag is copied under the queue status lock and checked after release, so a
        // stopped queue wins over every other condition.
        synchronized (queueStatus) {
            stopped = queueStatus.stopped;
        }
        if (stopped) {
            return TaskSchedule.complete();
        }

        final TrackingState state = (TrackingState) request.state;

        // Pending while payloads are queued
        if (state.getPayloadQueue().size() > 0) {
            return TaskSchedule.pending();
        }

        // Calculate if the delay completed or not
        PayloadQueueManager payloadQueue = state.getPayloadQueue();
        long lastRemoveTime;
        // Locks are taken in a fixed order, the payload queue manager first and then its storage,
        // while the stored time is read.
        synchronized (payloadQueue) {
            PayloadStorage storage = payloadQueue.storage;
            synchronized (storage) {
                // If the key was never written the default 0 is used, so nextRemoveTime equals the
                // duration alone.
                lastRemoveTime = storage.preferences.getLong("last_remove_time_millis", 0L);
            }
        }
        // Example: a 60000 ms duration and a stored time of 100000 put removal at 160000, so at a
        // clock of 130000 the result is delayed(30000).
        long nextRemoveTime = TimeUtils.toMillis(state.getTracker().getConfig().delay.duration) + lastRemoveTime;
        // The comparison is strict, so at exactly nextRemoveTime the result is delayed by zero.
        if (System.currentTimeMillis() > nextRemoveTime) {
            return TaskSchedule.complete();
        } else {
            return TaskSchedule.delayed(nextRemoveTime - System.currentTimeMillis());
        }
    }
}
