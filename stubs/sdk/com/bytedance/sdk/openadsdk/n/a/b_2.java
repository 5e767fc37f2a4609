// Stand-in for the Pangle SDK's viewability checker base: holds the tracked view and the ad's
// meta; each subclass says how a check is made.
package com.bytedance.sdk.openadsdk.n.a;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.q_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class b_2 {
    protected Reference<View> a;
    protected q_2 b;

    public b_2(Integer num, View view, q_2 meta, int intervalMs, int i) {
        this.a = new WeakReference<>(view);
        this.b = meta;
    }

    public abstract void b(int i);

    public abstract boolean c();

    // Stops tracking: the view is let go, so later checks answer false.
    public void d() {
        a.clear();
    }

    public abstract int f();
}
