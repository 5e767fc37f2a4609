/*
 * Relays AppLovin MAX interstitial events for one cached ad to the AdInstance's listeners, adding
 * interval bookkeeping to the basic MAX handling. On display it stamps AdLimiter.lastInstShowTime
 * when the place's config enables the show interval; AdValidator checks the same flag before
 * calling AdLimiter.isInstShowIntervalPassed. On hide it clears AdActivityManager's isShowing
 * after notifying the callback.
 */
package ads

import ads2.AdActivityManager
import app.ads2.AdConfig
import app.ads2.AdLimiter
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

class MaxInterstitialListener(val adInstance: AdInstance, val cachedAd: CachedAd) :
    MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {}
    override fun onAdDisplayed(ad: MaxAd) {
        if (com.facebook.appevents.l_2.b) {
           com.facebook.appevents.l_2.s(adInstance.placeId, cachedAd.adType, "show", "is shown")
        }
        if (adInstance.mConfig.showIntervalEnable) {
            // The time is stamped before any callback runs, so listeners reacting to onAdShown
            // already see the new time.
            AdLimiter.lastInstShowTime = System.currentTimeMillis()
        }
        adInstance.callback?.onAdShown(cachedAd.adType)
        AdInstance.postShowCallback(adInstance, cachedAd)
        AdInstance.postLoadCallback(adInstance, cachedAd)
        com.facebook.appevents.l_2.countShow(cachedAd.adType, adInstance.placeId)
    }

    override fun onAdHidden(ad: MaxAd) {
        if (com.facebook.appevents.l_2.b) {
           com.facebook.appevents.l_2.s(adInstance.placeId, cachedAd.adType, "show", "is closed")
        }
        adInstance.callback?.onAdClosed()
        // isShowing is cleared after onAdClosed, so the callback still sees it as true while it
        // runs.
        AdActivityManager.getInstance().isShowing = false
    }

    override fun onAdClicked(ad: MaxAd) {
        if (com.facebook.appevents.l_2.b) {
           com.facebook.appevents.l_2.s(adInstance.placeId, cachedAd.adType, "show", "is clicked")
        }
        adInstance.callback?.onAdClicked()
        // A CLOSE action closes the ad activity right after onAfterClickClosed; other actions skip
        // that step.
        val afterAction = adInstance.mConfig.actionFor(cachedAd.adType)
        if (afterAction == AdConfig.AfterAction.CLOSE) {
            if (com.facebook.appevents.l_2.b) {
               com.facebook.appevents.l_2.s(
                    adInstance.placeId,
                    cachedAd.adType,
                    "show",
                    "onAfterClickClosed"
                )
            }
            adInstance.callback?.onAfterClickClosed()
            AdActivityManager.getInstance().close()
        }
        if (com.facebook.appevents.l_2.b) {
           com.facebook.appevents.l_2.s(
                adInstance.placeId,
                cachedAd.adType,
                "show",
                "afterClick: $afterAction"
            )
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        adInstance.callback?.onAdShowFailed()
    }
}
