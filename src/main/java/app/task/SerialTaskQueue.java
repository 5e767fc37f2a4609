/*
 * Runs QueuedTask instances one at a time. startNext polls the pending deque, marks the task as
 * current and runs it on a single-thread executor. Each finished task calls startNext again
 * through its listener.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SerialTaskQueue implements QueuedTask.TaskListener {

    public final ArrayDeque<QueuedTask> pending;

    public final ThreadPoolExecutor executor;
    public QueuedTask current;

    public SerialTaskQueue() {
        pending = new ArrayDeque<QueuedTask>();
        current = null;

        final LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

        // A single worker thread runs the queued tasks one after another
        executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, workQueue);
    }

    public void startNext() {
        // An empty deque leaves current null, which ends the chain until startNext is called
        // again.
        current = pending.poll();
        if (current != null) {
            current.executeOnExecutor(executor);
        }
    }

}
