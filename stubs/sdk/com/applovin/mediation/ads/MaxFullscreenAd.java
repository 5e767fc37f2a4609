// Stand-in for what AppLovin MAX's full-screen ads (MaxInterstitialAd, MaxAppOpenAd) share: plain behaviour.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

/**
 * One ad unit: loadAd answers on the main looper and makes it ready; showAd shows a ready ad once
 * through AppLovinFullscreenActivity.
 */
abstract class MaxFullscreenAd {
    private final String adUnitId;
    private final Context context;
    private final MaxAd ad;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    MaxFullscreenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
        this.ad = new MaxAd() {
            @Override
            public String toString() {
                return "MaxAd{" + adUnitId + "}";
            }
        };
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    // A blank ad unit id can never fill.
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError(-1, "Invalid ad unit id"));
                return;
            }
            ready = true;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void showAd(String placement) {
        if (!ready) {
            if (listener != null) listener.onAdDisplayFailed(ad, new MaxError(-24, "Ad not ready"));
            return;
        }
        ready = false;
        AppLovinFullscreenActivity.start(context, ad, listener, revenueListener);
    }
}
