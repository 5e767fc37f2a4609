// Stand-in for the tracker SDK's preference-backed store of a payload queue; PayloadStorage is the same store.
package storage;

import android.content.SharedPreferences;

public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
