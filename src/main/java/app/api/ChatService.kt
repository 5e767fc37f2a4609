package app.api

import com.smart.tools.ai.assistant.helper.network.model.SendMessageRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Sends one chat message; the reply body is the model's text, an error body is an ApiError.
 */
interface ChatService {
    @POST("chat/{conversationId}/messages")
    fun sendMessage(
        @Path("conversationId") conversationId: Long,
        @Body request: SendMessageRequest,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>
}
