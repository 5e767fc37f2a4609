// Stand-in for AppLovin MAX MaxInterstitialAd: plain behaviour, only the members the app calls.
package com.applovin.mediation.ads;

/**
 * One ad unit: loadAd answers on the main looper and makes it ready; showAd shows a ready ad once
 * through AppLovinFullscreenActivity.
 */
public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, android.app.Activity context) {
        super(adUnitId, context);
    }
}
