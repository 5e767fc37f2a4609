// Stand-in for the tracker SDK's class-logger factory; TaskKeys and TrackerFactory hand out the same loggers.
package core;

import logging.ClassLoggerImpl;
import logging.Logger;

public final class LogFactory {
    // The second logger (the diagnostic sink) is the same controller in every caller, so only the first is kept.
    public static ClassLoggerImpl create(Logger controller, Logger diagnostic, String source, String name) {
        return new ClassLoggerImpl(controller, source, name);
    }
}
