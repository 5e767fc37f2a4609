package db

import android.os.Build
import app.network.UserRepository
import app.prefs.PrefsStore
import com.smart.tools.ai.assistant.helper.network.model.Kv
import com.smart.tools.ai.assistant.helper.network.model.Log
import com.smart.tools.ai.assistant.helper.network.model.LogRequest

/**
 * Uploads the phone's model data once, as a log entry.
 */
class AppDatabase(private val userRepository: UserRepository) {
    /**
     * Runs on a worker thread (MainActivity); a success sets is_upload_phone_info so it is not sent
     * again.
     */
    fun uploadPhoneInfo() {
        val kv = listOf(
            Kv("brand", Build.BRAND),
            Kv("model", Build.MODEL),
            Kv("sdk", Build.VERSION.SDK_INT.toString())
        )
        val request = LogRequest(listOf(Log(kv, (System.currentTimeMillis() / 1000).toInt())))
        if (userRepository.sendLog(request).blockingFirst().success) {
            PrefsStore.putBoolean2("is_upload_phone_info", true)
        }
    }
}
