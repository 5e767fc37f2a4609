// Stand-in for the tracker SDK's duration helper: durations are kept as decimal seconds.
package time;

public final class Durations {
    public static long toMillis(double seconds) {
        return Math.round(seconds * 1000.0);
    }
}
