/*
 * Registration body with an optional email and nickname, serialized under keys of the same names.
 */
package com.smart.tools.ai.assistant.helper.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RegisterRequest : BaseRequest() {
    @SerializedName("email")
    private var email: String? = null

    @SerializedName("nickname")
    private var nickname: String? = null

    override fun toString(): String {
        return "RegisterRequest(email=$email, nickname=$nickname)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterRequest) return false

        if (email != other.email) return false
        if (nickname != other.nickname) return false

        return true
    }

    override fun hashCode(): Int {
        // Unlike the purchase models, this treats nulls as hash 0, so an instance with both fields
        // null is equal to another such instance and hashes to 0.
        var result = email?.hashCode() ?: 0
        result = 31 * result + (nickname?.hashCode() ?: 0)
        return result
    }
}
