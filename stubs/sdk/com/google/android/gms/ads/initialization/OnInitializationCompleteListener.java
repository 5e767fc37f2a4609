// Stand-in for Google Mobile Ads OnInitializationCompleteListener: plain behaviour, only the members the app calls.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
