package ads

import adtypes.AdType

/**
 * The caller's side of one ad: every event has a no-op default, so each caller overrides only what
 * it needs. The typed forms fall back on the untyped ones, so a caller may override either.
 */
interface AdListener {
    fun onAdLoaded() {}

    fun onAdLoaded(adType: AdType) = onAdLoaded()

    fun onAdFailedToLoad() {}

    fun onAdImpression() {}

    fun onAdShown() {}

    fun onAdShown(adType: AdType) = onAdShown()

    fun onAdClicked() {}

    fun onAdClosed() {}

    fun onAfterClickClosed() {}

    fun onAdShowFailed() {}

    fun onAdFinished() {}

    fun onAdError() {}

    fun onAdHidden() {}
}
