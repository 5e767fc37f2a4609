package app.db.dao;

import com.tordara.lib_room.entity.ConversationBean;

import java.util.List;

/** The conversation table's queries; ConversationDaoImpl is the hand-written Room implementation. */
public interface ConversationDao {
    // Newest first.
    List<ConversationBean> getAllConversations();

    long[] insert(ConversationBean... conversations);

    void update(ConversationBean conversation);

    ConversationBean getByConversationId(long conversationId);
}
