// Stand-in for the AppLovin SDK interface: only what the project calls; the SDK is not in this build.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);
}
