/*
 * Pushes the full view hierarchy payload to each listed session without comparing it to earlier
 * payloads. The text is built in the background. On the main thread, each matching session whose
 * publisher timestamp is not newer than this task's then gets setNativeViewHierarchy, and the base
 * class starts the next queued task.
 */
package app.task;

import publisher.SessionPublisher;

import session.ViewSession;

import hierarchy.PayloadStore;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import registry.ScriptBridge;
import app.webview.ListenerRegistry;

public final class ViewHierarchyUpdateTask extends ViewHierarchyTask {
    public ViewHierarchyUpdateTask(PayloadStore viewHierarchyInput, HashSet<String> viewIds,
                                   JSONObject payload, long timestampMillis) {
        super(viewHierarchyInput, viewIds, payload, timestampMillis);
    }

    @Override
    public final String doInBackground(Object... objs) {
        return payload.toString();
    }




    @Override
    public final void onPostExecute(final String result) {
        final ListenerRegistry instance = ListenerRegistry.instance;
        if (null != instance) {
            for (ViewSession span : Collections.unmodifiableCollection(instance.listeners)) {
                if (viewIds.contains(span.id)) {
                    final SessionPublisher agent = span.publisher;
                    // Publishers already in state 3 are skipped, so a session gets the full
                    // hierarchy once until its state changes, for example to the 2 set by a diff
                    // delivery. Publishers stamped after this task are skipped too.
                    if (timestampMillis >= agent.timestamp && agent.hierarchyState != 3) {
                        agent.hierarchyState = 3;
                        ScriptBridge.instance
                                .callMethod(agent.getTarget(), "setNativeViewHierarchy", result);
                    }
                }
            }
        }
        super.onPostExecute(result);
    }

}
