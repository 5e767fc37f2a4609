// Stand-in for the tracker SDK's logger interface: the sink every class logger writes through.
package logging;

public interface Logger {
    void log(Object source, String name, int level, String msg);
}
