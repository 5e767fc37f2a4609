/*
 * Finds a placement's entry in the cached ad config and copies its ad layers, after-click actions,
 * block and auto-close settings, per-type show limits and timing into an AdConfig. load() first
 * restores the cache from preferences if it is empty. It then picks the entry for the user's
 * group, and parse() fills the fields. getConfig and of return the same result as load.
 */
package configs

import adtypes.AdType
import adsinit.AdsCore
import app.ads2.AdConfig
import app.ads2.AdLimiter
import app.ads2.ProductTag
import config.ConfigCache
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds one placement's AdConfig from the cached config (key ProductTag.tagFormat of the place).
 * A missing place or bad JSON gives an empty config, so the loader reports failure.
 */
object AdConfigs {
    @JvmStatic
    fun load(placeId: String): AdConfig {
        val adConfig = AdConfig()
        adConfig.place = placeId
        // Restores from the saved copy only when nothing is cached; the config can still be null
        // afterwards.
        if (ConfigCache.config == null) {
            ConfigCache.load()
        }
        try {
            val data = ConfigCache.config?.optJSONObject(String.format(ProductTag.tagFormat, placeId))
                ?.optJSONArray("data") ?: return adConfig
            if (data.length() == 0) return adConfig
            // The first entry is for users still in the new-user window, the second for the rest.
            val newUser = AdsCore.instance == null || AdLimiter.isNewUser()
            // With a single entry, every user gets it: a length of 1 selects index 0 even for a
            // user past the new-user window.
            val entry = data.getJSONObject(if (newUser || data.length() < 2) 0 else 1)
            parse(entry, adConfig)
        } catch (e: Exception) {
            // Returns a fresh config, so any layers parsed before the failure are dropped.
            return AdConfig().also { it.place = placeId }
        }
        return adConfig
    }

    @JvmStatic
    fun getConfig(placeId: String): AdConfig = load(placeId)

    @JvmStatic
    fun of(placeId: String): AdConfig = load(placeId)

    private fun parse(entry: JSONObject, adConfig: AdConfig) {
        // "config": [[typeKey, {adUnitId: weight, ...}], ...], one layer per id, in order.
        val layers: JSONArray = entry.optJSONArray("config") ?: JSONArray()
        for (i in 0 until layers.length()) {
            val layer = layers.optJSONArray(i) ?: continue
            val typeKey = layer.optString(0)
            // Layers of an unknown ad kind are skipped; the type key is stored as written, with
            // its case kept.
            if (AdType.byKey[typeKey.lowercase()] == null) continue
            val ids = layer.optJSONObject(1) ?: continue
            // Each key of the object becomes its own layer, in key order; the weight values are
            // not read.
            for (id in ids.keys()) {
                adConfig.layers.add(AdConfig.AdLayer(typeKey, id))
            }
        }
        entry.optJSONObject("after_click")?.let { o ->
            for (k in o.keys()) {
                // Values that do not match an AfterAction key, after lowercasing, are dropped.
                AdConfig.AfterAction.byKey[o.optString(k).lowercase()]?.let { adConfig.afterClickConfigs[k] = it }
            }
        }
        entry.optJSONObject("block")?.let { o ->
            for (k in o.keys()) {
                val v = o.optJSONObject(k) ?: continue
                // A missing delay or rate reads as 0.
                adConfig.blockConfigs[k] = AdConfig.BlockCover(v.optInt("delay"), v.optInt("rate"))
            }
        }
        entry.optJSONObject("close")?.let { o ->
            for (k in o.keys()) {
                val v = o.optJSONObject(k) ?: continue
                adConfig.closeConfigs[k] = AdConfig.AutoClose(v.optInt("delay"), v.optInt("rate"))
            }
        }
        entry.optJSONObject("limit")?.let { o ->
            for (k in o.keys()) {
                // Limits under a key that is not an AdType are ignored.
                AdType.byKey[k.lowercase()]?.let { adConfig.showLimits[it] = o.optInt(k) }
            }
        }
        adConfig.cycleInterval = entry.optLong("cycle", 0L)
        // Without a "timeout" field, the loader waits 15000 ms.
        adConfig.timeoutMillis = entry.optLong("timeout", 15000L)
        adConfig.showIntervalEnable = entry.optBoolean("showIntervalEnable", false)
    }
}
