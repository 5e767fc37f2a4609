// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.mediation.adapters;

public class AppLovinAdapterAdViewListener {
    /** A posted step of the SDK; nothing to do without it. */
    public static void a(AppLovinAdapterAdViewListener a0, com.applovin.sdk.AppLovinAd a1) {
    }
}
