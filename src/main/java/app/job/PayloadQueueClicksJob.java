/*
 * Runs a persistent IO job that drains the profile's payload queue through PayloadDispatcher, with
 * the payload-queue and keep-alive tracker names passed to the base Job. initialize registers the
 * job as a listener on the payload queue, so each later addition calls updateAll to re-evaluate
 * the job. Each run begins with doPreAction resetting pendingCount to 1. doAction then passes the
 * count to the dispatcher and raises it when the dispatcher flags an attempt. isActionComplete
 * reports the work done once the queue size is 0.
 */
package app.job;

import android.util.Pair;

import androidx.activity.o_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.payload.PayloadDispatcher;
import app.payload.PayloadQueue;
import app.payload.PayloadQueueListener;

import base.Action;

import core.LogFactory;

import diagnostic.DiagnosticLog;

import java.util.Arrays;

import jobs.Job;
import jobs.JobAction;
import jobs.JobNames;

import logging.ClassLogger;
import logging.Logger;

import profile.Profile;

import storage.QueueChange;

import threading.QueueType;

import work.ActionCallback;
import work.ActionResult;
import work.InitResult;
import work.JobType;

public final class PayloadQueueClicksJob extends Job implements PayloadQueueListener {

    @NonNull
    public static final String jobName = "JobPayloadQueueClicks";
    public static final ClassLogger trackerId;
    /**
     * Attempt counter handed to the dispatcher, reset to 1 before each run and raised by doAction:
     * if the first two dispatches in a run both report true, the third call passes 3.
     */
    public int pendingCount = 1;

    static {
        final Logger logger = DiagnosticLog.getLogger();
        trackerId = LogFactory.create(logger, logger, "Tracker", jobName);
    }

    public PayloadQueueClicksJob() {
        super(jobName,
                Arrays.asList(JobNames.TRACKER_ON_PAYLOADQUEUE, JobNames.TRACKER_ON_KEEPALIVE),
                JobType.Persistent, QueueType.IO, trackerId);
    }

    @Override
    @NonNull
    public final InitResult initialize(@NonNull Action action) {
        // Registering before returning means every queue addition from now on reaches
        // onPayloadQueueChanged.
        final JobAction jobAction = (JobAction) action;
        ((Profile) jobAction.profile).getPayloadQueue().addListener(this);

        return new o_2();
    }

    /**
     * Hands the queue to the dispatcher and counts another attempt when it reports one.
     *
     * @param action The {@link JobAction} being run
     * @return The dispatcher's result.
     */
    @Override
    @NonNull
    public final ActionResult doAction(@NonNull Action action, @NonNull ActionCallback callback) {
        final JobAction jobAction = (JobAction) action;

        Pair result = PayloadDispatcher
                .dispatch(trackerId, pendingCount, jobAction, ((Profile) jobAction.profile).getPayloadQueue());
        // The dispatcher returns a Pair of a Boolean flag and the ActionResult, and only the flag
        // decides whether the counter advances.
        if ((Boolean) result.first) {
            pendingCount++;
        }
        return (ActionResult) result.second;
    }

    @Override
    public final boolean isActionComplete(@NonNull Action action) {
        final JobAction jobAction = (JobAction) action;
        return (((Profile) jobAction.profile).getPayloadQueue().size() == 0);
    }

    @Override
    public final void doPreAction(@NonNull Action action) {
        final JobAction jobAction = (JobAction) action;
        pendingCount = 1;
    }

    @Override
    public final void doPostAction(@NonNull Action action,
                                   @Nullable Object responseData,
                                   boolean httpSuccess,
                                   boolean retriesExhausted) {
        final JobAction expiryAction = (JobAction) action;
    }

    @Override
    public final void onPayloadQueueChanged(@NonNull app.payload.PayloadSource manager, @NonNull storage.PayloadEvent action) {
        // Only additions wake the job; every other kind of queue change is ignored.
        if (action != QueueChange.Add) {
            return;
        }
        updateAll();
    }

}
