// Stand-in for the Pangle SDK's ad meta: only the visible percent an impression needs.
package com.bytedance.sdk.openadsdk.core.model;

public class q_2 {
    private final int visiblePercent;

    public q_2(int visiblePercent) {
        this.visiblePercent = visiblePercent;
    }

    public int aT() {
        return visiblePercent;
    }
}
