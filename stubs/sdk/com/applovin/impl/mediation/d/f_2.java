// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.impl.mediation.d;

public class f_2 {
    /** A posted step of the SDK; nothing to do without it. */
    public static void h(f_2 a0) {
    }
}
