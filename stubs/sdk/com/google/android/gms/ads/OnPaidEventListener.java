// Stand-in for Google Mobile Ads OnPaidEventListener: plain behaviour, only the members the app calls.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
