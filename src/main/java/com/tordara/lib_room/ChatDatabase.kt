package com.tordara.lib_room

import app.db.dao.ConversationDao
import k1.u_2

abstract class ChatDatabase : u_2() {

    abstract fun chatDao(): ConversationDao

    companion object {
        /**
         * Starts as null, so every reader must handle the unset case.
         */
        var instance: ChatDatabase? = null

    }
}
