// Stand-in for the tracker SDK's payload queue under its other name (see app.payload.PayloadQueueManager).
package payload;

import app.payload.PayloadQueueManager;

import storage.PayloadStorage;

public class PayloadQueue extends PayloadQueueManager {
    public PayloadQueue(PayloadStorage storage) {
        super(storage);
    }
}
