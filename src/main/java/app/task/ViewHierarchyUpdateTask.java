package app.task;

import agent.SpanAgent;

import core.Span;

import hierarchy.ViewHierarchyInput;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import registry.ScriptBridge;
import registry.SpanRegistry;

public final class ViewHierarchyUpdateTask extends ViewHierarchyTask {
    public ViewHierarchyUpdateTask(ViewHierarchyInput viewHierarchyInput, HashSet<String> viewIds,
                                   JSONObject payload, long timestampMillis) {
        super(viewHierarchyInput, viewIds, payload, timestampMillis);
    }

    @Override
    public final String doInBackground(Object... objs) {
        return payload.toString();
    }




    /**
     * Sends the full hierarchy to each matching span whose agent was last updated no later than
     * this snapshot.
     */
    @Override
    public final void onPostExecute(final String result) {
        final SpanRegistry instance = SpanRegistry.instance;
        if (null != instance) {
            for (Span span : Collections.unmodifiableCollection(instance.viewTreeSpans)) {
                if (viewIds.contains(span.spanId)) {
                    final SpanAgent agent = span.agent;
                    // Equal timestamps still count as current; agents already in state 3 are
                    // skipped so they are not sent it twice.
                    if (timestampMillis >= agent.lastUpdated && agent.state != 3) {
                        agent.state = 3;
                        ScriptBridge.instance
                                .callMethod(agent.getTarget(), "setNativeViewHierarchy", result);
                    }
                }
            }
        }
        // Always called so the queue moves on.
        super.onPostExecute(result);
    }

}
