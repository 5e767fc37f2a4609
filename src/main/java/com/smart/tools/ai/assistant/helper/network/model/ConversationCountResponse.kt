/*
 * Gson target for the user's message allowance counts; every field defaults to 0 when its key is
 * absent.
 */
package com.smart.tools.ai.assistant.helper.network.model

import app.api.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * There are four count fields but three used fields, because dailyShouldGiftCount has no used
 * counterpart.
 */
data class ConversationCountResponse(
    @SerializedName("newUserGiftCount") var newUserGiftCount: Int = 0,
    @SerializedName("dailyGiftCount") var dailyGiftCount: Int = 0,
    @SerializedName("dailyShouldGiftCount") var dailyShouldGiftCount: Int = 0,
    @SerializedName("incentiveMsgCount") var incentiveMsgCount: Int = 0,
    @SerializedName("newUserGiftUsed") var newUserGiftUsed: Int = 0,
    @SerializedName("dailyGiftUsed") var dailyGiftUsed: Int = 0,
    @SerializedName("incentiveUsed") var incentiveUsed: Int = 0
) : ApiResponse()
