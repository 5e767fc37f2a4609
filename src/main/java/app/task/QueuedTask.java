/*
 * Base AsyncTask with a fixed input and an optional listener. When it finishes, it clears the
 * listening queue's current task and starts the next one, which chains queued tasks one after
 * another.
 */
package app.task;

import android.os.AsyncTask;

public abstract class QueuedTask extends AsyncTask<Object, Void, String> {

    public interface TaskInput {

    }

    public interface TaskListener {

    }

    public final TaskInput input;
    public TaskListener listener;

    public QueuedTask(TaskInput input) {
        this.input = input;
    }

    @Override
    public void onPostExecute(final String result) {
        // The listener must be a SerialTaskQueue, since it is cast to one.
        if (null != listener) {
            // Let the queue start the next waiting task
            final SerialTaskQueue queue = (SerialTaskQueue) listener;
            queue.current = null;
            queue.startNext();
        }
    }
}
