package app.network

import android.content.Context
import android.text.TextUtils
import app.api.ResultMapper
import app.api.UserService
import app.prefs.PrefsStore
import com.google.gson.Gson
import com.smart.tools.ai.assistant.helper.network.model.LogRequest
import com.smart.tools.ai.assistant.helper.network.model.LoginRequest
import com.smart.tools.ai.assistant.helper.network.model.LoginResponse
import if_.x_2
import java.util.HashMap
import java.util.concurrent.TimeUnit
import sg.b0_2

class UserRepository(val context: Context) {

    val gson: Gson = Gson()
    var service: UserService? = null

    /**
     * Builds the service on the first call and returns the cached one afterwards.
     */
    fun buildService(): UserService {
        if (service == null) {
            val retrofitBuilder = b0_2.b_2()
            retrofitBuilder.a()
            val clientBuilder = x_2.a_2()
            val unit = TimeUnit.SECONDS
            // Both builder settings here, and A below, use 10 seconds.
            clientBuilder.a(10L, unit)
            clientBuilder.b(10L, unit)
            clientBuilder.k = null
            clientBuilder.A = jf.b_2.b(10L, unit)
            val hostVerifier = HostVerifier()
            // Replacing the verifier invalidates the client's cached routes.
            if (hostVerifier != clientBuilder.u) {
                clientBuilder.D = null
            }
            clientBuilder.u = hostVerifier
            retrofitBuilder.b = x_2(clientBuilder)
            // UserCallAdapterFactory makes responses pass through BodyConverter with 1.
            retrofitBuilder.d.add(UserCallAdapterFactory())
            retrofitBuilder.e.add(tg.h_2())
            retrofitBuilder.d.add(ug.a_2(Gson()))
            service = retrofitBuilder.b().b(UserService::class.java)
        }
        // service is always non-null here, since the branch above assigns it.
        return service!!
    }

    fun login(request: LoginRequest) =
        ad.c_2(ResultMapper.toResult(buildService().login(request, extraHeaders()), gson)) {
            // Login results go to LoginTrackingHandler, which saves the session and passes the
            // user id to Tracker.
            LoginTrackingHandler(this)(it)
        }

    fun sendLog(request: LogRequest) =
        ad.c_2(ResultMapper.toResult(buildService().sendLog(request, extraHeaders()), gson)) {
            // sendLog results go to FeedbackResponseHandler, not LogResponseHandler.
            FeedbackResponseHandler(it)
        }

    fun getConversationCount() =
        ad.c_2(ResultMapper.toResult(buildService().getConversationCount(extraHeaders()), gson)) {
            ConversationCountHandler(it)
        }

    fun createConversation() =
        ad.c_2(ResultMapper.toResult(buildService().createConversation(extraHeaders()), gson)) {
            CreateConversationHandler(it)
        }

    private fun extraHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        val accessToken = PrefsStore.instance.getString2("user_access_token")
        val tokenType = PrefsStore.instance.getString2("user_token_type")
        if (!TextUtils.isEmpty(accessToken)) {
            // The value is "<type> <token>"; with no stored access token the header is left out.
            headers["Authorization"] = "$tokenType $accessToken"
        }
        return headers
    }

    fun saveLoginSession(response: LoginResponse) {
        val token = response.accessToken
        // Token fields change only when accessToken is present; the fields below are always
        // overwritten.
        if (token != null) {
            val prefs = PrefsStore.instance
            prefs.putString2("user_access_token", token.accessToken)
            prefs.putString2("user_token_type", token.tokenType)
            // putLong2 and putInt2 take the value first; putString2 takes the key first.
            prefs.putLong2(token.expiresAt, "user_token_exp")
        }
        val prefs = PrefsStore.instance
        prefs.putLong2(response.id, "user_id")
        prefs.putLong2(response.createdAt, "user_created_at")
        prefs.putInt2(response.googleSubscriptionStatus, "user_google_sub_status")
        prefs.putLong2(response.expireAt, "user_vip_expire_time")
        prefs.putInt2(response.purchased, "user_purchased")
    }
}
