/*
 * Delivers a view hierarchy payload to matching sessions without comparing it to the last payload.
 * doInBackground only serializes the JSON, and onPostExecute passes the string to dispatchResult.
 * For each registered session whose id is in viewIds, it calls the bridge method
 * setNativeViewHierarchy.
 */
package task;

import androidx.activity.o_2;

import app.webview.ListenerRegistry;

import hierarchy.PayloadStore;

import publisher.SessionPublisher;

import session.ViewSession;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class SetHierarchyTask extends ViewTask {
    public SetHierarchyTask(PayloadStore input, HashSet viewIds, JSONObject payload, long startTime) {
        super(input, viewIds, payload, startTime);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return payload.toString();
    }

    @Override
    public final void onPostExecute(Object o) {
        dispatchResult((String) o);
    }

    @Override
    public final void dispatchResult(String result) {
        ListenerRegistry registry = ListenerRegistry.instance;
        if (registry != null) {
            for (ViewSession listener : Collections.unmodifiableCollection(registry.listeners)) {
                if (viewIds.contains(listener.id)) {
                    SessionPublisher state = listener.publisher;
                    // A session gets the payload only if it was not stamped after startTime and is
                    // not already in state 3. While its state stays 3, later SetHierarchyTask runs
                    // skip it.
                    if (startTime >= state.timestamp && state.hierarchyState != 3) {
                        state.hierarchyState = 3;
                        o_2.callBridgeMethod(state.getTarget(), "setNativeViewHierarchy", result);
                    }
                }
            }
        }
        super.dispatchResult(result);
    }
}
