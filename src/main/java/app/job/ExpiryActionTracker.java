package app.job;

import androidx.annotation.NonNull;

import base.Action;

import core.LogFactory;

import diagnostic.DiagnosticLog;

import jobs.JobAction;
import jobs.JobNames;
import jobs.Tracker;

import logging.ClassLogger;
import logging.Logger;

import messages.MessageQueue;

import profile.HttpQueue;
import profile.Profile;

import sched.Preconditions;
import sched.RunDelay;

import time.Durations;

public final class ExpiryActionTracker extends Tracker {

    @NonNull
    public static final String trackerName = JobNames.TRACKER_EXPIRY_ACTION;
    public static final ClassLogger trackerId;

    static {
        final Logger logger = DiagnosticLog.getLogger();
        trackerId = LogFactory.create(logger, logger, "Tracker", trackerName);
    }

    public ExpiryActionTracker() {
        super(trackerId, trackerName);
    }

    /**
     * Determines how long to wait before this tracker lets the job run.
     *
     * @param action The {@link JobAction}
     * @return The delay before the job can start.
     */
    @NonNull
    @Override
    public final RunDelay getRunDelay(@NonNull Action action) {
        final JobAction jobAction = (JobAction) action;
        // Without a source, or when disabled, this tracker never holds the job back.
        if (jobAction.expiry.source != null && jobAction.expiry.enabled) {

            // The expiry duration comes from the init response, so wait until init completes.
            if (!((Profile) jobAction.profile).getInit().isComplete()) {
                return RunDelay.indefinite();
            }
            // A pending http request ends the wait right away
            final HttpQueue httpManager = ((Profile) jobAction.profile).getHttpQueue();
            final TimedValue nextOnDeck;
            synchronized (httpManager) {
                nextOnDeck = httpManager.nextOnDeck;
            }
            if (nextOnDeck != null) {
                return RunDelay.now();
            }

            final long localExpirySourceCreationTimeMillis =
                    Durations.toMillis(((Profile) jobAction.profile).getInit().getResponse().expiration.duration);

            // Start at 500,000 ms with a 120,000 ms duration expires at 620,000; before then the
            // delay is the remaining time, after it the job runs now.
            final long expireTimeMillis = jobAction.expiry.startTimeMillis + localExpirySourceCreationTimeMillis;
            if (System.currentTimeMillis() > expireTimeMillis) {
                return RunDelay.now();
            }
            return RunDelay.after(expireTimeMillis - System.currentTimeMillis());
        }

        return RunDelay.now();
    }

    /**
     * Sends a message to the job's message queue when the flag is set and the expiry is active.
     *
     * @param action The associated {@link JobAction}
     * @param sent   Whether the message should be sent
     */
    @Override
    public final void onActionFinished(@NonNull Action action,
                                       boolean sent) {
        final JobAction jobAction = (JobAction) action;
        if (sent && jobAction.expiry.source != null && jobAction.expiry.enabled) {
            ((MessageQueue) jobAction.messages).send(8);
        }
    }

    @NonNull
    @Override
    public final Preconditions checkPreconditions(@NonNull Action action) {
        return Preconditions.defaults();
    }
}
