/*
 * Reply to a purchase query, holding three Int identifiers read from JSON. Any key that is missing
 * leaves its field at 0.
 */
package com.smart.tools.ai.assistant.helper.network.model

import androidx.annotation.Keep
import app.api.ApiResponse
import com.google.gson.annotations.SerializedName

@Keep
class QueryPurchasedResponse : ApiResponse() {
    @SerializedName("charge_order_id")
    private var charge_order_id: Int = 0

    @SerializedName("sub_id")
    private var sub_id: Int = 0

    @SerializedName("transaction_id")
    private var transaction_id: Int = 0

    override fun toString(): String {
        return "QueryPurchasedResponse(charge_order_id=$charge_order_id, sub_id=$sub_id, transaction_id=$transaction_id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryPurchasedResponse) return false

        if (charge_order_id != other.charge_order_id) return false
        if (sub_id != other.sub_id) return false
        if (transaction_id != other.transaction_id) return false

        return true
    }

    override fun hashCode(): Int {
        // All fields are Ints, so no null handling is needed; for example, ids 1, 2, 3 give
        // (1*31+2)*31+3 = 1026.
        var result = charge_order_id
        result = 31 * result + sub_id
        result = 31 * result + transaction_id
        return result
    }
}
