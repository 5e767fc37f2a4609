// Stand-in for the tracker SDK's job base: name, dependencies and kind, the hooks a job fills in, and
// updateAll, which asks for the jobs to be run again. job.BaseJob and tracker.TrackerJob are this base
// under the other spellings, with their own action and callback types.
package jobs;

import base.Action;

import java.util.List;

import logging.ClassLogger;

import threading.QueueType;

import work.ActionCallback;
import work.ActionResult;
import work.InitResult;
import work.JobType;

public abstract class Job<A extends Action, C extends ActionCallback> {
    public final String name;
    public final List<String> dependencies;
    public final JobType type;
    public final QueueType queue;
    public final ClassLogger logger;
    /** Wake-ups asked for by updateAll, for the job host to act on. */
    public int updateRequests;

    public Job(String name, List<String> dependencies, JobType type, QueueType queue, ClassLogger logger) {
        this.name = name;
        this.dependencies = dependencies;
        this.type = type;
        this.queue = queue;
        this.logger = logger;
    }

    public abstract InitResult initialize(A action);

    public abstract ActionResult doAction(A action, C callback);

    public abstract boolean isActionComplete(A action);

    public abstract void doPreAction(A action);

    public abstract void doPostAction(A action, Object responseData, boolean httpSuccess, boolean retriesExhausted);

    public final synchronized void updateAll() {
        updateRequests++;
    }
}
