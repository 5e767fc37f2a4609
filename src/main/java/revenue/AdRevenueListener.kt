package revenue

import ads.AdInstance
import ads.CachedAd
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.facebook.appevents.l_2

/**
 * Reports the revenue of one shown MAX ad (kind tells which show path set it).
 */
class AdRevenueListener(val kind: Int, val adInstance: AdInstance, val cachedAd: CachedAd) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        if (l_2.b) {
            l_2.s(adInstance.placeId, cachedAd.adType, "revenue", "kind: $kind, ad: $ad")
        }
    }
}
