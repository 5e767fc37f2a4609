/*
 * Wraps a view and reports through c() the result of f_2.a, passing it whether the view's pixel
 * area reaches 242500. The area flag is worked out at construction and worked out again on each
 * check until the view has a nonzero size.
 */
package com.bytedance.sdk.openadsdk.n.a;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.q_2;

import java.lang.ref.Reference;

public class c_2 extends b_2 {

    // -1 = not measured yet, 1 = view area at least 242500 px, 0 = smaller
    private int d = -1;

    public c_2(Integer num, View view, q_2 meta, int i) {
        super(num, view, meta, 1000, i);
        b(view);
    }

    private void b(View view) {
        int width;
        int height;
        if (view != null && (width = view.getWidth()) > 0 && (height = view.getHeight()) > 0) {
            // A 500 by 485 view gives exactly 242500 and sets 1; a 500 by 484 view gives 242000
            // and sets 0.
            this.d = (width * height) >= 242500 ? 1 : 0;
        }
    }

    @Override
    public void b(int i) {
    }

    @Override
    public boolean c() {
        if (this.a == null || this.a.get() == null) {
            return false;
        }
        View view = this.a.get();
        // A view with no size yet (width or height 0) left the flag at -1 earlier, so it is
        // measured again here before use.
        if (this.d == -1) {
            b(view);
        }
        return f_2.a(view, this.d == 1, b.aT());
    }

    @Override
    public void d() {
        super.d();
    }

    @Override
    public int f() {
        return 100;
    }
}
