// Stand-in for Google Mobile Ads AdRequest: plain behaviour, only the members the app calls.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
