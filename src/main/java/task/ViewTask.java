/*
 * Base for tasks that carry target view ids, a JSON payload and a start time compared with session
 * timestamps. The id set is copied, so later changes to the caller's set do not reach the task.
 */
package task;

import hierarchy.PayloadStore;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class ViewTask extends BaseTask {
    public final HashSet<String> viewIds;
    public final JSONObject payload;
    public final long startTime;
    public ViewTask(PayloadStore input, HashSet viewIds, JSONObject payload, long startTime) {
        super(input);
        this.viewIds = new HashSet<>(viewIds);
        this.payload = payload;
        this.startTime = startTime;
    }
}
