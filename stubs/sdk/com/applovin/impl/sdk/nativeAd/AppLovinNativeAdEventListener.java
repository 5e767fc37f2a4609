// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAdEventListener {
    void onNativeAdClicked(AppLovinNativeAd ad);
}
