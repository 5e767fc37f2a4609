// Stand-in for Google Mobile Ads AdActivity (the full-screen ad screen): plain behaviour, only the members the app calls.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Shows one full-screen ad: reports shown (and its paid value) on creation, clicked on a tap of
 * the ad view, and dismissed when the screen goes away.
 */
public class AdActivity extends Activity {
    private static FullScreenContentCallback pendingCallback;
    private static OnPaidEventListener pendingPaid;

    private FullScreenContentCallback callback;

    // Called by the ad objects' show(Activity); the screen takes the callbacks on creation.
    public static void start(Activity from, FullScreenContentCallback callback, OnPaidEventListener paid) {
        pendingCallback = callback;
        pendingPaid = paid;
        from.startActivity(new Intent(from, AdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pendingCallback;
        OnPaidEventListener paid = pendingPaid;
        pendingCallback = null;
        pendingPaid = null;
        FrameLayout adView = new FrameLayout(this);
        adView.setOnClickListener(v -> {
            if (callback != null) callback.onAdClicked();
        });
        setContentView(adView);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (paid != null) paid.onPaidEvent(new AdValue());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callback != null) callback.onAdDismissedFullScreenContent();
        callback = null;
    }
}
