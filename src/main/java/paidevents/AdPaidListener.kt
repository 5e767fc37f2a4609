package paidevents

import ads.AdInstance
import ads.CachedAd
import com.facebook.appevents.l_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Reports the paid value of one shown AdMob ad (kind tells which show path set it).
 */
class AdPaidListener(val kind: Int, val adInstance: AdInstance, val cachedAd: CachedAd) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        if (l_2.b) {
            l_2.s(adInstance.placeId, cachedAd.adType, "paid", "kind: $kind, value: $adValue")
        }
    }
}
