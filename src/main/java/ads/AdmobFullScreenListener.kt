/*
 * Relays AdMob full-screen events for one cached ad to the AdInstance's listeners. A click
 * notifies the callback; when the place's after-click action for this ad type is CLOSE, it also
 * fires onAfterClickClosed and closes the ad activity through AdActivityManager. Showing notifies
 * the callback at once, queues the displayed and reload notifications on the main thread, and
 * passes the type and place to countShow. Dismiss and show failure each map onto one callback
 * method.
 */
package ads

import ads2.AdActivityManager
import app.ads2.AdConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdmobFullScreenListener(val adInstance: AdInstance, val cachedAd: CachedAd) :
    FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        if (com.facebook.appevents.l_2.b) {
           com.facebook.appevents.l_2.s(
                adInstance.placeId,
                cachedAd.adType,
                "show",
                "is clicked"
            )
        }
        adInstance.callback?.onAdClicked()
        // The action is looked up after onAdClicked, so the callback sees the click before any
        // close. The code after this block runs for every action.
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

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        if (com.facebook.appevents.l_2.b) {
           com.facebook.appevents.l_2.s(
                adInstance.placeId,
                cachedAd.adType,
                "show",
                "is closed"
            )
        }
        adInstance.callback?.onAdClosed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        if (com.facebook.appevents.l_2.b) {
           com.facebook.appevents.l_2.s(
                adInstance.placeId,
                cachedAd.adType,
                "show",
                "show failed"
            )
        }
        adInstance.callback?.onAdShowFailed()
    }

    /**
     * Impressions are not forwarded to adInstance.callback.
     */
    override fun onAdImpression() {
        super.onAdImpression()
        if (com.facebook.appevents.l_2.b) {
           com.facebook.appevents.l_2.s(
                adInstance.placeId,
                cachedAd.adType,
                "show",
                "is impression"
            )
        }
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        if (com.facebook.appevents.l_2.b) {
           com.facebook.appevents.l_2.s(adInstance.placeId, cachedAd.adType, "show", "is shown")
        }
        // onAdShown runs during this event, before the posted onAdDisplayed and onReloadNeeded,
        // which wait for the main-thread queue.
        adInstance.callback?.onAdShown(cachedAd.adType)
        AdInstance.postShowCallback(adInstance, cachedAd)
        AdInstance.postLoadCallback(adInstance, cachedAd)
        com.facebook.appevents.l_2.countShow(cachedAd.adType, adInstance.placeId)
    }
}
