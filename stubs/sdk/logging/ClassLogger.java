// Stand-in for the tracker SDK's per-class logger handle; TaskKey and tracking.Tracker are the same handle.
package logging;

public interface ClassLogger {
}
