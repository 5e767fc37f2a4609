// Stand-in for the tracker SDK's payload queue under its other name (the queue is PayloadQueueManager).
package app.payload;

public interface PayloadQueue extends PayloadSource {
}
