/*
 * Counts consecutive failed HTTP responses and records when the next attempt is allowed, driven by
 * codes passed to applyResponseCode. Success codes, 401 and 404 clear the count; any other code
 * increments it and sets nextAttemptMillis to now plus a delay. The constructor lazily creates the
 * shared Clock and RetryUtils instances.
 */
package app.retry;

import clock.Clock;

import java.util.concurrent.TimeUnit;

import util.RetryUtils;

public final class BackoffTimer {
    public final RetryUtils retryStore;
    public int failureCount;
    public long nextAttemptMillis;
    public static final long defaultDelayMillis = TimeUnit.HOURS.toMillis(24);
    public static final long maxDelayMillis = TimeUnit.MINUTES.toMillis(30);

    public BackoffTimer() {
        if (Clock.instance == null) {
            Clock.instance = new Clock();
        }
        final Clock clock = Clock.instance;
        if (RetryUtils.instance == null) {
            RetryUtils.instance = new RetryUtils(clock);
        }
        retryStore = RetryUtils.instance;
    }

    private synchronized long getDelayMillis(final int responseCode) {
        // Only rate limiting and server errors back off exponentially; other failures wait the full delay
        if (!(responseCode == 429 || (responseCode >= 500 && responseCode < 600))) {
            return defaultDelayMillis;
        }
        return getBackoffDelayMillis();
    }

    private long getBackoffDelayMillis() {
        final double base = 2;
        final long randomMillis = (long) (Math.random() * 1000.0);
        // With three failures the result is 2^3 = 8 ms plus a random 0 to 999 ms, capped at
        // maxDelayMillis.
        return (long) Math.min(Math.pow(base, failureCount) + randomMillis, maxDelayMillis);
    }

    public void applyResponseCode(final int responseCode) {
        synchronized (this) {
            // Here 401 and 404 count like success: they clear the count and leave
            // nextAttemptMillis unchanged.
            if ((responseCode >= 200 && responseCode < 300) || responseCode == 401 || responseCode == 404) {
                resetFailureCount();
                return;
            }
            failureCount++;
            final long delay = getDelayMillis(responseCode);
            nextAttemptMillis = System.currentTimeMillis() + delay;
        }
    }

    private void resetFailureCount() {
        synchronized (this) {
            failureCount = 0;
        }
    }

}
