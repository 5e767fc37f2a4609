/*
 * Reports whether a stored access token is usable, and clears the stored user id, token and expiry
 * once the expiry has passed.
 */
package app.ads

import android.text.TextUtils
import app.prefs.PrefsStore

object UserSession {
    fun isUserLoggedIn(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // The expiry is scaled by 1000 to compare with milliseconds.
        val exp = PrefsStore.getLong2("user_token_exp") * 1000

        return if (exp < currentTimeMillis) {
            PrefsStore.putLong2(0L, "user_id")
            PrefsStore.putString2("user_access_token", "")
            PrefsStore.putLong2(0L, "user_token_exp")
            false
        } else {
            !TextUtils.isEmpty(PrefsStore.getString2("user_access_token")) && PrefsStore.getLong2("user_id") > 0
        }
    }
}
