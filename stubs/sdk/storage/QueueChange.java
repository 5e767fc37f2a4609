// Stand-in for the tracker SDK's payload-queue change kind under its other name (see PayloadEvent).
package storage;

public final class QueueChange {
    public static final PayloadEvent Add = PayloadEvent.Add;
    public static final PayloadEvent Remove = PayloadEvent.Remove;
}
