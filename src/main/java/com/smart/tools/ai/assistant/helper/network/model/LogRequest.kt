/*
 * Batch of log entries sent with the device fields; logstore and project have fixed defaults, and
 * the no-argument form sends an empty batch.
 */
package com.smart.tools.ai.assistant.helper.network.model

data class LogRequest(
    private val logs: List<Log>,
    private val logstore: String = "vault_data",
    private val project: String = "safevault-client"
) : BaseRequest() {
    constructor() : this(emptyList<Log>())
}
