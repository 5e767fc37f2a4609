/*
 * Gson target for the conversation list; a missing key keeps the empty list.
 */
package com.smart.tools.ai.assistant.helper.network.model

import app.api.ApiResponse
import com.google.gson.annotations.SerializedName

data class ConversationsResponse(
    @SerializedName("conversations") var conversations: List<ConversationServerInfo> = emptyList()
) : ApiResponse()
