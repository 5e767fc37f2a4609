// Stand-in for a Vungle SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.vungle.ads;

public class b_2$b {
    /** A posted step of the SDK; nothing to do without it. */
    public static void f(b_2 a0) {
    }
}
