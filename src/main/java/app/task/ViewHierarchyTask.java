package app.task;

import hierarchy.PayloadStore;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class ViewHierarchyTask extends QueuedTask {
    public final HashSet<String> viewIds;
    public final JSONObject payload;
    public final long timestampMillis;

    public ViewHierarchyTask(PayloadStore input, HashSet<String> viewIds, JSONObject payload, long timestampMillis) {
        super(input);
        // Copies the caller's set, so later changes to it do not change which views this task targets.
        this.viewIds = new HashSet<>(viewIds);
        this.payload = payload;
        this.timestampMillis = timestampMillis;
    }
}
