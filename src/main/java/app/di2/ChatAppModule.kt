package app.di2

import app.data.ConversationRepository
import com.smart.tools.ai.assistant.helper.ChatApp
import org.koin.core.module.Module

class ChatAppModule(
    private val app: ChatApp,
) : (Module) -> Unit {

    // Registers ChatApp and ConversationRepository as single definitions
    override fun invoke(module: Module) {

        // Each definition is its provider registered as a single.
        val provider = ChatAppProvider(app)
        module.single(definition = provider)

        // ApplicationProvider is an object, so one provider instance serves every resolution.
        val repositoryProvider = ApplicationProvider
        module.single(definition = repositoryProvider)
    }
}
