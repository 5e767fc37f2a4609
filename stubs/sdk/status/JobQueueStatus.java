// Stand-in for the tracker SDK's job queue status: whether the queue was stopped.
package status;

public class JobQueueStatus {
    public boolean stopped;
}
