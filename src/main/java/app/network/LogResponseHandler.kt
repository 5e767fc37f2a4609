/*
 * Routes an ApiResponse-typed FeatureResult to success or failure logging, with the same shape as
 * FeedbackResponseHandler. It is a stateless callback object and stores nothing.
 */
package app.network

import app.analytics.Analytics
import app.api.ApiResponse
import app.api.FeatureResult
import com.smart.tools.ai.assistant.helper.ChatApp
import java.util.HashMap
import java.util.LinkedHashMap

private fun logFeedbackSuccess() {
    val mode = Analytics.mode
    val app = ChatApp.instance
    ChatApp.Companion.appContext()
    LinkedHashMap<String, String>()
}

/**
 * Builds error entries with "-666" for a null apiError or code; exceptions are caught and dropped.
 */
private fun logFeedbackFailure(result: FeatureResult<*>) {
    try {
        val map = HashMap<String, String>()
        map.put("param_api_error_code", (result.apiError?.code ?: -666).toString())
        map.put("param_api_code", (result.code ?: -666).toString())
        map.put("param_api_error", result.throwable.toString())
        val mode = Analytics.mode
        val app = ChatApp.instance
        ChatApp.Companion.appContext()
    } catch (_: Exception) {}
}

object LogResponseHandler : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val result = p1 as FeatureResult<*>
        if (result.success) {
            // The cast accepts null, but a body of another type throws ClassCastException.
            val body = result.body as ApiResponse?
            logFeedbackSuccess()
        } else {
            logFeedbackFailure(result)
        }
    }
}
