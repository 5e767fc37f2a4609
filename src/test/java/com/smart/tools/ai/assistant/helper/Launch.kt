package com.smart.tools.ai.assistant.helper

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.smart.tools.ai.assistant.helper.act.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start: runs the manifest's launcher activity under Robolectric, against the server that
 * api_base_url names, until it has opened the home screen, and prints that screen's texts.
 * Its name is not one that Surefire runs by default: tools/start.sh runs it.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(activityClass(intent.component!!.className), intent).setup()
        println("== launched ${splash.get().javaClass.name}")
        // the splash counts down in real time: let the main looper's clock run with it; an ad that
        // it shows on the way is shown and closed, as a user would
        val end = System.currentTimeMillis() + 60_000
        var second: Activity? = null
        while (second == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            val next = shadowOf(splash.get()).nextStartedActivity ?: continue
            val screen = Robolectric.buildActivity(activityClass(next.component!!.className), next).setup().visible()
            if (screen.get() is MainActivity) {
                second = screen.get()
            } else {
                println("== shown and closed ${screen.get().javaClass.name}")
                splash.pause()
                screen.pause().stop().destroy()
                splash.resume()
            }
        }
        second!!
        shadowOf(Looper.getMainLooper()).idle()
        println("== started ${second.javaClass.name}")
        texts(second.window.decorView).forEach { println("  $it") }
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String) = Class.forName(name) as Class<out Activity>
}
