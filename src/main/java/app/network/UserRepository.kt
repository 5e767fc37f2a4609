/*
 * Builds the user API client and runs its requests. buildService creates one Retrofit and one
 * UserService on its first call and caches both, and buildChatService reuses that Retrofit. Each
 * request method adds the stored authorization header, passes the Rx call through
 * ResultMapper.toResult with the shared gson, and attaches a handler that stores or logs the
 * outcome. saveLoginSession writes the same PrefsStore keys that extraHeaders reads.
 */
package app.network

import android.content.Context
import android.text.TextUtils
import app.api.ChatService
import app.api.ResultMapper
import app.api.UserService
import app.prefs.PrefsStore
import com.google.gson.Gson
import com.smart.tools.ai.assistant.helper.network.model.LogRequest
import com.smart.tools.ai.assistant.helper.network.model.LoginRequest
import com.smart.tools.ai.assistant.helper.network.model.LoginResponse
import com.smart.tools.ai.assistant.helper.R
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class UserRepository(val context: Context) {

    val gson: Gson = Gson()
    var service: UserService? = null
    var retrofit: Retrofit? = null

    /**
     * Once service is set, nothing is rebuilt, so later changes to the api.base.url property have
     * no effect.
     */
    fun buildService(): UserService {
        if (service == null) {
            val retrofitBuilder = Retrofit.Builder()
            // The stand-in server's address; tests point it elsewhere with -Dapi.base.url.
            retrofitBuilder.baseUrl(System.getProperty("api.base.url") ?: context.getString(R.string.api_base_url))
            val clientBuilder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            // Both builder settings here, and the write timeout below, use 10 seconds.
            clientBuilder.connectTimeout(10L, unit)
            clientBuilder.readTimeout(10L, unit)
            // A null cache means OkHttp keeps no HTTP response cache.
            clientBuilder.cache(null)
            clientBuilder.writeTimeout(10L, unit)
            val hostVerifier = HostVerifier()
            clientBuilder.hostnameVerifier(hostVerifier)
            retrofitBuilder.client(clientBuilder.build())
            // Retrofit asks converter factories in the order they were added, so this wrapper is
            // asked before Gson and delegates to it.
            retrofitBuilder.addConverterFactory(UserCallAdapterFactory())
            retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
            retrofit = retrofitBuilder.build()
            service = retrofit!!.create(UserService::class.java)
        }
        return service!!
    }

    /**
     * The chat send service, made by the same Retrofit as buildService.
     */
    fun buildChatService(): ChatService {
        buildService()
        // Retrofit.create makes a new proxy on each call, so the ChatService is not cached the way
        // the UserService is.
        return retrofit!!.create(ChatService::class.java)
    }

    fun login(request: LoginRequest) =
        ad.HandlingObservable(ResultMapper.toResult(buildService().login(request, extraHeaders()), gson)) {
            // A new LoginTrackingHandler bound to this repository handles the result.
            LoginTrackingHandler(this)(it)
        }

    fun sendLog(request: LogRequest) =
        ad.HandlingObservable(ResultMapper.toResult(buildService().sendLog(request, extraHeaders()), gson)) {
            // The reply to the log upload is routed to FeedbackResponseHandler.
            FeedbackResponseHandler(it)
        }

    fun getConversationCount() =
        ad.HandlingObservable(ResultMapper.toResult(buildService().getConversationCount(extraHeaders()), gson)) {
            ConversationCountHandler(it)
        }

    fun createConversation() =
        ad.HandlingObservable(ResultMapper.toResult(buildService().createConversation(extraHeaders()), gson)) {
            CreateConversationHandler(it)
        }

    /**
     * With token "abc" and type "Bearer", the map holds Authorization set to "Bearer abc"; an
     * empty token yields an empty map.
     */
    fun extraHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        val accessToken = PrefsStore.getString2("user_access_token")
        val tokenType = PrefsStore.getString2("user_token_type")
        if (!TextUtils.isEmpty(accessToken)) {
            headers["Authorization"] = "$tokenType $accessToken"
        }
        return headers
    }

    fun saveLoginSession(response: LoginResponse) {
        val token = response.access_token
        // Without access_token, the previously stored token, type and expiry stay in place.
        if (token != null) {
            val prefs = PrefsStore
            prefs.putString2("user_access_token", token.accessToken)
            prefs.putString2("user_token_type", token.tokenType)
            prefs.putLong2(token.exp, "user_token_exp")
        }
        // These account fields are written whatever the token state; a stored id of 0 makes
        // LoginTrackingHandler skip its tracker call.
        val prefs = PrefsStore
        prefs.putLong2(response.id, "user_id")
        prefs.putLong2(response.created_at, "user_created_at")
        prefs.putInt2(response.googleSubscriptionStatus, "user_google_sub_status")
        prefs.putLong2(response.expireAt, "user_vip_expire_time")
        prefs.putInt2(response.purchased, "user_purchased")
    }
}
