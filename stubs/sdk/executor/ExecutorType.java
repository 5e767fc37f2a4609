// Stand-in for the tracker SDK's job thread kind under its third spelling (see threading.QueueType).
package executor;

import threading.QueueType;

public final class ExecutorType {
    public static final QueueType IO = QueueType.IO;
}
