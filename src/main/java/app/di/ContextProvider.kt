/*
 * Koin definition that returns the same constructor-supplied Context on every resolution.
 */
package app.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContextProvider(val context: Context) : Function2<Scope, ParametersHolder, Context> {
    /**
     * Scope and parameters go unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Context = context
}
