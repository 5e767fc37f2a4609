package adlistener

/**
 * Result of one placement's load chain.
 */
interface AdLoadCallback {
    fun onAdLoaded()

    fun onAdFailedToLoad()

    // The loader reports failure under this name; it is the same event.
    fun onAdFailed() = onAdFailedToLoad()
}
