/*
 * Stateless Koin definition object producing a ServiceHolder; androidContext() needs an Android
 * context declared in Koin before this runs, or resolution fails.
 */
package app.di2

import app.network.ServiceHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextStoreFactory : (Scope, ParametersHolder) -> ServiceHolder {
    /**
     * Builds a new ServiceHolder on each call from scope.androidContext().
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): ServiceHolder {
        val application = scope.androidContext()
        return ServiceHolder(application)
    }
}
