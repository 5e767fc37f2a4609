// Stand-in for the tracker SDK's logger under its other package name: the same logger as logging.Logger.
package tracking;

public interface Logger extends logging.Logger {
}
