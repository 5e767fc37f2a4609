package app.api

import com.smart.tools.ai.assistant.helper.network.model.BaseRequest
import com.smart.tools.ai.assistant.helper.network.model.ConversationCountResponse
import com.smart.tools.ai.assistant.helper.network.model.CreateConversationResponse
import com.smart.tools.ai.assistant.helper.network.model.LogRequest
import com.smart.tools.ai.assistant.helper.network.model.LoginRequest
import com.smart.tools.ai.assistant.helper.network.model.LoginResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The user and quota calls; each hands the raw Response to ResultMapper.
 */
interface UserService {
    @POST("user/login")
    fun login(@Body request: LoginRequest, @HeaderMap headers: Map<String, String>): Observable<Response<LoginResponse>>

    // Refreshes the session of the user named by the Authorization header.
    @POST("user/refresh")
    fun withHeaders(@HeaderMap headers: Map<String, String>): Observable<Response<LoginResponse>>

    @GET("user/count")
    fun getConversationCount(@HeaderMap headers: Map<String, String>): Observable<Response<ConversationCountResponse>>

    @POST("conversation")
    fun createConversation(@HeaderMap headers: Map<String, String>): Observable<Response<CreateConversationResponse>>

    @POST("log")
    fun sendLog(@Body request: LogRequest, @HeaderMap headers: Map<String, String>): Observable<Response<ApiResponse>>

    // The claim after a reward ad: the server adds free messages.
    @POST("user/incentive")
    fun chat(@Body request: BaseRequest, @HeaderMap headers: Map<String, String>): Observable<Response<ApiResponse>>
}
