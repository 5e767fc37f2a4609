package app.di

import android.content.Context
import app.parameters.a_2
import qg.h_2

/**
 * Ignores both arguments and always returns the context passed at construction.
 */
class ContextProvider(val context: Context) : Function2<h_2, a_2, Context> {
    override fun invoke(scope: h_2, params: a_2): Context = context
}
