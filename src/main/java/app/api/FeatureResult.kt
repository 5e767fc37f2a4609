package app.api

/**
 * The outcome of one call: success with its body, or the HTTP code, the server's ApiError and the
 * throwable. data and error are the names the chat screen reads.
 */
class FeatureResult<out T>(
    val success: Boolean,
    val body: T? = null,
    val apiError: ApiError? = null,
    val code: Int? = null,
    val throwable: Throwable? = null
) {
    val data: T? get() = body
    val error: ApiError? get() = apiError
}
