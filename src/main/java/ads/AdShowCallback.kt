package ads

import app.ads2.AdConfig
import app.ads2.AdLimiter
import ads2.AdActivityManager
import com.facebook.appevents.l_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Full-screen callback for one shown cached ad. Events are forwarded to the owner's callback,
 * which may be null.
 */
class AdShowCallback(val owner: AdInstance, val adHolder: CachedAd) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        if (l_2.b) {
            l_2.s(owner.placeId, adHolder.adType, "show", "is shown")
        }
        val cfg = owner.mConfig
        // The show time is stored only when this place enables the show interval. Otherwise this
        // callback leaves the stored time unchanged.
        if (cfg.showIntervalEnable) {
            AdLimiter.lastInstShowTime = System.currentTimeMillis()
        }
        if (owner.callback != null) {
            owner.callback?.onAdShown(adHolder.adType)
        }
        // Both callbacks are posted on every show, after the callback has received onAdShown.
        AdInstance.postShowCallback(owner, adHolder)
        AdInstance.postLoadCallback(owner, adHolder)
        l_2.countShow(adHolder.adType, owner.placeId)
    }

    override fun onAdClicked() {
        super.onAdClicked()
        if (l_2.b) {
            l_2.s(owner.placeId, adHolder.adType, "show", "is clicked")
        }
        owner.callback?.onAdClicked()
        val cfg = owner.mConfig
        val after: AdConfig.AfterAction =
            cfg.actionFor(adHolder.adType)
        // When CLOSE is configured for this type, a click also tells the callback and closes the
        // AdActivityManager screen before the afterClick log.
        if (after == AdConfig.AfterAction.CLOSE) {
            if (l_2.b) {
                l_2.s(owner.placeId, adHolder.adType, "show", "onAfterClickClosed")
            }
            owner.callback?.onAfterClickClosed()
            AdActivityManager.getInstance().close()
        }
        if (l_2.b) {
            l_2.s(owner.placeId, adHolder.adType, "show", "afterClick: $after")
        }
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        if (l_2.b) {
            l_2.s(owner.placeId, adHolder.adType, "show", "is closed")
        }
        owner.callback?.onAdClosed()
        // Set on every dismissal, whatever the listener did.
        AdActivityManager.getInstance().wasPaused = true
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        if (l_2.b) {
            l_2.s(owner.placeId, adHolder.adType, "show", "show failed")
        }
        owner.callback?.onAdShowFailed()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        if (l_2.b) {
            l_2.s(owner.placeId, adHolder.adType, "show", "is impression")
        }
    }
}
