// Stand-in for the tracker SDK's tracking state: delay state, tracker settings and the two payload queues.
package state;

import app.payload.PayloadQueueManager;

public class TrackingState {
    public final DelayState delayState = new DelayState();
    public final TrackerSettings tracker = new TrackerSettings();
    public final PayloadQueueManager payloadQueue;
    public final PayloadQueueManager updates;

    public TrackingState(PayloadQueueManager payloadQueue, PayloadQueueManager updates) {
        this.payloadQueue = payloadQueue;
        this.updates = updates;
    }

    public DelayState getDelayState() {
        return delayState;
    }

    public TrackerSettings getTracker() {
        return tracker;
    }

    public PayloadQueueManager getPayloadQueue() {
        return payloadQueue;
    }

    public PayloadQueueManager getUpdates() {
        return updates;
    }
}
