package com.tordara.lib_room.entity

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object Converters {
    // Returns an empty list when the input is empty or cannot be parsed.
    @JvmStatic
    fun parseChatList(json: String?): ArrayList<ChatBean> {
        val gson = Gson()
        if (TextUtils.isEmpty(json))
            return ArrayList()
        val parses = try {
            // Gson builds an ArrayList for List types, so this cast holds. A parse error or JSON
            // null gives an empty list.
            gson.fromJson<List<ChatBean>>(json, object : TypeToken<List<ChatBean>>() {}.type) as ArrayList<ChatBean>?
        } catch (e: Exception) {
            null
        } ?: return ArrayList()

        return parses
    }
}
