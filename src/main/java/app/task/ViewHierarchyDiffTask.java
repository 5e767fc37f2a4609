/*
 * Sends a view hierarchy payload to matching sessions only when it differs from the last payload
 * stored in the PayloadStore. The background step compares, records and returns the text, or
 * returns null when nothing changed. Afterwards, each listed session whose publisher timestamp is
 * not newer gets setNativeViewHierarchy, and then the base class starts the next queued task.
 */
package app.task;

import publisher.SessionPublisher;

import android.text.TextUtils;

import session.ViewSession;

import hierarchy.PayloadStore;

import java.util.Collections;
import java.util.HashSet;

import json.JsonUtils;

import org.json.JSONObject;

import registry.ScriptBridge;
import app.webview.ListenerRegistry;

public final class ViewHierarchyDiffTask extends ViewHierarchyTask {
    public ViewHierarchyDiffTask(PayloadStore viewHierarchyInput, HashSet<String> viewIds,
                                 JSONObject payload, long timestampMillis) {
        super(viewHierarchyInput, viewIds, payload, timestampMillis);
    }

    @Override
    public final String doInBackground(Object... objs) {
        String diff = null;
        // Storing the payload here makes the next identical payload return null, so nothing is
        // published for it.
        if (!JsonUtils.isEqual(payload, ((PayloadStore) input).lastPayload)) {
            ((PayloadStore) input).lastPayload = payload;
            diff = payload.toString();
        }
        return diff;
    }

    @Override
    public final void onPostExecute(final String result) {
        if (!TextUtils.isEmpty(result)) {
            final ListenerRegistry instance = ListenerRegistry.instance;
            if (null != instance) {
                for (ViewSession span : Collections.unmodifiableCollection(instance.listeners)) {
                    if (viewIds.contains(span.id)) {
                        final SessionPublisher agent = span.publisher;
                        if (timestampMillis >= agent.timestamp) {
                            // State 2 marks a diff delivery, unlike the 3 that
                            // ViewHierarchyUpdateTask sets.
                            agent.hierarchyState = 2;
                            ScriptBridge.instance
                                    .callMethod(agent.getTarget(), "setNativeViewHierarchy", result);
                        }
                    }
                }
            }
        }
        super.onPostExecute(result);
    }

}
