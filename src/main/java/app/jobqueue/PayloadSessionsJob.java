/*
 * Runs a job over a payload queue, numbering the sessions it collects with an instance counter.
 * doPreAction resets the counter to 1. Each doAction passes the counter, the action context and
 * the queue from the action's data to SessionCollector.collect, and advances the counter when the
 * returned flag is true. initialize registers the job as a listener on that queue, so additions
 * call updateAll. isActionComplete reports done once the queue is empty.
 */
package app.jobqueue;

import android.util.Pair;

import androidx.activity.o_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import job.ActionContext;
import job.BaseJob;
import job.JobConstants;

import jobapi.ActionCallback;
import jobapi.ActionResult;
import jobapi.InitializeResult;
import jobapi.PersistenceType;

import action.Action;

import tracking.Logger;
import tracking.Tracker;

import trackingsetup.TrackerFactory;

import payload.PayloadQueue;
import app.payload.PayloadQueueListener;
import payload.SessionCollector;

import threading.ThreadType;

import diagnostic.DiagnosticLog;

import payloadstate.PayloadHolder;

import queueevents.ChangeType;

public final class PayloadSessionsJob
        extends BaseJob
        implements PayloadQueueListener {

    // Static
    @NonNull public static final String sessionsTag = "JobPayloadQueueSessions";

    /**
     * Shared by every instance and built once from the diagnostic logger, which is passed for both
     * logger arguments and tagged with sessionsTag.
     */
    public static final Tracker tracker;

    static {
        Logger logger = DiagnosticLog.getLogger();
        tracker = TrackerFactory.createTracker(
            logger,
            logger,
            "Tracker",
            sessionsTag
        );
    }

    // State
    public int sessionIndex = 1;

    // Constructor
    public PayloadSessionsJob() {
        // Registers under sessionsTag with a list of four job names, persistent storage, IO-thread
        // execution and the shared tracker.
        super(
            sessionsTag,
            Arrays.asList(
                JobConstants.JOB_RAW_PRIMARY,
                JobConstants.JOB_RAW_SECONDARY,
                "JobPayloadQueueClicks",
                JobConstants.JOB_CONTEXT_EVENTS
            ),
            PersistenceType.Persistent,
            ThreadType.IO,
            tracker
        );
    }

    @Override
    @NonNull
    public ActionResult doAction(@NonNull Action action, @NonNull ActionCallback callback) {
        ActionContext c = (ActionContext) action;
        Pair result =
            SessionCollector.collect(
                tracker,
                sessionIndex,
                c,
                ((PayloadHolder) c.data).getQueue()
            );
        // The flag decides whether the next call uses a new session number; for example, index 1
        // with true makes the next collect use 2.
        if ((Boolean) result.first) {
            sessionIndex++;
        }
        return (ActionResult) result.second;
    }

    @Override
    public void doPostAction(@NonNull Action action, @Nullable Object result,
                             boolean queueSurvived, boolean wasNoOp) {
        // no-op
    }

    @Override
    public void doPreAction(@NonNull Action action) {
        // Restarts numbering so each action's sessions count from 1, whatever earlier runs
        // reached.
        sessionIndex = 1;
    }

    @Override
    @NonNull
    public InitializeResult initialize(@NonNull Action action) {
        ((PayloadHolder) ((ActionContext) action).data).getQueue().addListener(this);
        return new o_2();
    }

    @Override
    public boolean isActionComplete(@NonNull Action action) {
        // The action is complete only when the queue held in its data has no items left.
        return ((PayloadHolder) ((ActionContext) action).data).getQueue().size() == 0;
    }

    // PayloadQueueListener.onPayloadQueueChanged
    @Override
    public void onPayloadQueueChanged(@NonNull app.payload.PayloadSource queue, @NonNull storage.PayloadEvent changeType) {
        // Only additions trigger updateAll, and every other change type is ignored.
        if (changeType == ChangeType.Add) {
            updateAll();
        }
    }
}
