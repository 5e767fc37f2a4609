// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.impl.adview.activity.b;

public class a_2 {
    /** A posted step of the SDK; nothing to do without it. */
    public static void j(a_2 a0) {
    }
    /** A posted step of the SDK; nothing to do without it. */
    public static void d(com.applovin.impl.adview.n_2 a0, Runnable a1) {
    }
    /** A posted step of the SDK; nothing to do without it. */
    public static void e(a_2 a0, String a1) {
    }
}
