// Stand-in for the tracker SDK's profile: init state, http queue and payload queue.
package profile;

import app.payload.PayloadQueueManager;

public class Profile {
    public final InitState init = new InitState();
    public final HttpQueue httpQueue = new HttpQueue();
    public final PayloadQueueManager payloadQueue;

    public Profile(PayloadQueueManager payloadQueue) {
        this.payloadQueue = payloadQueue;
    }

    public InitState getInit() {
        return init;
    }

    public HttpQueue getHttpQueue() {
        return httpQueue;
    }

    public PayloadQueueManager getPayloadQueue() {
        return payloadQueue;
    }
}
