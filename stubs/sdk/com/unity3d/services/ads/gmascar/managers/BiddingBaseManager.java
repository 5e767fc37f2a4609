// Stand-in for a Unity Ads SDK internal: only the members the project calls; the SDK is not in this build.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    /** A posted step of the SDK; nothing to do without it. */
    public static void a(BiddingBaseManager a0) {
    }
    /** A posted step of the SDK; nothing to do without it. */
    public static void c(BiddingBaseManager a0, com.unity3d.services.ads.gmascar.models.BiddingSignals a1) {
    }
}
