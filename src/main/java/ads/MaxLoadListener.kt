/*
 * Listens for the result of one MAX_INST interstitial request at position index. It cancels the
 * timeout and compares index with the loader's priorIndex to tell a current result from a late
 * one. On success it caches the loader's own interstitialAd object rather than the MaxAd it
 * receives. Display, click and hide events are ignored.
 */
package ads

import adtype.AdType
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.facebook.appevents.l_2

class MaxLoadListener(private val loader: AdInstanceLoader,private val index: Int):MaxAdListener {
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        loader.handler?.removeMessages(loader.timeoutMessage)
        val isTimeout = loader.priorIndex.get() != index
        // For example, code 204 with message "No fill" gives "code:204;msg:No fill".
        val errorMessage = "code:${error.code};msg:${error.message}"
        if (l_2.b) {
            l_2.s(loader.place, AdType.MAX_INST, "load", "is load failed: $errorMessage")
        }
        if (isTimeout) {
            if (l_2.b) {
                l_2.s(loader.place, AdType.MAX_INST, "load", "index: $index 的广告请求在超时后failed返回")
            }
        } else {
            // Only a current failure advances the loader.
            loader.loadNext()
        }
    }


    override fun onAdLoaded(ad: MaxAd) {
        loader.handler?.removeMessages(loader.timeoutMessage)
        val isTimeout = loader.priorIndex.get() != index
        // The !! requires loader.interstitialAd to be non-null when this callback arrives, because
        // the cached object comes from the loader and not from the ad parameter.
        AdCache.instance.putAd(loader.place, CachedAd(AdType.MAX_INST, loader.interstitialAd!!, loader.place))
        var message = "is loaded"
        if (l_2.b) {
            l_2.s(loader.place, AdType.MAX_INST, "load", message)
        }
        if (isTimeout) {
            if (l_2.b) {
                l_2.s(loader.place, AdType.MAX_INST, "load", "index: $index 的广告请求在超时后loaded返回，存入缓存，不调用mLoadCallback")
            }
        } else {
            // Late successes skip this, so the callback hears only about the attempt still in
            // progress.
            loader.callback?.onAdLoaded()
        }
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdDisplayed(ad: MaxAd) {

    }

    override fun onAdHidden(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    }
}
