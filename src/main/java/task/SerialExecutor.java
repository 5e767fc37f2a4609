/*
 * Runs queued tasks one at a time. scheduleNext takes the head of the deque as the active task and
 * starts it on the single-thread pool, leaving active null when the deque is empty.
 */
package task;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SerialExecutor implements BaseTask.TaskQueueListener {
    public final ArrayDeque<BaseTask> tasks = new ArrayDeque<>();
    public BaseTask active = null;
    public final ThreadPoolExecutor executor;

    public final void scheduleNext() {
        if ((active = tasks.poll()) != null) {
            active.executeOnExecutor(executor);
        }
    }

    public SerialExecutor() {
        // Core and maximum size are both 1, so submitted work runs one task at a time.
        executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
