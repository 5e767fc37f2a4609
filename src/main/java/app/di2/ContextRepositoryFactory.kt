/*
 * Stateless Koin definition object producing a UserRepository; androidContext() needs an Android
 * context declared in Koin before this runs, or resolution fails.
 */
package app.di2

import app.network.UserRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextRepositoryFactory : (Scope, ParametersHolder) -> UserRepository {
    /**
     * Builds a new UserRepository on each call from scope.androidContext().
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): UserRepository {
        val application = scope.androidContext()
        return UserRepository(application)
    }
}
