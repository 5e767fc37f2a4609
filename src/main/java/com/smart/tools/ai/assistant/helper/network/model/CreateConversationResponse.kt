package com.smart.tools.ai.assistant.helper.network.model

import app.api.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * id is a Long, like the id in ConversationServerInfo and ConversationBean.conversationId.
 */
data class CreateConversationResponse(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("title") var title: String = "",
    @SerializedName("model") var model: String = ""
) : ApiResponse()
