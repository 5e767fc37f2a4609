/*
 * Gates ad display for the whole process. It keeps a global enable flag, checks whether the user
 * is still new by comparing the time since a stored first-init timestamp with a configured window
 * in hours, and checks an interstitial cooldown against the last recorded show time. Both checks
 * load ConfigCache first if it is null, and use defaults when the config or key is missing.
 * Callers must set lastInstShowTime after an interstitial is shown; until then the cooldown check
 * always passes.
 */
package app.ads2

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.config.ConfigCache
import app.context.ContextHolder
import com.facebook.appevents.l_2

object AdLimiter {
    var adEnabled: Boolean = true

    private val lastShowTime = mutableMapOf<String, Long>()
    /**
     * While this is null, isInstShowIntervalPassed returns true.
     */
    var lastInstShowTime: Long? = null

    fun isAdEnabled(): Boolean {
        if (l_2.b) {
            logD("LOLAds-limit") { "get ad_enable: $adEnabled" }
        }
        return adEnabled
    }

    val isAdEnabled: Boolean
        @JvmName("adEnabledNow") get() = isAdEnabled()

    fun isNewUser(): Boolean {
        val context: Context = ContextHolder.instance!!.getContext()
        val sp: SharedPreferences = context.getSharedPreferences("jjjffagName", Context.MODE_PRIVATE)
        val currentTime: Long = System.currentTimeMillis()
        // A missing timestamp reads as 0, so the interval becomes the full epoch time and the user
        // counts as not new.
        val lastRequestTime = sp.getLong("first_init_time", 0)
        val interval = currentTime - lastRequestTime

        if (ConfigCache.config == null) {
            ConfigCache.load()
        }
        val config = ConfigCache.config
        val expireHours = if (config == null) {
            if (l_2.b) logD("LOLAds-config") { "缓存中没有广告配置" }
            null
        } else {
            if (config.has("LOLAds_EXPIRE_HOURS_NEW_USER"))
                ConfigCache.config!!.getInt("LOLAds_EXPIRE_HOURS_NEW_USER")
            else null
        }
        if (l_2.b) logD("LOLAds-config") { "expireHours: $expireHours" }

        // Hours become milliseconds; for example 24 gives 86,400,000. With no configured value,
        // the window is one hour.
        val expireTime: Long = if (expireHours != null) {
            60L * 60 * 1000 * expireHours
        } else {
            (60 * 60 * 1000).toLong()
        }
        if (l_2.b)
            logD("LOLAds-config") { "expireTime: $expireTime" }
        // The boundary is inclusive: a user initialised 10 hours ago with a 24-hour window returns
        // true.
        return interval <= expireTime
    }

    fun isInstShowIntervalPassed(): Boolean {
        // With the default prefix, the config key becomes "productTag_inst_show_interval".
        val key = String.format(ProductTag.tagFormat, "inst_show_interval")
        if (ConfigCache.config == null) {
            ConfigCache.load()
        }
        val config = ConfigCache.config
        val interval = if (config == null) {
            if (l_2.b) logD("LOLAds-config") { "缓存中没有广告配置" }
            null
        } else {
            if (config.has(key)) {
                ConfigCache.config!!.getLong(key)
            } else null
        }

        if (l_2.b) {
            logD("LOLAds-limit") { "inst show interval: $interval" }
        }

        // With no configured interval, there is no cooldown.
        if (null == interval) {
            return true
        }

        val lastTime = lastInstShowTime ?: return true
        val curTime = System.currentTimeMillis()
        // The check is strict: with an interval of 30000 ms, a show exactly 30000 ms ago gives
        // false and 30001 ms ago gives true.
        val outOf = (curTime - lastTime > interval)
        if (l_2.b) {
            logD("LOLAds-limit") { "inst show outOf: $outOf" }
        }
        return outOf
    }

    // Writes a debug log line only while the log switch is on.
    private inline fun logD(tag: String, info: () -> String) {
        if (l_2.b) {
            Log.d(tag, info())
        }
    }

}
