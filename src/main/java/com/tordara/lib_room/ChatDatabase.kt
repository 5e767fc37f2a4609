/*
 * Abstract Room database exposing the conversation DAO, plus a mutable nullable instance held in
 * its companion.
 */
package com.tordara.lib_room

import app.db.dao.ConversationDao
import androidx.room.RoomDatabase

abstract class ChatDatabase : RoomDatabase() {

    abstract fun chatDao(): ConversationDao

    companion object {
        var instance: ChatDatabase? = null

    }
}
