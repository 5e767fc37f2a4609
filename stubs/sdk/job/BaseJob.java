// Stand-in for the tracker SDK's job base (second spelling): name, dependencies and kind, the hooks a
// job fills in, and updateAll, which asks for the jobs to be run again.
package job;

import action.Action;

import java.util.List;

import jobapi.ActionCallback;
import jobapi.ActionResult;
import jobapi.InitializeResult;
import jobapi.PersistenceType;

import threading.ThreadType;

import tracking.Tracker;

public abstract class BaseJob {
    public final String name;
    public final List<String> dependencies;
    public final PersistenceType type;
    public final ThreadType thread;
    public final Tracker logger;
    /** Wake-ups asked for by updateAll, for the job host to act on. */
    public int updateRequests;

    public BaseJob(String name, List<String> dependencies, PersistenceType type, ThreadType thread, Tracker logger) {
        this.name = name;
        this.dependencies = dependencies;
        this.type = type;
        this.thread = thread;
        this.logger = logger;
    }

    public abstract InitializeResult initialize(Action action);

    public abstract ActionResult doAction(Action action, ActionCallback callback);

    public abstract boolean isActionComplete(Action action);

    public abstract void doPreAction(Action action);

    public abstract void doPostAction(Action action, Object result, boolean queueSurvived, boolean wasNoOp);

    public final synchronized void updateAll() {
        updateRequests++;
    }
}
