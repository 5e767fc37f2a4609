package androidx.activity

import android.content.Context
import android.webkit.WebView
import app.webview.LoadUrlTask
import kotlin.time.toDuration

/**
 * The shared static helpers of the app and its library copies. An instance is the plain "init done"
 * result that the payload-queue jobs return from initialize().
 */
class o_2 : work.InitResult, jobapi.InitializeResult, work.JobTask {
    companion object {
        /** Calls bridge method [method] with [arg] in [target]'s page; posted, as WebView calls belong on its thread. */
        @JvmStatic
        fun h(target: WebView?, method: String, arg: String) {
            if (target == null) return
            val script = "javascript: if(window.omidBridge!==undefined){omidBridge.$method($arg)}"
            target.post(LoadUrlTask(target, script))
        }

        /** A one-element list. */
        @JvmStatic
        fun <T> b0(element: T): List<T> = listOf(element)

        /** The array as a list. */
        @JvmStatic
        fun <T> i0(elements: Array<out T>): List<T> = listOf(*elements)

        /** Stores [value] under [key] in the ad lib's preferences file, read back by AdLimiter. */
        @JvmStatic
        fun x0(value: Long, ctx: Context, key: String) {
            ctx.getSharedPreferences("jjjffagName", Context.MODE_PRIVATE).edit().putLong(key, value).apply()
        }

        /** [value] counted in [unit] as a duration. */
        @JvmStatic
        fun E0(value: Long, unit: time.DurationUnit): time.Duration = value.toDuration(unit)
    }
}
