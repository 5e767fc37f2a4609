package androidx.activity;

import android.os.Bundle;

import android.os.Parcelable;

import androidx.fragment.app.FragmentController;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

/**
 * One saved-state provider for several owners. The kind code picks whose state is saved; every
 * kind above 2 goes to the SavedStateHandle.
 */
public final class d_2 implements SavedStateRegistry.SavedStateProvider {

    public final int kind;
    public final Object target;

    public d_2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Bundle saveState() {
        // The kind picks whose state gets saved.
        switch (this.kind) {
            case 0: {
                Bundle outState = new Bundle();
                ((ComponentActivity) this.target).getActivityResultRegistry().onSaveInstanceState(outState);
                return outState;
            }
            case 1:
            case 2: {
                // The fragments' state, under the key FragmentActivity saves it with.
                Bundle outState = new Bundle();
                Parcelable fragments = ((FragmentController) this.target).saveAllState();
                if (fragments != null) {
                    outState.putParcelable("android:support:fragments", fragments);
                }
                return outState;
            }
            default: {
                // Keys and values in two parallel lists, as a SavedStateHandle is restored from.
                SavedStateHandle handle = (SavedStateHandle) this.target;
                java.util.ArrayList keys = new java.util.ArrayList<>(handle.keys());
                java.util.ArrayList values = new java.util.ArrayList<>();
                for (Object key : keys) {
                    values.add(handle.get((String) key));
                }
                Bundle outState = new Bundle();
                outState.putParcelableArrayList("keys", keys);
                outState.putParcelableArrayList("values", values);
                return outState;
            }
        }
    }
}
