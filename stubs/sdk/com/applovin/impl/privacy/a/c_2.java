// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.impl.privacy.a;

public class c_2 {
    /** A posted step of the SDK; nothing to do without it. */
    public static void h(c_2 a0, android.app.Activity a1) {
    }
}
