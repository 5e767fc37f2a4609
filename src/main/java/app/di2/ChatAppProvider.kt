package app.di2

import com.smart.tools.ai.assistant.helper.ChatApp

class ChatAppProvider(
    private val app: ChatApp
) : (qg.h_2, ng.a_2) -> ChatApp {
    /**
     * Ignores scope and parameter and returns the same app on every call.
     */
    override fun invoke(scope: qg.h_2, parameter: ng.a_2): ChatApp {
        return app
    }
}
