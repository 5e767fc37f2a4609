/*
 * Koin definition that ignores scope and parameters and always returns the ChatApp given to its
 * constructor.
 */
package app.di2

import com.smart.tools.ai.assistant.helper.ChatApp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChatAppProvider(
    private val app: ChatApp
) : (Scope, ParametersHolder) -> ChatApp {
    override fun invoke(scope: Scope, parameter: ParametersHolder): ChatApp {
        return app
    }
}
