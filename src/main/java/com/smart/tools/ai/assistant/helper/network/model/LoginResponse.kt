/*
 * Holds the login reply, which Gson fills from the JSON keys named in each @SerializedName. The
 * setters are private, so code outside the class can read the access token, the timestamps, the
 * subscription and purchase flags and the id, but cannot change them. equals compares all six
 * fields, and hashCode folds the same six with the multiply-by-31 scheme.
 */
package com.smart.tools.ai.assistant.helper.network.model

import androidx.annotation.Keep
import app.api.ApiResponse
import com.google.gson.annotations.SerializedName

@Keep
class LoginResponse : ApiResponse() {
    /**
     * Nullable: it stays null when the reply has no access_token key.
     */
    @SerializedName("access_token")
    var access_token: AccessToken? = null
        private set

    @SerializedName("created_at")
    var created_at: Long = 0
        private set

    /**
     * The property name differs from its JSON key; the annotation, not the name, decides the
     * mapping.
     */
    @SerializedName("expire_at")
    var expireAt: Long = 0
        private set

    @SerializedName("google_subscription_status")
    var googleSubscriptionStatus: Int = 0
        private set

    @SerializedName("purchased")
    var purchased: Int = 0
        private set

    @SerializedName("id")
    var id: Long = 0
        private set

    override fun toString(): String {
        return "LoginResponse(access_token=$access_token, created_at=$created_at, expireAt=$expireAt, googleSubscriptionStatus=$googleSubscriptionStatus, purchased=$purchased, id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginResponse) return false

        if (access_token != other.access_token) return false
        if (created_at != other.created_at) return false
        if (expireAt != other.expireAt) return false
        if (googleSubscriptionStatus != other.googleSubscriptionStatus) return false
        if (purchased != other.purchased) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // A null token counts as 0, so a reply whose token is null and whose numbers are all 0
        // hashes to 0.
        var result = access_token?.hashCode() ?: 0
        result = 31 * result + created_at.hashCode()
        result = 31 * result + expireAt.hashCode()
        // Int fields are added directly because an Int hashes to itself.
        result = 31 * result + googleSubscriptionStatus
        result = 31 * result + purchased
        result = 31 * result + id.hashCode()
        return result
    }
}
