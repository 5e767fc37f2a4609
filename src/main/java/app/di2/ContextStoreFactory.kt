package app.di2

import app.network.ServiceHolder
import je.a0_2

object ContextStoreFactory : (qg.h_2, ng.a_2) -> ServiceHolder {
    /**
     * Builds a new ServiceHolder on each call from a0_2.e(scope).
     */
    override fun invoke(scope: qg.h_2, parameter: ng.a_2): ServiceHolder {
        val application = a0_2.e(scope)
        return ServiceHolder(application)
    }
}
