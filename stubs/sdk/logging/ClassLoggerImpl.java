// Stand-in for the tracker SDK's class logger: the controller it writes through and the names it writes under.
package logging;

public final class ClassLoggerImpl implements TaskKey, tracking.Tracker {
    public final Logger controller;
    public final String source;
    public final String name;

    public ClassLoggerImpl(Logger controller, String source, String name) {
        this.controller = controller;
        this.source = source;
        this.name = name;
    }
}
