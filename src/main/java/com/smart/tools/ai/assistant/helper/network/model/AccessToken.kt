/*
 * Gson target for a token reply; each missing JSON key keeps its empty or zero default.
 */
package com.smart.tools.ai.assistant.helper.network.model

import com.google.gson.annotations.SerializedName

data class AccessToken(
    @SerializedName("access_token")
    var accessToken: String = "",

    @SerializedName("exp")
    var exp: Long = 0L,

    @SerializedName("token_type")
    var tokenType: String = ""
)
