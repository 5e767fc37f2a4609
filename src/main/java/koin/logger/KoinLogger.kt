package koin.logger

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

/**
 * Koin Logger
 */
class KoinLogger : Logger(Level.ERROR) {

    override fun log(lvl: Level, msg: String) {
        // Messages below the threshold level, which starts at ERROR, are dropped.
        if (level <= lvl) {
            when (lvl.ordinal) {
                // Ordinal 0 logs as debug, 1 as info, and every higher level as error.
                0 -> Log.d("[Koin]", msg)
                1 -> Log.i("[Koin]", msg)
                else -> Log.e("[Koin]", msg)
            }
        }
    }
}
