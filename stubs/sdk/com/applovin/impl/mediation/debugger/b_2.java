// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.impl.mediation.debugger;

public class b_2 {
    /** Opens the mediation debugger screen, which this build does not have. */
    public void showMediationDebugger() {
    }
    /** A posted step of the SDK; nothing to do without it. */
    public static void d(b_2 a0) {
    }
}
