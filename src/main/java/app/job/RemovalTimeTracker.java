/*
 * Decides when a job tied to this tracker may run, from the last stored payload removal time plus
 * the removal interval in the profile's init response. Receiving important actions releases the
 * job at once, while a non-empty payload queue holds it indefinitely. Otherwise the delay lasts
 * until the next removal time, or is zero if that time has passed.
 */
package app.job;

import androidx.annotation.NonNull;

import app.payload.PayloadQueueManager;

import base.Action;

import core.LogFactory;

import diagnostic.DiagnosticLog;

import jobs.JobAction;
import jobs.JobNames;
import jobs.Tracker;

import logging.ClassLogger;
import logging.Logger;

import profile.Profile;

import sched.Preconditions;
import sched.RunDelay;

import state.ActionState;

import storage.PreferenceStore;

import time.Durations;

public final class RemovalTimeTracker extends Tracker {

    @NonNull
    public static final String trackerName = JobNames.TRACKER_REMOVAL_TIME;
    public static final ClassLogger trackerId;

    static {
        final Logger logger = DiagnosticLog.getLogger();
        trackerId = LogFactory.create(logger, logger, "Tracker", trackerName);
    }

    public RemovalTimeTracker() {
        super(trackerId, trackerName);
    }

    @Override
    @NonNull
    public final RunDelay getRunDelay(@NonNull final Action action) {
        JobAction jobAction = (JobAction) action;

        final ActionState state = (ActionState) jobAction.state;
        // The flag is read under the state's lock so that a value written by another thread is
        // seen.
        final boolean importantActionsReceived;
        synchronized (state) {
            importantActionsReceived = state.importantActionsReceived;
        }
        if (importantActionsReceived) {
            return RunDelay.now();
        }

        if (((Profile) jobAction.profile).getPayloadQueue().size() > 0) {
            return RunDelay.indefinite();
        }

        // Schedule an action to run at the next removal time
        final PayloadQueueManager payloadQueue = ((Profile) jobAction.profile).getPayloadQueue();
        final long lastRemovalTimeMillis;
        synchronized (payloadQueue) {
            final PreferenceStore store = payloadQueue.storage;
            synchronized (store) {
                // A missing stored time reads as 0, so the removal time equals the interval alone;
                // that point is long past, and the job runs at once.
                lastRemovalTimeMillis = store.preferences.getLong("last_remove_time_millis", 0L);
            }
        }
        // For example, a last removal at 1,000,000 ms with a 60,000 ms interval gives a removal
        // time of 1,060,000 ms, and the delay is whatever remains until then.
        final long removalTimeMillis = lastRemovalTimeMillis
                + Durations.toMillis(((Profile) jobAction.profile).getInit().getResponse().removal.interval);
        if (System.currentTimeMillis() > removalTimeMillis) {
            return RunDelay.now();
        }
        return RunDelay.after(removalTimeMillis - System.currentTimeMillis());
    }

    @Override
    @NonNull
    public final Preconditions checkPreconditions(@NonNull Action action) {
        return Preconditions.defaults();
    }
}
