// Stand-in for the tracker SDK's class-logger factory under its other name (see core.LogFactory).
package trackingsetup;

import core.LogFactory;
import tracking.Logger;
import tracking.Tracker;

public final class TrackerFactory {
    public static Tracker createTracker(Logger controller, Logger diagnostic, String source, String name) {
        return LogFactory.create(controller, diagnostic, source, name);
    }
}
