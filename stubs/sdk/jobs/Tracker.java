// Stand-in for the tracker SDK's job gate base: how long a job waits and what it needs before it runs.
package jobs;

import base.Action;

import logging.ClassLogger;

import sched.Preconditions;
import sched.RunDelay;

public abstract class Tracker {
    public final ClassLogger logger;
    public final String name;

    public Tracker(ClassLogger logger, String name) {
        this.logger = logger;
        this.name = name;
    }

    public abstract RunDelay getRunDelay(Action action);

    public abstract Preconditions checkPreconditions(Action action);

    /** Called after the gated job ran; most gates have nothing to do. */
    public void onActionFinished(Action action, boolean sent) {
    }
}
