package app.ads

import android.annotation.SuppressLint
import android.content.Context
import app.network.UserRepository
import com.smart.tools.ai.assistant.helper.ChatApp

object AppInitializer {
    init {
        // Lazy holder for the repository; the result is not kept.
        lazy { UserRepository(ChatApp.instance) }
    }

    @SuppressLint("MissingPermission")
    fun init(ctx: Context, referralUrl: String?) {
    }
}
