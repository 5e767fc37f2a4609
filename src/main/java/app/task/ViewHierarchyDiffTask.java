package app.task;

import agent.SpanAgent;

import android.text.TextUtils;

import core.Span;

import hierarchy.ViewHierarchyInput;

import java.util.Collections;
import java.util.HashSet;

import json.JsonUtils;

import org.json.JSONObject;

import registry.ScriptBridge;
import registry.SpanRegistry;

public final class ViewHierarchyDiffTask extends ViewHierarchyTask {
    public ViewHierarchyDiffTask(ViewHierarchyInput viewHierarchyInput, HashSet<String> viewIds,
                                 JSONObject payload, long timestampMillis) {
        super(viewHierarchyInput, viewIds, payload, timestampMillis);
    }

    /**
     * Returns null when the payload matches the stored hierarchy; otherwise stores it as the next
     * baseline and returns its JSON.
     */
    @Override
    public final String doInBackground(Object... objs) {
        String diff = null;
        if (!JsonUtils.isEqual(payload, ((ViewHierarchyInput) input).viewHierarchy)) {
            ((ViewHierarchyInput) input).viewHierarchy = payload;
            diff = payload.toString();
        }
        return diff;
    }

    @Override
    public final void onPostExecute(final String result) {
        // Null or empty results send nothing.
        if (!TextUtils.isEmpty(result)) {
            final SpanRegistry instance = SpanRegistry.instance;
            if (null != instance) {
                for (Span span : Collections.unmodifiableCollection(instance.viewTreeSpans)) {
                    if (viewIds.contains(span.spanId)) {
                        final SpanAgent agent = span.agent;
                        // Unlike the full update, any current agent is resent whatever its state.
                        if (timestampMillis >= agent.lastUpdated) {
                            agent.state = 2;
                            ScriptBridge.instance
                                    .callMethod(agent.getTarget(), "setNativeViewHierarchy", result);
                        }
                    }
                }
            }
        }
        // Runs even when nothing changed so the queue advances.
        super.onPostExecute(result);
    }

}
