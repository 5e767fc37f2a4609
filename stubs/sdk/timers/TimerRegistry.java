// Stand-in for an SDK internal: only the members the project calls; its SDK is not in this build.
package timers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Timer;

import tasks.TimedTask;

/** The running timers, kept under lock while the registry is active. */
public class TimerRegistry {
    public final Object lock = new Object();
    public boolean active = true;
    public final Collection<TimedTask> timers = new ArrayList<>();
    public final Timer host = new Timer(true);
}
