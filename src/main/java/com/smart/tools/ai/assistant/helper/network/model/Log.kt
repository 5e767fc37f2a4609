/*
 * A log entry, made of its key/value pairs plus an Int timestamp.
 */
package com.smart.tools.ai.assistant.helper.network.model

data class Log(
    private val kv: List<Kv>,
    private val timestamp: Int
)
