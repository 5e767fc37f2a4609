/*
 * Gson-serializable chat message; the JSON keys role, content and time map onto these fields.
 */
package com.tordara.lib_room.entity

import com.google.gson.annotations.SerializedName

data class ChatBean(
    @SerializedName("role") val role: Int,
    @SerializedName("content") var chatContent: String,
    @SerializedName("time") var time: Long
) {
    /**
     * Integer codes stored in role.
     */
    object RoleType {
        const val USER = 1
        const val AI = 2
        const val SYSTEM = 3
    }
}
