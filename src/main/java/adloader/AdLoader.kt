package adloader

import adevents.AdEvent
import adtypes.AdType

interface AdLoader {
    /**
     * Events of an AdInstance after its ad is shown; both reach onEvent unless overridden.
     */
    interface LoadCallback {
        fun onAdDisplayed(placeId: String) = onEvent(AdEvent("displayed", placeId, null))

        fun onReloadNeeded(placeId: String, adType: AdType) = onEvent(AdEvent("reload", placeId, adType))

        fun onEvent(event: AdEvent) {}
    }
}
