// Stand-in for the tracker SDK's payload-queue store under its other name (see PreferenceStore).
package storage;

import android.content.SharedPreferences;

public class PayloadStorage extends PreferenceStore {
    public PayloadStorage(SharedPreferences preferences) {
        super(preferences);
    }
}
