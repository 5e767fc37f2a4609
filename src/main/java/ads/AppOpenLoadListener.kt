/*
 * Handles the result of one MAX app-open request that AdInstanceLoader issued for the layer at
 * index. Both load callbacks first cancel the loader's pending timeout, then compare index with
 * priorIndex to see whether this is still the current attempt. A loaded ad is cached under the
 * place either way, but only a current one reaches the callback. A current failure tries the next
 * layer, and a stale one is dropped. Display, hide and click events are ignored.
 */
package ads

import adtype.AdType
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.facebook.appevents.l_2

class AppOpenLoadListener(
    val loader: AdInstanceLoader,
    val index: Int,
) : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        loader.handler?.removeMessages(
            loader.timeoutMessage
        )
        // The loader has already moved past this request (e.g. after a timeout)
        val overTime = loader.priorIndex.get() != index
        val cache = AdCache.getInstance()
        // Wraps loader.appOpenAd, the instance created for the latest MAX_OPEN attempt, rather
        // than the ad argument.
        val cachedAd = CachedAd(
            AdType.MAX_OPEN, loader.appOpenAd!!, loader.place
        )
        cache.putAd(loader.place, cachedAd)
        if (l_2.b) {
            l_2.s(loader.place, AdType.MAX_OPEN, "load", "is loaded")
        }
        if (overTime) {
            if (l_2.b) {
                l_2.s(
                    loader.place, AdType.MAX_OPEN, "load",
                    "index: $index 的广告请求在超时后loaded返回，存入缓存，不调用mLoadCallback"
                )
            }
            return
        }
        loader.callback?.onAdLoaded()
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        loader.handler?.removeMessages(
            loader.timeoutMessage
        )
        val overTime = loader.priorIndex.get() != index
        val msg = StringBuilder()
            .append("code:")
            .append(error.code)
            .append(";msg:")
            .append(error.message)
            .toString()
        if (l_2.b) {
            l_2.s(
                loader.place,
                AdType.MAX_OPEN, "load", "is load failed: $msg"
            )
        }
        if (overTime) {
            if (l_2.b) {
                l_2.s(
                    loader.place, AdType.MAX_OPEN, "load",
                    "index: $index 的广告请求在超时后failed返回"
                )
            }
            return
        }
        // Only a current failure continues the chain; the stale case returned above so it cannot
        // advance priorIndex a second time.
        loader.loadNext()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    }
}
