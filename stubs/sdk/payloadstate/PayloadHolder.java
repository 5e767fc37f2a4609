// Stand-in for the tracker SDK's holder of the sessions payload queue.
package payloadstate;

import payload.PayloadQueue;

public class PayloadHolder {
    public final PayloadQueue queue;

    public PayloadHolder(PayloadQueue queue) {
        this.queue = queue;
    }

    public PayloadQueue getQueue() {
        return queue;
    }
}
