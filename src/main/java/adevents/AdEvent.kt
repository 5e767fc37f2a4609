package adevents

import adtypes.AdType

/**
 * One event of a shown ad: "displayed", or "reload" when the place wants a new ad.
 */
data class AdEvent(val name: String, val placeId: String, val adType: AdType?)
