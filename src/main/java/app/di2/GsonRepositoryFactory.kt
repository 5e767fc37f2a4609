package app.di2

import app.data.GsonRepository
import app.network.UserRepository
import com.google.gson.Gson
import je.a0_2

object GsonRepositoryFactory : (qg.h_2, ng.a_2) -> GsonRepository {
    override fun invoke(scope: qg.h_2, parameter: ng.a_2): GsonRepository {
        val application = a0_2.e(scope)
        // A new default Gson is made on each call.
        val gson = Gson()
        // Resolving this needs a UserRepository definition in scope, and DataModule registers one.
        val userRepository: app.network.UserRepository = (scope.a(null, UserRepository::class, null))
        return GsonRepository(
            application, gson, userRepository
        )
    }
}
