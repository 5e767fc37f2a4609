/*
 * Requests ad query signals for an ad unit from the Google Mobile Ads query API and routes the
 * outcome through a SignalQueryCallback that wraps a SignalHandler built from the counter, the
 * shared SignalsStore and the result listener. reportUnsupported records an error on the listener
 * instead, then counts the shared pending counter down and runs its completion callback once the
 * count reaches zero or below.
 */
package privoria;

import android.content.Context;

import ads.AdKind;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import result.SignalResult;

import signals.SignalHandler;
import signals.SignalsReader;
import signals.SignalsStore;

import sync.PendingCounter;

public final class SignalProvider extends SignalsReader {

    public SignalsStore callbacks;

    public SignalProvider(SignalsStore callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void loadSignal(Context context, String adUnitId, AdKind adType, PendingCounter counter, SignalResult listener) {
        AdRequest adRequest = new AdRequest.Builder().build();
        SignalQueryCallback callback = new SignalQueryCallback(adUnitId, new SignalHandler(counter, this.callbacks, listener));
        AdFormat adFormat;
        // The first AdKind constant maps to interstitial and the second to rewarded; the third and
        // any other constant fall back to banner.
        switch (adType.ordinal()) {
            case 0:
                adFormat = AdFormat.INTERSTITIAL;
                break;
            case 1:
                adFormat = AdFormat.REWARDED;
                break;
            case 2:
            default:
                adFormat = AdFormat.BANNER;
        }
        QueryInfo.generate(context, adFormat, adRequest, callback);
    }

    @Override
    public final void reportUnsupported(Context context, AdKind adType, PendingCounter counter, SignalResult listener) {
        String msg = "GMA v2000 - SCAR signal retrieval without a placementId not relevant";
        listener.errorMessage = String.format("Operation Not supported: %s.", msg);
        // Locking on the counter makes the decrement and zero check one step for every callback
        // sharing it.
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
