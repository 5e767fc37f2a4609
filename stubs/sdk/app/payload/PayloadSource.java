// Stand-in for the tracker SDK's payload queue as its listeners see it (the queue is PayloadQueueManager).
package app.payload;

public interface PayloadSource {
}
