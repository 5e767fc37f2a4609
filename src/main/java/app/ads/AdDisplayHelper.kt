/*
 * Picks the first of three interstitial placements that AdValidator allows and shows a cached
 * full-screen ad for it. showInstAd checks the global enable switch and the interstitial interval,
 * then walks the placement's configured ad types and takes an ad out of AdCache. Interstitials
 * fall back to the "substitute" slot. The ad is rejected if it is invalid or past its TTL;
 * otherwise it goes to the AdMob or AppLovin MAX SDK with paid-event and show listeners attached.
 * Each gate or cache rejection calls onAdFinished so the caller's flow can continue without an ad.
 */
package app.ads

import adevents.AdEvent
import adlisteners.AdEventListener
import adlisteners.AdListener
import ads.AdCache
import ads.AdInstance
import ads.AdShowCallback
import ads.AdValidator
import ads.AdmobFullScreenListener
import ads.CachedAd
import ads.MaxBasicAdListener
import ads.MaxInterstitialListener
import adtypes.AdType
import android.app.Activity
import android.text.TextUtils
import android.util.Log
import app.ads2.AdLimiter
import com.facebook.appevents.l_2
import com.google.android.gms.ads.interstitial.InterstitialAd
import paidevents.AdPaidListener
import placeconfig.PlaceConfigs
import revenue.AdRevenueListener

object AdDisplayHelper {

    /**
     * True when any of the three placements passes AdValidator.canShow, checked in the same order
     * showInstAd uses.
     */
    fun isInstEnabled(): Boolean {
        return AdValidator.canShow("inst_1") || AdValidator.canShow("inst_2") || AdValidator.canShow("inst_3")
    }

