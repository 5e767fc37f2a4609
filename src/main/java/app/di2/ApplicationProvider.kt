/*
 * Koin definition function that resolves the Application from the scope and builds a
 * ConversationRepository from it on each invocation.
 */
package app.di2

import android.app.Application
import app.data.ConversationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApplicationProvider : (Scope, ParametersHolder) -> ConversationRepository {
    override fun invoke(scope: Scope, parameter: ParametersHolder): ConversationRepository {
        val application: Application = scope.get(Application::class)
        return ConversationRepository(application)
    }
}
