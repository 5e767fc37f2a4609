/*
 * Keeps the given Context; construction also creates a Gson instance.
 */
package app.network

import android.content.Context
import com.google.gson.Gson

class ContextHolder(val context: Context) {
    init {
        Gson()
    }
}
