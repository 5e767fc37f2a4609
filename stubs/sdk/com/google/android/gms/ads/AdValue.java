// Stand-in for Google Mobile Ads AdValue: plain behaviour, only the members the app calls.
package com.google.android.gms.ads;

public class AdValue {
}
