package app.di2

import app.network.ContextHolder
import je.a0_2

object ContextHelperFactory : (qg.h_2, ng.a_2) -> ContextHolder {
    /**
     * Builds a new ContextHolder on each call from a0_2.e(scope).
     */
    override fun invoke(scope: qg.h_2, parameter: ng.a_2): ContextHolder {
        val application = a0_2.e(scope)
        return ContextHolder(application)
    }
}
