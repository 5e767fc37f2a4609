/*
 * Reply to a purchase upload, read into three nullable strings. The class gives them no public
 * getter, so only toString, equals and hashCode read them.
 */
package com.smart.tools.ai.assistant.helper.network.model

import androidx.annotation.Keep
import app.api.ApiResponse
import com.google.gson.annotations.SerializedName

@Keep
class PurchaseResponse : ApiResponse() {
    @SerializedName("channel_transaction_id")
    private var channel_transaction_id: String? = null

    /**
     * This field is kept as a String, unlike the Long expireAt in LoginResponse.
     */
    @SerializedName("expire_at")
    private var expire_at: String? = null

    @SerializedName("user_id")
    private var user_id: String? = null

    override fun toString(): String {
        return "PurchaseResponse(channel_transaction_id=$channel_transaction_id, expire_at=$expire_at, user_id=$user_id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseResponse) return false

        if (channel_transaction_id != other.channel_transaction_id) return false
        if (expire_at != other.expire_at) return false
        if (user_id != other.user_id) return false

        return true
    }

    override fun hashCode(): Int {
        // All three fields must be non-null here, because !! throws NullPointerException on null;
        // equals has no such requirement.
        var result = channel_transaction_id!!.hashCode()
        result = 31 * result + expire_at!!.hashCode()
        result = 31 * result + user_id!!.hashCode()
        return result
    }
}
