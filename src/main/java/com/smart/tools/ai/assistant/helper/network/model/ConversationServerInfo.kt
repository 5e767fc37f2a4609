/*
 * One conversation as listed by the server; id is a Long, and missing keys default to 0 or empty.
 */
package com.smart.tools.ai.assistant.helper.network.model

import com.google.gson.annotations.SerializedName

data class ConversationServerInfo(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("title") var title: String = "",
    @SerializedName("userID") var userID: Long = 0,
    @SerializedName("model") var model: String = ""
)
