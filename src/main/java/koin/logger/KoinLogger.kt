package koin.logger

import android.util.Log
import org.koin.core.logger.KOIN_TAG
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

/**
 * Koin Logger
 */
class KoinLogger : Logger(Level.ERROR) {

    override fun log(lvl: Level, msg: String) {
        // Messages below the threshold level, which starts at ERROR, are dropped.
        if (level <= lvl) {
            when (lvl) {
                // DEBUG logs as debug, INFO as info, and every higher level as error.
                Level.DEBUG -> Log.d(KOIN_TAG, msg)
                Level.INFO -> Log.i(KOIN_TAG, msg)
                else -> Log.e(KOIN_TAG, msg)
            }
        }
    }
}
