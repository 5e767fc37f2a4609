// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    /** A posted step of the SDK; nothing to do without it. */
    public static void i(MaxAdViewImpl a0) {
    }
}
