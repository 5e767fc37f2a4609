/*
 * Clears the remembered last payload on its PayloadStore input in the background, so a later
 * SendPayloadTask no longer compares against it.
 */
package task;

import hierarchy.PayloadStore;

public final class ClearPayloadTask extends BaseTask {
    public ClearPayloadTask(TaskInput input) {
        super(input);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        ((PayloadStore) input).lastPayload = null;
        return null;
    }
}
