package task;

import android.os.AsyncTask;

import app.task.QueuedTask;

public abstract class BaseTask extends AsyncTask<Object, Void, Object> {

    /** The same input as the other copy's, so one store serves both. */
    public interface TaskInput extends QueuedTask.TaskInput {

    }

    public interface TaskQueueListener extends QueuedTask.TaskListener {

    }

    public final TaskInput input;
    public TaskQueueListener listener;

    public BaseTask(TaskInput input) {
        this.input = input;
    }

    @Override
    public void onPostExecute(Object result) {
        dispatchResult((String) result);
    }

    public void dispatchResult(String result) {
        // With no listener, no further task starts.
        if (null != listener) {
            // Let the executor start the next waiting task
            final SerialExecutor executor = (SerialExecutor) listener;
            executor.active = null;
            executor.scheduleNext();
        }
    }
}
