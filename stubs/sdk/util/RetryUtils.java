// Stand-in for the installations SDK's request utilities: the clock the backoff reads.
package util;

import clock.Clock;

public final class RetryUtils {
    public static RetryUtils instance;

    public final Clock clock;

    public RetryUtils(Clock clock) {
        this.clock = clock;
    }
}
