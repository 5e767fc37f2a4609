package app.di2

import app.network.UserRepository
import je.a0_2

object ContextRepositoryFactory : (qg.h_2, ng.a_2) -> UserRepository {
    /**
     * Builds a new UserRepository on each call from a0_2.e(scope).
     */
    override fun invoke(scope: qg.h_2, parameter: ng.a_2): UserRepository {
        val application = a0_2.e(scope)
        return UserRepository(application)
    }
}
