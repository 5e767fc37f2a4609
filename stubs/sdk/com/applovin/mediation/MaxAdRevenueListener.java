// Stand-in for AppLovin MAX MaxAdRevenueListener: plain behaviour, only the members the app calls.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
