/*
 * Handles the login result for UserRepository.login. On success it saves the session, reads back
 * the stored user id and, when it is non-zero, passes it as a string to the Kochava Tracker
 * instance's c method. Success or failure logging runs afterwards. Tracker errors are caught so
 * they never block logging.
 */
package app.network

import android.text.TextUtils
import app.analytics.Analytics
import app.api.FeatureResult
import app.prefs.PrefsStore
import com.kochava.tracker.Tracker
import com.smart.tools.ai.assistant.helper.ChatApp
import com.smart.tools.ai.assistant.helper.network.model.LoginResponse
import java.util.HashMap
import java.util.LinkedHashMap

private fun logTrackingUserSuccess() {
    val mode = Analytics.mode
    val app = ChatApp.instance
    ChatApp.Companion.appContext()
    LinkedHashMap<String, String>()
}

/**
 * Null codes become "-666", and exceptions are swallowed.
 */
private fun logTrackingUserFailure(result: FeatureResult<*>) {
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

class LoginTrackingHandler(private val repository: UserRepository) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val result = p1 as FeatureResult<*>
        if (result.success) {
            val body = result.body as LoginResponse?
            if (body != null) {
                // Saving first puts response.id into "user_id" so the read below sees it.
                repository.saveLoginSession(body)
                try {
                    val prefs = PrefsStore
                    // A stored id of 0 becomes an empty string, so no tracker call is made; an id
                    // of 42 becomes "42".
                    val uid = if (prefs.getLong2("user_id") != 0L) prefs.getLong2("user_id").toString() else ""
                    if (TextUtils.isEmpty(uid).not()) {
                        val uid2 = if (prefs.getLong2("user_id") != 0L) prefs.getLong2("user_id").toString() else ""
                        (Tracker.getInstance() as Tracker).c(uid2)
                    }
                } catch (_: Exception) {}
            }
            logTrackingUserSuccess()
        } else {
            logTrackingUserFailure(result)
        }
    }
}
