// Stand-in for the tracker SDK's run delay: now, after a number of ms, or indefinitely.
package sched;

public final class RunDelay {
    public final boolean indefinite;
    public final long delayMillis;

    private RunDelay(boolean indefinite, long delayMillis) {
        this.indefinite = indefinite;
        this.delayMillis = delayMillis;
    }

    public static RunDelay now() {
        return new RunDelay(false, 0L);
    }

    public static RunDelay indefinite() {
        return new RunDelay(true, -1L);
    }

    public static RunDelay after(long delayMillis) {
        return new RunDelay(false, delayMillis);
    }
}
