// Stand-in for an SDK internal: only the members the project calls; its SDK is not in this build.
package futures;

/** The outcome of a scheduled task: completed with a value or failed. */
public class ScheduledResult {
    public Object value;
    public Exception failure;
    public boolean done;

    public synchronized void complete(Object value) {
        this.value = value;
        this.done = true;
    }

    public synchronized void fail(Exception failure) {
        this.failure = failure;
        this.done = true;
    }

    /** Where a task's outcome goes. */
    public interface ResultSink {
    }

    /** Passes the outcome on to its owner. */
    public static class ForwardingSink implements ResultSink {
        public final ScheduledResult owner;

        public ForwardingSink(ScheduledResult owner) {
            this.owner = owner;
        }
    }
}
