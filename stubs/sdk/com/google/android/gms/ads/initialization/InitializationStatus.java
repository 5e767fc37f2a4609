// Stand-in for Google Mobile Ads InitializationStatus: plain behaviour, only the members the app calls.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
