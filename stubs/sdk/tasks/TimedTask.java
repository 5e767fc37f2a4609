// Stand-in for an SDK internal: only the members the project calls; its SDK is not in this build.
package tasks;

import java.util.Timer;

/** A timer of the registry. */
public interface TimedTask {
    String getId();

    void cancel();

    TaskType getType();

    /** Starts the timer again on the host. */
    void initialize(Timer host);
}
