// Stand-in for the Mintegral SDK's splash handler. There is no ad network here, so a load answers
// "no fill" and a show answers "not loaded", both on the main looper.
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class MBSplashHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public void preLoad() {
        main.post(() -> {
            if (loadListener != null) loadListener.onLoadFailed("no fill");
        });
    }

    public void preLoadByToken(String token) {
        preLoad();
    }

    public void show(ViewGroup container) {
        main.post(() -> {
            if (showListener != null) showListener.onShowFailed("not loaded");
        });
    }

    public void onDestroy() {
        loadListener = null;
        showListener = null;
    }
}
