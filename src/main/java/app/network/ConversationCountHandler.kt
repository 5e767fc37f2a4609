/*
 * Handles the conversation count response as a stateless (Any?) -> Unit callback. On success, a
 * non-null body has its seven gift and usage counters copied into PrefsStore before success
 * logging runs. A null body skips the writes but still logs. On failure only failure logging runs.
 * The argument must be a FeatureResult, or the cast throws.
 */
package app.network

import app.analytics.Analytics
import app.api.FeatureResult
import app.prefs.PrefsStore
import com.smart.tools.ai.assistant.helper.ChatApp
import com.smart.tools.ai.assistant.helper.network.model.ConversationCountResponse
import java.util.HashMap
import java.util.LinkedHashMap

private fun logConversationCountSuccess() {
    val mode = Analytics.mode
    val app = ChatApp.instance
    ChatApp.Companion.appContext()
    LinkedHashMap<String, String>()
}

/**
 * A null apiError or code is written as "-666", and any exception here is swallowed so failure
 * handling cannot throw.
 */
private fun logConversationCountFailure(result: FeatureResult<*>) {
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

object ConversationCountHandler : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val result = p1 as FeatureResult<*>
        if (result.success) {
            val body = result.body as ConversationCountResponse?
            if (body != null) {
                val prefs = PrefsStore
                // putInt2 takes the value first and the key second.
                prefs.putInt2(body.newUserGiftCount, "new_user_gift_count")
                prefs.putInt2(body.dailyGiftCount, "daily_gift_count")
                prefs.putInt2(body.dailyShouldGiftCount, "daily_should_gift_count")
                prefs.putInt2(body.incentiveMsgCount, "incentive_msg_count")
                prefs.putInt2(body.newUserGiftUsed, "new_user_gift_used")
                prefs.putInt2(body.dailyGiftUsed, "daily_gift_used")
                prefs.putInt2(body.incentiveUsed, "incentive_used")
            }
            logConversationCountSuccess()
        } else {
            logConversationCountFailure(result)
        }
    }
}
