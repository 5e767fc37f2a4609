// Stand-in for the tracker SDK's per-class logger handle under its other name (see logging.ClassLogger).
package tracking;

public interface Tracker extends logging.ClassLogger {
}
