// Stand-in for the tracker SDK's class-logger factory under its other name (see core.LogFactory).
package keys;

import core.LogFactory;
import logging.Logger;
import logging.TaskKey;

public final class TaskKeys {
    public static TaskKey create(Logger controller, Logger diagnostic, String source, String name) {
        return LogFactory.create(controller, diagnostic, source, name);
    }
}
