/*
 * Ignores its ProviderArgs and returns the conversation count read from the app's apiService.
 */
package app.di2

import app.provider.ProviderArgs
import com.smart.tools.ai.assistant.helper.ChatApp

class ChatAppDataReader(
    private val app: ChatApp
) : (ProviderArgs) -> Any? {
    override fun invoke(item: ProviderArgs): Any? {
        return app.apiService.value.getConversationCount()
    }
}
