// Stand-in for the tracker SDK's session sender (second spelling of PayloadDispatcher): takes the oldest
// payload off the queue and reports whether one was sent.
package payload;

import android.util.Pair;

import job.ActionContext;

import jobapi.ActionResult;

import tracking.Tracker;

public final class SessionCollector {
    public static Pair<Boolean, ActionResult> collect(Tracker logger, int index, ActionContext action, PayloadQueue queue) {
        return new Pair<>(queue.remove() != null, new ActionResult());
    }
}
