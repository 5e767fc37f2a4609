// Stand-in for the tracker SDK's job thread kind under its second spelling (see QueueType).
package threading;

public final class ThreadType {
    public static final QueueType IO = QueueType.IO;
}
