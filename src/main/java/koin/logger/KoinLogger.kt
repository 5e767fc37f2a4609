package koin.logger

import android.util.Log
import lg.b_2
import lg.c_2

/**
 * Koin Logger
 */
class KoinLogger : c_2(b_2.ERROR) {

    override fun f(msg: String, lvl: b_2) {
        // Messages below the threshold a, which starts at ERROR, are dropped.
        if (a <= lvl) {
            when (lvl.ordinal) {
                // Ordinal 0 logs as debug, 1 as info, and every higher level as error.
                0 -> Log.d("[Koin]", msg)
                1 -> Log.i("[Koin]", msg)
                else -> Log.e("[Koin]", msg)
            }
        }
    }
}
