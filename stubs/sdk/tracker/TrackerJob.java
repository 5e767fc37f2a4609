// Stand-in for the tracker SDK's job base (third spelling): name, dependencies and kind, the hooks a
// job fills in, and updateAll, which asks for the jobs to be run again.
package tracker;

import context.JobContext;

import executor.ExecutorType;

import java.util.List;

import logging.TaskKey;

import work.JobParams;
import work.JobResult;
import work.JobTask;
import work.Persistence;

public abstract class TrackerJob {
    public final String name;
    public final List<String> dependencies;
    public final Persistence type;
    public final ExecutorType executor;
    public final TaskKey logger;
    /** Wake-ups asked for by updateAll, for the job host to act on. */
    public int updateRequests;

    public TrackerJob(String name, List<String> dependencies, Persistence type, ExecutorType executor, TaskKey logger) {
        this.name = name;
        this.dependencies = dependencies;
        this.type = type;
        this.executor = executor;
        this.logger = logger;
    }

    public abstract JobTask initialize(JobContext job);

    public abstract JobResult doAction(JobContext job, JobParams params);

    public abstract boolean isActionComplete(JobContext job);

    public abstract void doPreAction(JobContext job);

    public abstract void doPostAction(JobContext job, Object result, boolean taskCompleted, boolean taskCleared);

    public final synchronized void updateAll() {
        updateRequests++;
    }
}
