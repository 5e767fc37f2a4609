// Stand-in for the Pangle SDK's view visibility test: the view is shown and at least the given
// percent of its area is on screen; a large view needs that percent of the large-view size only.
package com.bytedance.sdk.openadsdk.n.a;

import android.graphics.Rect;
import android.view.View;

public class f_2 {
    public static boolean a(View view, boolean large, int percent) {
        Rect rect = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long visible = (long) rect.width() * rect.height();
        long area = large ? 242500L : (long) view.getWidth() * view.getHeight();
        return visible * 100 >= area * percent;
    }
}