    fun showInstAd(act: Activity, callback: AdListener?) {
        // Priority order is inst_1, inst_2, inst_3; the empty string means none passed, and the
        // isEmpty test below then goes straight to onAdFinished.
        val adId = when {
            AdValidator.canShow("inst_1") -> "inst_1"
            AdValidator.canShow("inst_2") -> "inst_2"
            AdValidator.canShow("inst_3") -> "inst_3"
            else -> ""
        }

        if (!TextUtils.isEmpty(adId)) {
            // The event listener is empty; results reach the caller only through
            // adInstance.callback.
            val adInstance = AdInstance(act, adId, callback, object : AdEventListener {
                override fun onEvent(event: AdEvent) {
                }
            })

            // The global switch is checked before the interval and the cache, so when it is off no
            // cached ad is taken.
            if (!AdLimiter.isAdEnabled()) {
                if (l_2.b) {
                    Log.d("", "${adInstance.placeId} show ${"广告开关未打开，ad_enable为false"}")
                }
                adInstance.callback?.onAdFinished()
                return
            }
            if (l_2.b) {
                Log.d("", "${adInstance.placeId} show showIntervalEnable: ${adInstance.config.showIntervalEnable}")
            }
            // The interval gate applies only when the placement config enables it; otherwise
            // showing proceeds regardless of the time since the last interstitial.
            if (!adInstance.config.showIntervalEnable || AdLimiter.isInstShowIntervalPassed()) {
                val cache = AdCache.getInstance()
                var cachedAd: CachedAd? = null
                val p = PlaceConfigs.of(adInstance.placeId)
                // Ad types are tried in config order and the loop stops at the first hit. remove()
                // takes the ad out of the cache, so it is consumed even if it is later rejected as
                // invalid or expired. For example, with types [ADMOB_INST, MAX_INST] and no AdMob
                // entry for the placement or the substitute key, the MAX cache is tried next.
                for (adType in p.adTypes()) {
                    when (adType) {
                        AdType.ADMOB_INST -> {
                            // Interstitials fall back to the shared "substitute" key when the
                            // placement has no entry of its own; the app-open types below have no
                            // such fallback.
                            cachedAd = cache.admobInterstitials.remove(adInstance.placeId)
                            if (cachedAd == null) {
                                cachedAd = cache.admobInterstitials.remove("substitute")
                                if (cachedAd != null) {
                                    if (l_2.b) {
                                        Log.d("", "${adInstance.placeId} cache ${"使用了替补广告位广告"}")
                                    }
                                }
                            }
                        }
                        AdType.MAX_INST -> {
                            cachedAd = cache.maxInterstitials.remove(adInstance.placeId)
                            if (cachedAd == null) {
                                cachedAd = cache.maxInterstitials.remove("substitute")
                                if (cachedAd != null) {
                                    if (l_2.b) {
                                        Log.d("", "${adInstance.placeId} cache ${"使用了替补广告位广告"}")
                                    }
                                }
                            }
                        }
                        AdType.ADMOB_OPEN -> { cachedAd = cache.admobAppOpens.remove(adInstance.placeId); }
                        AdType.MAX_OPEN -> { cachedAd = cache.maxAppOpens.remove(adInstance.placeId); }
                        else -> {}
                    }
                    if (cachedAd != null) break
                }

                // No configured type yielded an ad, so the caller is told to carry on.
                if (cachedAd == null) {
                    if (l_2.b) {
                        if (l_2.b) {
                            Log.d("", "${adInstance.placeId} show ${"ad not show, no cache!"}")
                        }
                    }
                    adInstance.callback?.onAdFinished()
                    return
                }


                if (!cachedAd.isValid) {
                    if (l_2.b) {
                        l_2.s(adInstance.placeId, cachedAd.adType, "show", "ad not show, invalid!")
                    }
                    adInstance.callback?.onAdFinished()
                    return
                }

                // App-open ads are checked against longTtl and the others against shortTtl, with
                // age measured in milliseconds from loadedAt. Example: loaded at 1000, now 5000,
                // shortTtl 3000 gives an age of 4000, which is over 3000, so an interstitial is
                // expired; an age exactly equal to the TTL still passes.
                val isAppOpen = cachedAd.adType == AdType.ADMOB_OPEN || cachedAd.adType == AdType.MAX_OPEN
                val isExpired = if (isAppOpen) {
                    System.currentTimeMillis() - cachedAd.loadedAt > cachedAd.longTtl
                } else {
                    System.currentTimeMillis() - cachedAd.loadedAt > cachedAd.shortTtl
                }
                if (isExpired) {
                    if (l_2.b) {
                        l_2.s(adInstance.placeId, cachedAd.adType, "show", "ad not show, expired!")
                    }
                    adInstance.callback?.onAdFinished()
                    return
                }

                // Dispatch uses the cached entry's own type, which can come from the loop's last
                // hit. If an as? cast fails, ad is null and the ?. calls are skipped.
                when (cachedAd.adType) {
                    AdType.ADMOB_INST -> {
                        if (l_2.b) {
                            l_2.s(adInstance.placeId, cachedAd.adType, "show", "showAdmobInst...")
                        }
                        val ad = cachedAd.ad as? InterstitialAd
                        // Listeners are attached before show, so that paid and full-screen events
                        // from this display reach the AdInstance and the cached entry.
                        ad?.setOnPaidEventListener(AdPaidListener(3, adInstance, cachedAd))
                        ad?.setFullScreenContentCallback(AdShowCallback(adInstance, cachedAd))
                        val activity = adInstance.activity
                        // AdMob's show needs an Activity; without one the caller is told the ad
                        // finished.
                        if (activity != null) {
                            ad?.show(activity)
                        } else {
                            if (l_2.b) {
                                l_2.s(adInstance.placeId, cachedAd.adType, "show", "is show failed, activity is null")
                            }
                            adInstance.callback?.onAdFinished()
                        }
                    }
                    AdType.MAX_INST -> {
                        if (l_2.b) {
                            l_2.s(adInstance.placeId, cachedAd.adType, "show", "show...")
                        }
                        val ad = cachedAd.ad as? com.applovin.mediation.ads.MaxInterstitialAd
                        ad?.setRevenueListener(AdRevenueListener(6, adInstance, cachedAd))
                        ad?.setListener(MaxInterstitialListener(adInstance, cachedAd))
                        // MAX shows using the placement name stored on the cached entry, which
                        // differs from adInstance.placeId when the substitute ad was taken.
                        ad?.showAd(cachedAd.placeId)
                    }
                    AdType.ADMOB_OPEN -> {
                        if (l_2.b) {
                            l_2.s(adInstance.placeId, cachedAd.adType, "show", "show...")
                        }
                        val ad = cachedAd.ad as? com.google.android.gms.ads.appopen.AppOpenAd
                        ad?.setOnPaidEventListener(
                            AdPaidListener(6, adInstance, cachedAd)
                        )
                        ad?.setFullScreenContentCallback(AdmobFullScreenListener(adInstance, cachedAd))
                        val activity = adInstance.activity
                        if (activity != null) {
                            ad?.show(activity)
                        } else {
                            if (l_2.b) {
                                l_2.s(adInstance.placeId, cachedAd.adType, "show", "is show failed, activity is null")
                            }
                        }
                    }
                    AdType.MAX_OPEN -> {
                        if (l_2.b) {
                            l_2.s(adInstance.placeId, cachedAd.adType, "show", "show...")
                        }
                        val ad = cachedAd.ad as? com.applovin.mediation.ads.MaxAppOpenAd
                        ad?.setRevenueListener(
                            AdRevenueListener(6, adInstance, cachedAd)
                        )
                        ad?.setListener(MaxBasicAdListener(adInstance, cachedAd))
                        ad?.showAd(cachedAd.placeId)
                    }
                    else -> {}
                }
            } else {
                // The interval has not passed: report finished without touching the cache.
                if (l_2.b) {
                    Log.d("", "${adInstance.placeId} show ${"ad show failed, outOfInstInterval is false"}")
                }
                adInstance.callback?.onAdFinished()
            }
        } else {
            // No placement holds a showable ad (none cached, invalid, or the interval not passed).
            callback?.onAdFinished()
        }
    }
}
