package androidx.activity

import android.content.Context
import android.webkit.WebView
import app.webview.LoadUrlTask

/**
 * The shared static helpers of the app and its library copies. An instance is the plain "init done"
 * result that the payload-queue jobs return from initialize().
 */
class o_2 : work.InitResult, jobapi.InitializeResult, work.JobTask {
    companion object {
        /** Calls bridge method [method] with [arg] in [target]'s page; posted, as WebView calls belong on its thread. */
        @JvmStatic
        fun callBridgeMethod(target: WebView?, method: String, arg: String) {
            if (target == null) return
            val script = "javascript: if(window.omidBridge!==undefined){omidBridge.$method($arg)}"
            target.post(LoadUrlTask(target, script))
        }

        /** Stores [value] under [key] in the ad lib's preferences file, read back by AdLimiter. */
        @JvmStatic
        fun x0(value: Long, ctx: Context, key: String) {
            ctx.getSharedPreferences("jjjffagName", Context.MODE_PRIVATE).edit().putLong(key, value).apply()
        }
    }
}
