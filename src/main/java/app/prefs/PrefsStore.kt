/*
 * Wraps the private "chat_mate" SharedPreferences of the ChatApp instance, which the "2" helpers
 * reach through ChatApp.instance, so that must be set first. Writes use apply(), so they are
 * visible in memory at once but written to disk asynchronously. Missing keys read as "" for
 * strings and 0 for longs.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.smart.tools.ai.assistant.helper.ChatApp

object PrefsStore {
    fun getPrefs(app: ChatApp): SharedPreferences {
        return app.getSharedPreferences("chat_mate", Context.MODE_PRIVATE)
    }

    fun getEditor(app: ChatApp): SharedPreferences.Editor {
        return getPrefs(app).edit()
    }

    fun putString2(key: String, value: String) {
        getEditor(ChatApp.instance).putString(key, value).apply()
    }

    fun putBoolean2(key: String, value: Boolean) {
        getEditor(ChatApp.instance).putBoolean(key, value).apply()
    }

    /**
     * The value comes before the key here and in putInt2, the reverse of putString2.
     */
    fun putLong2(value: Long, key: String) {
        getEditor(ChatApp.instance).putLong(key, value).apply()
    }

    fun putInt2(value: Int, key: String) {
        getEditor(ChatApp.instance).putInt(key, value).apply()
    }

    fun getString2(key: String): String {
        // The null check guards against a stored null, so callers always receive a non-null
        // string.
        return getPrefs(ChatApp.instance).getString(key, "") ?: ""
    }

    fun getBoolean2(key: String, defaultValue: Boolean): Boolean {
        return getPrefs(ChatApp.instance).getBoolean(key, defaultValue)
    }

    fun getLong2(key: String): Long {
        return getPrefs(ChatApp.instance).getLong(key, 0)
    }
}
