/*
 * Request that asks the server about one purchase. It carries a goods type code, a product id and
 * a purchase token, all private and serialized under their snake_case keys.
 */
package com.smart.tools.ai.assistant.helper.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class QueryPurchasedRequest : BaseRequest() {
    /**
     * Expected to hold a GoodsType code; the default 0 matches neither code.
     */
    @SerializedName("goods_type")
    private var goods_type: Int = 0

    @SerializedName("product_id")
    private var product_id: String? = null

    @SerializedName("purchase_token")
    private var purchase_token: String? = null

    override fun toString(): String {
        return "QueryPurchasedRequest(goods_type=$goods_type, product_id=$product_id, purchase_token=$purchase_token)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryPurchasedRequest) return false

        if (goods_type != other.goods_type) return false
        if (product_id != other.product_id) return false
        if (purchase_token != other.purchase_token) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the raw Int. Then product_id and purchase_token must both be non-null, or !!
        // throws.
        var result = goods_type
        result = 31 * result + product_id!!.hashCode()
        result = 31 * result + purchase_token!!.hashCode()
        return result
    }

    /**
     * Codes for goods_type: 1 marks a subscription and 2 a one-time in-app product.
     */
    object GoodsType {
        const val SUBSCRIBE = 1
        const val IN_APP = 2
    }
}
