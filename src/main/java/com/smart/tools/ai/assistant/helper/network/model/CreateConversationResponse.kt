package com.smart.tools.ai.assistant.helper.network.model

import app.api.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * id is parsed as Int here, unlike the Long id in ConversationServerInfo.
 */
data class CreateConversationResponse(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("title") var title: String = "",
    @SerializedName("model") var model: String = ""
) : ApiResponse()
