// Stand-in for OMSDK's tree-walker state (second copy of PayloadStore): the last hierarchy sent.
package hierarchy;

import app.task.QueuedTask;

import org.json.JSONObject;

public class ViewHierarchyInput implements QueuedTask.TaskInput {
    public JSONObject viewHierarchy;
}
