// Stand-in for the tracker SDK's payload-queue listener: told of every change to a queue it watches.
package app.payload;

import storage.PayloadEvent;

public interface PayloadQueueListener {
    void onPayloadQueueChanged(PayloadSource queue, PayloadEvent event);
}
