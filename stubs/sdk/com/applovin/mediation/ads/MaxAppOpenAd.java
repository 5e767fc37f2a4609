// Stand-in for AppLovin MAX MaxAppOpenAd: plain behaviour, only the members the app calls.
package com.applovin.mediation.ads;

import android.content.Context;

/**
 * One ad unit: loadAd answers on the main looper and makes it ready; showAd shows a ready ad once
 * through AppLovinFullscreenActivity.
 */
public class MaxAppOpenAd extends MaxFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, context);
    }
}
