package com.tordara.lib_room.entity

import l6.b_2

data class ChatBean(
    @b_2("role") val role: Int,
    @b_2("content") var chatContent: String,
    @b_2("time") var time: Long
) {
    /**
     * Codes stored in role. Role is a plain Int, so other values still pass.
     */
    object RoleType {
        const val USER = 1
        const val AI = 2
        const val SYSTEM = 3
    }
}
