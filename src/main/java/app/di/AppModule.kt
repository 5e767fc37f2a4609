package app.di

import android.app.Application
import android.content.Context
import com.smart.tools.ai.assistant.helper.ChatApp
import org.koin.core.module.Module
import org.koin.dsl.bind

class AppModule(app: ChatApp) : Function1<Module, Unit> {
    /**
     * Assigning ChatApp to a Context field requires ChatApp to be a Context subclass.
     */
    val context: Context = app

    // Registers the context as a single instance that is also bound to Application.
    override fun invoke(module: Module): Unit {
        val provider = ContextProvider(context)
        // One definition serves both keys, Context and Application.
        module.single<Context>(definition = provider) bind Application::class
        return Unit
    }
}
