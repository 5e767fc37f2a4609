package config

import adsinit.AdsCore
import android.content.Context
import app.ads2.AdLimiter
import app.ads2.ProductTag
import org.json.JSONObject

/**
 * The ad config JSON, held in memory. ChatApp stores it under "lol_ad_config_data" in
 * "jjjffagName", so load() can bring it back after the process restarts.
 */
object ConfigCache {
    @JvmStatic
    var config: JSONObject? = null

    @JvmStatic
    fun load(json: String) {
        val loaded = JSONObject(json)
        config = loaded
        // The remote ad switch ("MM_ad_enable") drives AdLimiter; a config without it leaves ads on.
        AdLimiter.adEnabled = loaded.optBoolean(String.format(ProductTag.tagFormat, "ad_enable"), true)
    }

    @JvmStatic
    fun load() {
        val context = AdsCore.instance?.appContext() ?: return
        val json = context.getSharedPreferences("jjjffagName", Context.MODE_PRIVATE)
            .getString("lol_ad_config_data", null) ?: return
        load(json)
    }

    @JvmStatic
    fun getJson(key: String): JSONObject? {
        if (config == null) {
            load()
        }
        return config?.optJSONObject(key)
    }
}
