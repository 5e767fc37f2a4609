/*
 * The message text is sent under the JSON key content, though the property is named msg. The
 * empty-string default keeps msg non-null, so equals and hashCode need no null checks.
 */
package com.smart.tools.ai.assistant.helper.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 发送AI对话消息
 */
@Keep
class SendMessageRequest(@SerializedName("content") private val msg: String = "") : BaseRequest() {

    override fun toString(): String {
        return "SendMessageRequest(msg=$msg)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendMessageRequest) return false

        if (msg != other.msg) return false

        return true
    }

    override fun hashCode(): Int {
        return msg.hashCode()
    }
}
