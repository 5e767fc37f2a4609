// Stand-in for AppLovin MAX MaxAd: plain behaviour, only the members the app calls.
package com.applovin.mediation;

public interface MaxAd {
}
