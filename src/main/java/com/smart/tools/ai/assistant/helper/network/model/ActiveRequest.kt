/*
 * Request whose JSON adds type "login" to the BaseRequest device fields.
 */
package com.smart.tools.ai.assistant.helper.network.model

import com.google.gson.annotations.SerializedName

data class ActiveRequest(
    @SerializedName("type")
    private val type: String = "login"
) : BaseRequest()
