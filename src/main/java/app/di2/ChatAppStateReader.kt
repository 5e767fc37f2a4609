/*
 * Discards its argument and returns the conversation count from the app's apiService, like
 * ChatAppDataReader.
 */
package app.di2

import app.provider.ProviderArgs
import com.smart.tools.ai.assistant.helper.ChatApp

class ChatAppStateReader(
    private val app: ChatApp
) : (ProviderArgs) -> Any? {
    override fun invoke(value: ProviderArgs): Any? {
        return app.apiService.value.getConversationCount()
    }
}
