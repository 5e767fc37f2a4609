/*
 * Login request whose only own field is a constant type tag, so any two instances compare equal
 * and share the hash of that tag.
 */
package com.smart.tools.ai.assistant.helper.network.model

import androidx.annotation.Keep

@Keep
class LoginRequest : BaseRequest() {
    /**
     * Set once to the same literal for every instance and never reassigned.
     */
    private val type: String = "login"

    override fun toString(): String {
        return "LoginRequest(type=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginRequest) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
