/*
 * Base activity that, after the normal onCreate, paints the status bar with the adx_b1 color and
 * requests dark status-bar icons. Subclasses get this by extending it and calling super.onCreate.
 * The fitsSystemWindows step reaches only a content child that already exists when this runs; if
 * there is none, the ?. call skips it.
 */
package app.chat.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.smart.tools.ai.assistant.helper.R
import androidx.core.view.WindowInsetsControllerCompat

open class StatusBarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val statusBarColor = resources.getColor(R.color.adx_b1)
        window.run {
            // Translucent status must be cleared and system-bar background drawing enabled for
            // setStatusBarColor to take effect.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setStatusBarColor(statusBarColor)
        }
        val content: View = findViewById(android.R.id.content)
        (content as ViewGroup).getChildAt(0)?.fitsSystemWindows = true
        val decorView = window.decorView
        val insetsController = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> WindowInsetsControllerCompat(window, decorView)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> WindowInsetsControllerCompat(window, decorView)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> WindowInsetsControllerCompat(window, decorView)
            else -> WindowInsetsControllerCompat(window, decorView)
        }
        // Setting this to true makes the status bar icons and text dark.
        insetsController.isAppearanceLightStatusBars = true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

    }
}
