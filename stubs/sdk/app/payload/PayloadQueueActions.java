// Stand-in for the tracker SDK's payload sender (third spelling of PayloadDispatcher): takes the oldest
// payload off the queue and reports whether one was sent.
package app.payload;

import android.util.Pair;

import logging.TaskKey;

import tracker.TrackerRequest;

import work.JobResult;

public final class PayloadQueueActions {
    public static Pair<Boolean, JobResult> run(TaskKey logger, int count, TrackerRequest request, PayloadQueueManager queue) {
        return new Pair<>(queue.remove() != null, new JobResult());
    }
}
