package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.b0_2;
import androidx.fragment.app.r_2;
import androidx.savedstate.SavedStateRegistry;

/**
 * One saved-state provider for several owners. The kind code picks whose state is saved; every
 * kind above 2 goes to the lifecycle b0_2.
 */
public final class d_2 implements SavedStateRegistry.SavedStateProvider {

    public final int a;
    public final Object b;

    public d_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Bundle saveState() {
        // The kind picks whose state gets saved.
        switch (this.a) {
            case 0:
                return ComponentActivity.b((ComponentActivity) this.b);
            case 1:
                return r_2.h((r_2) this.b);
            case 2:
                return ((b0_2) this.b).T();
            default:
                return androidx.lifecycle.b0_2.a((androidx.lifecycle.b0_2) this.b);
        }
    }
}
