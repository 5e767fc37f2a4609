// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.impl.a.a;

public class a_2 {
    /** A posted step of the SDK; nothing to do without it. */
    public static void d(a_2 a0) {
    }
    /** A posted step of the SDK; nothing to do without it. */
    public static void g(a_2 a0) {
    }
}
