// Stand-in for the tracker SDK's payload-queue change kind under its other name (see storage.PayloadEvent).
package queueevents;

import storage.PayloadEvent;

public final class ChangeType {
    public static final PayloadEvent Add = PayloadEvent.Add;
    public static final PayloadEvent Remove = PayloadEvent.Remove;
}
