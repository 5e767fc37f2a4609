/*
 * Handles the result of one interstitial request made at position index in the loader's sequence.
 * It works the same way as the app-open callback. The timeout is cancelled on either outcome. A
 * late result is one whose index differs from the loader's priorIndex. A late failure is only
 * logged, and a late success is cached without calling loader.callback.
 */
package ads

import adtype.AdType
import com.facebook.appevents.l_2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(private val loader:AdInstanceLoader,private val index:Int):InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        loader.handler?.removeMessages(loader.timeoutMessage)//首先移除广告超时消息
        // If priorIndex was reset to -1 by a poll, or moved on by a timeout, this result belongs
        // to an abandoned attempt.
        val isTimeout = loader.priorIndex.get() != index
        if (l_2.b) {
            l_2.s(loader.place, AdType.ADMOB_INST, "load", "is load failed")
        }
        if (isTimeout) {
            if (l_2.b) {
                l_2.s(loader.place, AdType.ADMOB_INST, "load", "index: $index 的广告请求在超时后failed返回")
            }
        } else {
            // A current failure moves straight on to the next source instead of waiting for the
            // timeout.
            loader.loadNext()
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        super.onAdLoaded(ad)
        loader.handler?.removeMessages(loader.timeoutMessage)
        val isTimeout = loader.priorIndex.get() != index
        // The ad is stored under loader.place whether or not it arrived late.
        AdCache.instance.putAd(loader.place, CachedAd(AdType.ADMOB_INST, ad, loader.place))
        var message = "is loaded"
        ad.responseInfo.mediationAdapterClassName?.let {
            message += "; adapter name: $it"
        }
        if (l_2.b) {
            l_2.s(loader.place, AdType.ADMOB_INST, "load", message)
        }
        if (isTimeout) {
            if (l_2.b) {
                l_2.s(loader.place, AdType.ADMOB_INST, "load", "index: $index 的广告请求在超时后loaded返回，存入缓存，不调用mLoadCallback")
            }
        } else {
            loader.callback?.onAdLoaded()
        }
    }
}
