package app.di2

import androidx.activity.o_2
import com.smart.tools.ai.assistant.helper.ChatApp
import je.a0_2

class KoinStarter(
    private val app: ChatApp,
    private val coreModule: mg.a_2,
    private val dataModule: mg.a_2
) : (fg.d_2) -> Unit {
    override fun invoke(koinApp: fg.d_2) {
        // Install the logger, then register the application context
        koinApp.a.c = dg.a_2()
        // Each log line is written only when the INFO check passes.
        if (koinApp.a.c.d(lg.b_2.INFO)) {
            koinApp.a.c.c("[init] declare Android Context")
        }
        koinApp.a.a(o_2.b0(o_2.h0(cg.b_2(app))), true)
        val modules = listOf(coreModule, dataModule)
        // Time the module loading only when info logging is on
        if (koinApp.a.c.d(lg.b_2.INFO)) {
            // Both branches pass the same list with coreModule first. This branch also times that
            // step.
            val duration = a0_2.y(fg.c_2(koinApp, modules))
            // The count is read after the modules are passed on, so it includes their definitions.
            val count = koinApp.a.b.b.size
            koinApp.a.c.c("loaded $count definitions - $duration ms")
        } else koinApp.a.a(modules, koinApp.b)
    }
}
