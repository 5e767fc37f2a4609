package data

import android.app.Application
import androidx.room.Room
import app.db.dao.ConversationDao
import com.tordara.lib_room.ChatDatabase
import com.tordara.lib_room.entity.ConversationBean

/**
 * The saved conversations (Room database ChatDatabase), as the screens read them and the chat
 * screen saves them. Koin holds one per app start.
 */
class ConversationRepository(app: Application) {

    // The screens query and save on IO threads.
    val dao: ConversationDao = Room.databaseBuilder(app, ChatDatabase::class.java, "chat_database")
        .build()
        .also { ChatDatabase.instance = it }
        .chatDao()

    // Newest first.
    fun getAllConversations(): List<ConversationBean> = dao.getAllConversations()

    // Looked up by the server's conversation id, not the row id.
    fun getConversation(conversationId: Long): ConversationBean? = dao.getByConversationId(conversationId)

    // One save at a time, so two saves of a new bean don't both insert it.
    @Synchronized
    fun saveConversation(conversation: ConversationBean) {
        // The first save inserts and keeps the new row id, so later saves of the bean update its row.
        if (conversation.id == 0L) {
            conversation.id = dao.insert(conversation)[0]
        } else {
            dao.update(conversation)
        }
    }
}
