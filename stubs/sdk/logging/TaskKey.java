// Stand-in for the tracker SDK's per-class logger handle under its other name (see ClassLogger).
package logging;

public interface TaskKey extends ClassLogger {
}
