package app.data

import android.content.Context
import app.network.UserRepository
import com.google.gson.Gson

/**
 * Holds the context, a Gson and the user repository for the data layer.
 */
class GsonRepository(val context: Context, val gson: Gson, val userRepository: UserRepository)
