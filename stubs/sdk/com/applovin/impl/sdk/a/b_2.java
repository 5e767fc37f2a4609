// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.impl.sdk.a;

public class b_2 {
    /** A posted step of the SDK; nothing to do without it. */
    public static void c(b_2 a0) {
    }
    /** A posted step of the SDK; nothing to do without it. */
    public static void e(b_2 a0) {
    }
    /** A posted step of the SDK; nothing to do without it. */
    public static void f(b_2 a0, String a1) {
    }
}
