package app.di2

import app.data.ConversationRepository
import com.smart.tools.ai.assistant.helper.ChatApp

class ChatAppModule(
    private val app: ChatApp,
) : (mg.a_2) -> Unit {

    // Registers ChatApp and ConversationRepository as single definitions
    override fun invoke(module: mg.a_2) {

        // Each definition takes the same steps: provider, factory, key, register. The instance
        // factory is also kept in module.b only when module.a is true.
        val provider = ChatAppProvider(app)
        val factory = ig.a_2(pg.b_2.c, ChatApp::class, provider)
        val key = a0.b_2.s(factory.b, null, pg.b_2.c)
        val instanceFactory = kg.b_2(factory)
        module.a(key, instanceFactory, false)
        if (module.a) {
            module.b.add(instanceFactory)
        }

        // ApplicationProvider is an object, so one provider instance serves every resolution.
        val repositoryProvider = ApplicationProvider
        val repositoryFactory = ig.a_2(pg.b_2.c, ConversationRepository::class, repositoryProvider)
        val repositoryKey = a0.b_2.s(repositoryFactory.b, null, pg.b_2.c)
        val repositoryInstanceFactory = kg.b_2(repositoryFactory)
        module.a(repositoryKey, repositoryInstanceFactory, false)
        if (module.a) {
            module.b.add(repositoryInstanceFactory)
        }
    }
}
