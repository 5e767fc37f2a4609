/*
 * Stateless Koin definition object producing a ContextHolder; androidContext() needs an Android
 * context declared in Koin before this runs, or resolution fails.
 */
package app.di2

import app.network.ContextHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextHelperFactory : (Scope, ParametersHolder) -> ContextHolder {
    /**
     * Builds a new ContextHolder on each call from scope.androidContext().
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): ContextHolder {
        val application = scope.androidContext()
        return ContextHolder(application)
    }
}
