/*
 * Receives the result of QueryInfo.generate for one ad unit. On success it passes the ad unit id,
 * the query string and the QueryInfo to the SignalHandler. On failure it stores the error on the
 * handler's result and decrements the handler's pending counter under its lock, running the
 * completion callback once the count reaches zero or below.
 */
package privoria;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import result.SignalResult;

import signals.SignalHandler;

import sync.PendingCounter;

public final class SignalQueryCallback extends QueryInfoGenerationCallback {
    public SignalHandler listener;
    public String adUnitId;

    public SignalQueryCallback(String adUnitId, SignalHandler listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        listener.onSignal(adUnitId, queryInfo.getQuery(), queryInfo);
    }

    @Override
    public final void onFailure(String error) {
        SignalHandler handler = this.listener;
        ((SignalResult) handler.result).errorMessage = error;
        PendingCounter counter = (PendingCounter) handler.counter;
        synchronized (counter) {
            // Run the completion callback once every pending signal is done
            if (--counter.count <= 0) {
                Object onComplete = counter.onComplete;
                if (onComplete != null) {
                    ((Runnable) onComplete).run();
                }
            }
        }
    }
}
