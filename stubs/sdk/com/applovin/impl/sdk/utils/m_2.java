// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.impl.sdk.utils;

public class m_2 {
    /** Tells the listener the ad is shown. */
    public static void F(com.applovin.sdk.AppLovinAdDisplayListener a0, com.applovin.sdk.AppLovinAd a1) {
        a0.adDisplayed(a1);
    }
    /** Tells the listener the native ad was clicked. */
    public static void H(com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener a0, com.applovin.impl.sdk.nativeAd.AppLovinNativeAd a1) {
        a0.onNativeAdClicked(a1);
    }
    /** A posted step of the SDK; nothing to do without it. */
    public static void B(com.applovin.sdk.AppLovinAdDisplayListener a0, String a1) {
    }
}
