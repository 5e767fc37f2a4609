/*
 * Handles the result of one app-open ad request made at position index in the loader's sequence.
 * Both outcomes first cancel the pending timeout message. A result whose index no longer matches
 * the loader's priorIndex is treated as late: it is logged, and a late load is still cached, but
 * the loader is neither advanced nor reported to its callback.
 */
package ads

import adtype.AdType
import com.facebook.appevents.l_2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(private val loader:AdInstanceLoader,private val index:Int):AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loader.handler?.removeMessages(loader.timeoutMessage)
        // For example, a request sent with index 2 after a timeout has moved priorIndex to 3 gives
        // 3 != 2, so the result is late.
        val isTimeout = loader.priorIndex.get() != index
        if (l_2.b) {
            l_2.s(loader.place, AdType.ADMOB_OPEN, "load", "is load failed")
        }
        if (isTimeout) {
            if (l_2.b) {
                l_2.s(loader.place, AdType.ADMOB_OPEN, "load", "index: $index 的广告请求在超时后failed返回")
            }
        } else {
            // Only the current request advances the loader to its next source.
            loader.loadNext()
        }
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        loader.handler?.removeMessages(loader.timeoutMessage)
        val isTimeout = loader.priorIndex.get() != index
        // The ad is cached before the late check, so even a late ad stays available for later use.
        AdCache.instance.putAd(loader.place, CachedAd(AdType.ADMOB_OPEN, appOpenAd, loader.place))
        var message = "is loaded"
        appOpenAd.responseInfo.mediationAdapterClassName?.let {
            message += "; adapter name: $it"
        }
        if (l_2.b) {
            l_2.s(loader.place, AdType.ADMOB_OPEN, "load", message)
        }
        if (isTimeout) {
            if (l_2.b) {
                l_2.s(loader.place, AdType.ADMOB_OPEN, "load", "index: $index 的广告请求在超时后loaded返回，存入缓存，不调用mLoadCallback")
            }
        } else {
            loader.callback?.onAdLoaded()
        }
    }
}
