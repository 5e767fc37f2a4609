/*
 * Koin definition that builds a GsonRepository from the Android context, a new Gson per call, and
 * the UserRepository from the same scope.
 */
package app.di2

import app.data.GsonRepository
import app.network.UserRepository
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GsonRepositoryFactory : (Scope, ParametersHolder) -> GsonRepository {
    override fun invoke(scope: Scope, parameter: ParametersHolder): GsonRepository {
        val application = scope.androidContext()
        val gson = Gson()
        // Needs a UserRepository definition in Koin, such as the one ContextRepositoryFactory
        // provides.
        val userRepository: UserRepository = scope.get(UserRepository::class)
        return GsonRepository(
            application, gson, userRepository
        )
    }
}
