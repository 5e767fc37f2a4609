/*
 * Handles a login result. On success a non-null LoginResponse is handed to the bound
 * UserRepository, which persists the token and account fields, and then success logging runs.
 * Failures go to failure logging. Unlike the object handlers, this one needs a repository, so each
 * instance is bound to one.
 */
package app.network

import app.analytics.Analytics
import app.api.FeatureResult
import com.smart.tools.ai.assistant.helper.ChatApp
import com.smart.tools.ai.assistant.helper.network.model.LoginResponse
import java.util.HashMap
import java.util.LinkedHashMap

private fun logLoginSuccess() {
    val mode = Analytics.mode
    val app = ChatApp.instance
    ChatApp.Companion.appContext()
    LinkedHashMap<String, String>()
}

/**
 * A null apiError or code yields "-666", and exceptions are swallowed.
 */
private fun logLoginFailure(result: FeatureResult<*>) {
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

class LoginHandler(private val repository: UserRepository) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // An argument that is not a FeatureResult throws ClassCastException.
        val result = p1 as FeatureResult<*>
        if (result.success) {
            val body = result.body as LoginResponse?
            if (body != null) {
                repository.saveLoginSession(body)
            }
            logLoginSuccess()
        } else {
            logLoginFailure(result)
        }
    }
}
