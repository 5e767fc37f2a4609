// Stand-in for OMSDK's tree-walker state: the last hierarchy payload sent to the sessions (both task copies).
package hierarchy;

import org.json.JSONObject;

import task.BaseTask;

public class PayloadStore implements BaseTask.TaskInput {
    public JSONObject lastPayload;
}
