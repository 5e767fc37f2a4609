/*
 * One key/value pair inside a log entry; the key may be null.
 */
package com.smart.tools.ai.assistant.helper.network.model

data class Kv(
    private val key: String?,
    private var value: String
)
