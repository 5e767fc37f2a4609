/*
 * Decides whether a tracking request's delay period has run out. A stopped queue finishes at once.
 * Otherwise the configured delay duration in milliseconds is added to the delay state's last time,
 * and the result is either complete or delayed by the time still left.
 */
package app.tracker.job;

import androidx.annotation.NonNull;

import context.JobContext;
import diagnostic.DiagnosticLog;
import keys.TaskKeys;
import logging.Logger;
import logging.TaskKey;
import state.DelayState;
import state.TrackingState;
import status.JobQueueStatus;
import task.TaskEligibility;
import task.TaskSchedule;
import tracker.TrackerBase;
import tracker.TrackerConstants;
import tracker.TrackerRequest;
import util.TimeUtils;

public final class DelayTracker extends TrackerBase {
    @NonNull
    public static final String trackerName = TrackerConstants.DELAY_NAME;
    public static final TaskKey trackerKey;

    static {
        Logger logger = DiagnosticLog.getLogger();
        // The same logger is passed as both logger arguments, with "Tracker" as the group and the
        // tracker name.
        trackerKey = TaskKeys.create(logger, logger, "Tracker", trackerName);
    }

    public DelayTracker() {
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
        // The flag is copied under the queue status lock, so the check and the return below run
        // outside it.
        synchronized (queueStatus) {
            stopped = queueStatus.stopped;
        }
        if (stopped) {
            return TaskSchedule.complete();
        }

        final TrackingState state = (TrackingState) request.state;

        // Calculate if the delay completed or not
        DelayState delayState = state.getDelayState();
        long lastTime;
        synchronized (delayState) {
            lastTime = delayState.lastTime;
        }
        // Example: a 60000 ms duration with lastTime 1000 gives nextTime 61000, and at a clock of
        // 30000 the method returns delayed(31000).
        long nextTime = TimeUtils.toMillis(state.getTracker().getConfig().delay.duration) + lastTime;
        // The comparison is strict, so when the clock equals nextTime the result is delayed with
        // zero milliseconds left.
        if (System.currentTimeMillis() > nextTime) {
            return TaskSchedule.complete();
        } else {
            return TaskSchedule.delayed(nextTime - System.currentTimeMillis());
        }
    }
}
