// Stand-in for Google Mobile Ads ResponseInfo: plain behaviour, only the members the app calls.
package com.google.android.gms.ads;

public class ResponseInfo {
    // No mediation adapter stands behind the stand-in's ads.
    public String getMediationAdapterClassName() {
        return null;
    }
}
