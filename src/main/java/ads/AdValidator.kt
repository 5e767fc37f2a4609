/*
 * Decides whether a place may show an ad now. It needs a cached ad for the place that is still
 * valid and, when the config enables it, a passed interstitial show interval.
 */
package ads

import android.util.Log
import app.ads2.AdLimiter
import configs.AdConfigs

object AdValidator {
    @JvmStatic
    fun canShow(placeId: String): Boolean {
        val cache = AdCache.getInstance()
        // false here, so a "substitute" interstitial never makes a place showable.
        val cachedAd = cache.getAd(placeId, false)
        if (cachedAd == null) {
            return false
        }
        val isCacheValid: Boolean = cachedAd.isValid
        val config = AdConfigs.load(placeId)
        var outInstInterval = true
        if (config.showIntervalEnable) {
            outInstInterval = AdLimiter.isInstShowIntervalPassed()
        }
        if (com.facebook.appevents.l_2.b) {
            val info = "isValid: $isCacheValid; outInstInterval: $outInstInterval"
            if (com.facebook.appevents.l_2.b) {
                Log.d("LOLAds-inst", "$placeId canShow $info")
            }
        }
        return isCacheValid && outInstInterval
    }

    @JvmStatic
    fun isAdReady(placeId: String): Boolean = canShow(placeId)
}
