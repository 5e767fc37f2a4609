// Stand-in for the tracker SDK's job gate base (third spelling): whether a job may run and whether its
// wait is over.
package tracker;

import context.JobContext;

import logging.TaskKey;

import task.TaskEligibility;
import task.TaskSchedule;

public abstract class TrackerBase {
    public final TaskKey logger;
    public final String name;

    public TrackerBase(TaskKey logger, String name) {
        this.logger = logger;
        this.name = name;
    }

    public abstract TaskEligibility checkRequirements(JobContext job);

    public abstract TaskSchedule getTrackingStatus(JobContext job);
}
