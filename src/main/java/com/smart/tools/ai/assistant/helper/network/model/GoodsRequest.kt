/*
 * Request for goods of one purchase type, carrying every BaseRequest device field alongside it.
 */
package com.smart.tools.ai.assistant.helper.network.model

import com.google.gson.annotations.SerializedName

data class GoodsRequest(
    /**
     * 商品类型
     *
     * @see PurchaseType
     */
    @SerializedName("type")
    private var type: Int = 0
) : BaseRequest() {

    /**
     * Values for type; the default 0 matches neither of them.
     */
    object PurchaseType {
        const val IN_APP: Int = 1 //内购
        const val SUBSCRIBE: Int = 3 //订阅
    }
}
