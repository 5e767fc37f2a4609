/*
 * Delivers a view hierarchy JSON payload to matching view sessions, skipping it when it equals the
 * last payload stored on the PayloadStore. doInBackground makes that comparison, records the new
 * payload and returns its string, or null for a repeat. onPostExecute hands the result to
 * dispatchResult, which calls the bridge method setNativeViewHierarchy on each registered session
 * whose id is in viewIds, marking its hierarchyState as 2.
 */
package task;

import android.text.TextUtils;

import androidx.activity.o_2;

import app.webview.ListenerRegistry;

import hierarchy.PayloadStore;

import json.JsonUtil;

import publisher.SessionPublisher;

import session.ViewSession;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class SendPayloadTask extends ViewTask {
    public SendPayloadTask(PayloadStore input, HashSet viewIds, JSONObject payload, long startTime) {
        super(input, viewIds, payload, startTime);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Nothing to send when the payload equals the last one sent
        if (JsonUtil.isEqual(payload, ((PayloadStore) input).lastPayload)) {
            return null;
        }
        ((PayloadStore) input).lastPayload = payload;
        return payload.toString();
    }

    @Override
    public final void onPostExecute(Object o) {
        dispatchResult((String) o);
    }

    @Override
    public final void dispatchResult(String result) {
        // A null result from a repeated payload skips delivery, but the base dispatchResult below
        // still runs.
        if (!TextUtils.isEmpty(result)) {
            ListenerRegistry registry = ListenerRegistry.instance;
            if (registry != null) {
                for (ViewSession listener : Collections.unmodifiableCollection(registry.listeners)) {
                    if (viewIds.contains(listener.id)) {
                        SessionPublisher state = listener.publisher;
                        // A session stamped after this task started is skipped; with startTime 100
                        // and timestamp 150 it gets nothing.
                        if (startTime < state.timestamp) {
                            continue;
                        }
                        state.hierarchyState = 2;
                        o_2.callBridgeMethod(state.getTarget(), "setNativeViewHierarchy", result);
                    }
                }
            }
        }
        super.dispatchResult(result);
    }
}
