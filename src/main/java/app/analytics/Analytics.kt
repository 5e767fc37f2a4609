package app.analytics

/**
 * The analytics mode the response handlers read before logging.
 */
object Analytics {
    val mode: Int = 0
}
