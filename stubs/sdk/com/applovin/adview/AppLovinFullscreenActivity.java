// Stand-in for AppLovin's full-screen ad activity: plain behaviour, only the members the app calls.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Shows one MAX ad: reports displayed (and its revenue) on creation, clicked on a tap of the ad
 * view, and hidden when the screen goes away.
 */
public class AppLovinFullscreenActivity extends Activity {
    private static MaxAd pendingAd;
    private static MaxAdListener pendingListener;
    private static MaxAdRevenueListener pendingRevenue;

    private MaxAd ad;
    private MaxAdListener listener;

    // Called by the MAX ad objects' showAd; the screen takes the ad and listeners on creation.
    public static void start(Context from, MaxAd ad, MaxAdListener listener, MaxAdRevenueListener revenue) {
        pendingAd = ad;
        pendingListener = listener;
        pendingRevenue = revenue;
        Intent intent = new Intent(from, AppLovinFullscreenActivity.class);
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = pendingAd;
        listener = pendingListener;
        MaxAdRevenueListener revenue = pendingRevenue;
        pendingAd = null;
        pendingListener = null;
        pendingRevenue = null;
        FrameLayout adView = new FrameLayout(this);
        adView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(ad);
        });
        setContentView(adView);
        if (listener != null) listener.onAdDisplayed(ad);
        if (revenue != null) revenue.onAdRevenuePaid(ad);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) listener.onAdHidden(ad);
        listener = null;
    }
}
