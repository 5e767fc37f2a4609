/*
 * Wraps one loaded ad object from AdMob or AppLovin MAX with its type, place and load time, and
 * decides whether it may still be shown. isValid combines an age limit with a readiness check for
 * each type. MAX ads report isReady, while AdMob ads count as loaded when the object casts to the
 * expected class.
 */
package ads

import adtypes.AdType
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

class CachedAd(adType: AdType, ad: Any, placeId: String) {
    val placeId: String
    @JvmField val adType: AdType
    var loadedAt: Long
    val ad: Any?
    val shortTtl: Long = 3600000L
    /**
     * Ages are in milliseconds: shortTtl is one hour, used for interstitials, and longTtl is four
     * hours, used for open ads.
     */
    val longTtl: Long = 14400000L

    init {
        this.adType = adType
        this.ad = ad
        this.placeId = placeId
        // Set here from the wall clock; isValid compares the current time against it.
        loadedAt = System.currentTimeMillis()
    }

    val isValid: Boolean
        get() {
            if (ad == null) return false
            // Example: an open ad loaded 2 hours ago has an age of 7,200,000 ms, under 14,400,000,
            // so it is fresh; an interstitial of the same age fails the 3,600,000 limit.
            val timeIsValid: Boolean = if (adType === AdType.ADMOB_OPEN || adType === AdType.MAX_OPEN) {
                (System.currentTimeMillis() - loadedAt < longTtl)
            } else {
                (System.currentTimeMillis() - loadedAt < shortTtl)
            }
            if (adType === AdType.ADMOB_INST) {
                var isLoaded: Boolean
                var id = ""
                // A failed cast to InterstitialAd lands in the catch and marks the ad not loaded,
                // so the exception does not leave isValid.
                try {
                    id = (ad as InterstitialAd).adUnitId
                    isLoaded = true
                } catch (ex: Exception) {
                    isLoaded = false
                }
                if (com.facebook.appevents.l_2.b) {
                   com.facebook.appevents.l_2.t(
                        adType,
                        "cache",
                        "isValid: isLoaded = $isLoaded, notExpire = $timeIsValid, id = $id"
                    )
                }
                return isLoaded && timeIsValid
            } else if (adType === AdType.MAX_INST) {
                // Readiness comes from the MAX SDK's isReady, so the SDK can make an ad invalid
                // even inside its age limit.
                val isReady = (ad as MaxInterstitialAd).isReady
                val id = ad.adUnitId
                if (com.facebook.appevents.l_2.b) {
                   com.facebook.appevents.l_2.t(
                        adType,
                        "cache",
                        "isValid: isReady = $isReady, notExpire = $timeIsValid, id = $id"
                    )
                }
                return isReady && timeIsValid
            } else if (adType === AdType.ADMOB_OPEN) {
                var isLoaded: Boolean
                var id = ""
                try {
                    id = (ad as AppOpenAd).adUnitId
                    isLoaded = true
                } catch (ex: Exception) {
                    isLoaded = false
                }
                if (com.facebook.appevents.l_2.b) {
                   com.facebook.appevents.l_2.t(
                        adType,
                        "cache",
                        "isValid: isLoaded = $isLoaded, notExpire = $timeIsValid, id = $id"
                    )
                }
                return isLoaded && timeIsValid
            } else if (adType === AdType.MAX_OPEN) {
                val isReady = (ad as MaxAppOpenAd).isReady
                val id = ad.adUnitId
                if (com.facebook.appevents.l_2.b) {
                   com.facebook.appevents.l_2.t(
                        adType,
                        "cache",
                        "isValid: isReady = $isReady, notExpire = $timeIsValid, id = $id"
                    )
                }
                return isReady && timeIsValid
            }
            // Any type other than the four handled above is never valid.
            return false
        }
}
