/*
 * Keeps loaded full-screen ads in four maps keyed by place id, one map per ad type, held by one
 * lazily built shared instance. putAd files an ad into the map that matches its adType. getAd
 * walks the place's configured type list in order and returns the first hit. Interstitial lookups
 * can fall back to the entry stored under "substitute", but open-ad lookups cannot.
 */
package ads

import adtypes.AdType
import configs.AdConfigs

class AdCache {
    val admobInterstitials: LinkedHashMap<String, CachedAd> = LinkedHashMap<String, CachedAd>()
    val maxInterstitials: LinkedHashMap<String, CachedAd> = LinkedHashMap<String, CachedAd>()
    val admobOpens: LinkedHashMap<String, CachedAd> = LinkedHashMap<String, CachedAd>()
    val maxOpens: LinkedHashMap<String, CachedAd> = LinkedHashMap<String, CachedAd>()
    /**
     * Alias of admobOpens: both names return the same map object, so a write through either name
     * is seen through both.
     */
    val admobAppOpens: LinkedHashMap<String, CachedAd> get() = admobOpens
    val maxAppOpens: LinkedHashMap<String, CachedAd> get() = maxOpens

    /**
     * Example: for types [MAX_INST, ADMOB_INST] with fallback on, a MAX substitute is returned
     * ahead of an AdMob entry for the place itself, because config order decides. The result is
     * null for an empty type list or when nothing matches.
     */
    fun getAd(placeId: String, fallbackToSubstitute: Boolean): CachedAd? {
        var cachedAd: CachedAd? = null
        val adTypes = AdConfigs.load(placeId).getAdTypes()
        for (type in adTypes) {
            if (type === AdType.ADMOB_INST) {
                cachedAd = admobInterstitials[placeId]
                if (fallbackToSubstitute && cachedAd == null) {
                    cachedAd = admobInterstitials["substitute"]
                }
            } else if (type === AdType.MAX_INST) {
                cachedAd = maxInterstitials[placeId]
                if (fallbackToSubstitute && cachedAd == null) {
                    cachedAd = maxInterstitials["substitute"]
                }
            } else if (type === AdType.ADMOB_OPEN) {
                cachedAd = admobOpens[placeId]
            } else if (type === AdType.MAX_OPEN) {
                cachedAd = maxOpens[placeId]
            }
            if (cachedAd!= null) break
        }

        return cachedAd
    }

    fun putAd(placeId: String, cachedAd: CachedAd) {
        // Ads of any other type are dropped without notice, and an existing entry for the same
        // place and type is replaced.
        when (cachedAd.adType) {
            AdType.ADMOB_INST -> admobInterstitials[placeId] = cachedAd
            AdType.MAX_INST -> maxInterstitials[placeId] = cachedAd
            AdType.ADMOB_OPEN -> admobOpens[placeId] = cachedAd
            AdType.MAX_OPEN -> maxOpens[placeId] = cachedAd
            else -> {}
        }
    }

    companion object {
        /**
         * The SYNCHRONIZED lazy builds the cache once, even if several threads ask for it first;
         * getInstance and instance both read that one value.
         */
        @JvmField
        val instanceHolder: Lazy<AdCache> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdCache() }

        @JvmStatic
        fun getInstance(): AdCache {
            return instanceHolder.value
        }

        val instance: AdCache
            @JvmName("instance") get() = instanceHolder.value
    }
}
