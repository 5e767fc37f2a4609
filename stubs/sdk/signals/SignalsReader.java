// Stand-in for the Unity Ads SCAR signal collector base: each subclass fetches one signal per ad
// unit.
package signals;

import android.content.Context;

import ads.AdKind;
import result.SignalResult;
import sync.PendingCounter;

public abstract class SignalsReader {

    public abstract void loadSignal(Context context, String adUnitId, AdKind adType, PendingCounter counter, SignalResult listener);

    public abstract void reportUnsupported(Context context, AdKind adType, PendingCounter counter, SignalResult listener);
}
