package adsinit

import android.app.Application
import android.content.Context

/**
 * The ad code's hold on the application, made once by ChatApp.onCreate.
 */
class AdsCore(val application: Application) {

    fun appContext(): Context = application.applicationContext

    fun getContext(): Context = appContext()

    companion object {
        @JvmField
        @Volatile
        var instance: AdsCore? = null
    }
}
