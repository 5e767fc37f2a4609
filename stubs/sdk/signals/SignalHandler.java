// Stand-in for the Unity Ads SCAR signal listener: keeps each fetched query info in the store and
// counts the signal as finished.
package signals;

import com.google.android.gms.ads.query.QueryInfo;

import result.SignalResult;
import sync.PendingCounter;

public class SignalHandler {
    public Object counter;
    public SignalsStore store;
    public Object result;

    public SignalHandler(PendingCounter counter, SignalsStore store, SignalResult result) {
        this.counter = counter;
        this.store = store;
        this.result = result;
    }

    public void onSignal(String adUnitId, String query, QueryInfo queryInfo) {
        store.queryInfos.put(adUnitId, queryInfo);
        PendingCounter pending = (PendingCounter) counter;
        synchronized (pending) {
            if (--pending.count <= 0 && pending.onComplete != null) {
                ((Runnable) pending.onComplete).run();
            }
        }
    }
}
