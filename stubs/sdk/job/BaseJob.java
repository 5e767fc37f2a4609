// Stand-in for the tracker SDK's job base under its second spelling (see jobs.Job).
package job;

import action.Action;

import java.util.List;

import jobapi.ActionCallback;

import jobs.Job;

import threading.QueueType;

import tracking.Tracker;

import work.JobType;

public abstract class BaseJob extends Job<Action, ActionCallback> {
    public BaseJob(String name, List<String> dependencies, JobType type, QueueType thread, Tracker logger) {
        super(name, dependencies, type, thread, logger);
    }
}
