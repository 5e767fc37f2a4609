/*
 * Gson target for the goods list; a missing ad_list key keeps the empty list.
 */
package com.smart.tools.ai.assistant.helper.network.model

import app.api.ApiResponse
import com.google.gson.annotations.SerializedName

data class GoodsResponse(
    @SerializedName("ad_list")
    private var ad_list: List<Goods> = emptyList()
) : ApiResponse()
