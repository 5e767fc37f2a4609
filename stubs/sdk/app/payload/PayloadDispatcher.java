// Stand-in for the tracker SDK's payload sender: takes the oldest payload off the queue and reports
// whether one was sent (there is no tracker server to send it to).
package app.payload;

import android.util.Pair;

import jobs.JobAction;

import logging.ClassLogger;

import work.ActionResult;

public final class PayloadDispatcher {
    public static Pair<Boolean, ActionResult> dispatch(ClassLogger logger, int attempt, JobAction action, PayloadQueueManager queue) {
        return new Pair<>(queue.remove() != null, new ActionResult());
    }
}
