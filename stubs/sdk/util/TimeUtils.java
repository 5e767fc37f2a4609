// Stand-in for the tracker SDK's duration helper under its other name (see time.Durations).
package util;

import time.Durations;

public final class TimeUtils {
    public static long toMillis(double seconds) {
        return Durations.toMillis(seconds);
    }
}
