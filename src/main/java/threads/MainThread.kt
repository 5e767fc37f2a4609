package threads

import android.os.Handler
import android.os.Looper

/**
 * One handler on the main looper for the ad callbacks that must not run inside an SDK callback.
 */
class MainThread private constructor() {
    val handler: Handler = Handler(Looper.getMainLooper())

    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MainThread() }

        @JvmStatic
        fun getInstance(): MainThread = holder
    }
}
