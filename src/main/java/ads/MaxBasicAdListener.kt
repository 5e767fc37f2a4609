/*
 * Relays AppLovin MAX events for one cached ad to the AdInstance's listeners, with the same click,
 * show and close handling as the AdMob full-screen listener. Load events are ignored, and a
 * display failure only calls onAdShowFailed.
 */
package ads

import ads2.AdActivityManager
import app.ads2.AdConfig
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

class MaxBasicAdListener(val adInstance: AdInstance, val cachedAd: CachedAd) :
    MaxAdListener {
    /**
     * Load results are not acted on by this listener.
     */
    override fun onAdLoaded(ad: MaxAd) {}
    override fun onAdDisplayed(ad: MaxAd) {
        if (com.facebook.appevents.l_2.b) {
           com.facebook.appevents.l_2.s(adInstance.placeId, cachedAd.adType, "show", "is shown")
        }
        // onAdShown and countShow run during this call. onAdDisplayed, the dispatcher runnable and
        // onReloadNeeded run later from the main-thread queue, in that order.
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
    }

    override fun onAdClicked(ad: MaxAd) {
        if (com.facebook.appevents.l_2.b) {
           com.facebook.appevents.l_2.s(adInstance.placeId, cachedAd.adType, "show", "is clicked")
        }
        adInstance.callback?.onAdClicked()
        // If the place's after-click action for this type is CLOSE, the callback hears
        // onAfterClickClosed before AdActivityManager closes the ad activity.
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
