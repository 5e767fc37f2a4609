// Stand-in for the tracker SDK's job base under its third spelling (see jobs.Job).
package tracker;

import context.JobContext;

import java.util.List;

import jobs.Job;

import logging.TaskKey;

import threading.QueueType;

import work.JobParams;
import work.JobType;

public abstract class TrackerJob extends Job<JobContext, JobParams> {
    public TrackerJob(String name, List<String> dependencies, JobType type, QueueType executor, TaskKey logger) {
        super(name, dependencies, type, executor, logger);
    }
}
