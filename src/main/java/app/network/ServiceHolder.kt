/*
 * Holds an app Context plus ChatService and OkHttpClient fields that start as null; construction
 * creates a Gson.
 */
package app.network

import android.content.Context
import app.api.ChatService
import com.google.gson.Gson
import okhttp3.OkHttpClient

class ServiceHolder(val appContext: Context) {
    var service: ChatService? = null
    var httpClient: OkHttpClient? = null

    init {
        Gson()
    }
}
