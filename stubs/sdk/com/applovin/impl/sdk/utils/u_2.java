// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.impl.sdk.utils;

public class u_2 {
    public static class a_2 {
    }

    /** A posted step of the SDK; nothing to do without it. */
    public static void e(a_2 a0) {
    }
    /** A posted step of the SDK; nothing to do without it. */
    public static void f(a_2 a0) {
    }
    /** A posted step of the SDK; nothing to do without it. */
    public static void g(a_2 a0) {
    }
}
