/*
 * Koin startup step: installs an Android logger, loads an AppModule built from the app, then loads
 * the core and data modules, timing that load and logging the definition count only at INFO level.
 */
package app.di2

import app.di.AppModule
import com.smart.tools.ai.assistant.helper.ChatApp
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.core.module.Module
import kotlin.system.measureTimeMillis
import org.koin.dsl.module

class KoinStarter(
    private val app: ChatApp,
    private val coreModule: Module,
    private val dataModule: Module
) : (KoinApplication) -> Unit {
    @OptIn(KoinInternalApi::class)
    override fun invoke(koinApp: KoinApplication) {
        // Install the logger, then register the application context
        koinApp.logger(AndroidLogger())
        if (koinApp.koin.logger.isAt(Level.INFO)) {
            koinApp.koin.logger.info("[init] declare Android Context")
        }
        // The second argument is allowOverride, so these definitions may replace existing ones;
        // they load before coreModule and dataModule.
        koinApp.koin.loadModules(listOf(module(moduleDeclaration = AppModule(app))), true)
        val modules = listOf(coreModule, dataModule)
        // Time the module loading only when info logging is on
        if (koinApp.koin.logger.isAt(Level.INFO)) {
            val duration = measureTimeMillis { koinApp.koin.loadModules(modules) }
            // Counts every registered instance, including the AppModule ones loaded above, not
            // just these two modules.
            val count = koinApp.koin.instanceRegistry.size()
            koinApp.koin.logger.info("loaded $count definitions - $duration ms")
        } else koinApp.koin.loadModules(modules)
    }
}
