package app.di

import android.app.Application
import android.content.Context
import com.smart.tools.ai.assistant.helper.ChatApp
import mg.a_2
import vd.z_2
import wd.o_2

class AppModule(app: ChatApp) : Function1<a_2, z_2> {
    /**
     * Assigning ChatApp to a Context field requires ChatApp to be a Context subclass.
     */
    val context: Context = app

    // Registers the context as a single instance that is also bound to Application.
    override fun invoke(module: a_2): z_2 {
        val provider = ContextProvider(context)
        val mainRef = pg.b_2.c
        val bDefinition = ig.a_2(mainRef, Context::class, provider)
        val mapping = a0.b_2.s(bDefinition.b, null, mainRef)
        val factory = kg.b_2(bDefinition)
        module.a(mapping, factory, false)
        if (module.a) {
            module.b.add(factory)
        }
        val applicationClass = Application::class
        // Adds Application to bDefinition.f before the second mapping below is registered.
        bDefinition.f = o_2.R0(bDefinition.f, applicationClass)
        // Reuses the same factory as the Context mapping, so both keys share one definition.
        module.a(a0.b_2.s(applicationClass, null, bDefinition.a_5), factory, true)
        return z_2.a
    }
}
