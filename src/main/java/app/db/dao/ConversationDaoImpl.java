/*
 * Room data-access object for the ConversationInfo table. Inserts and updates each run through a
 * prebuilt statement adapter inside their own transaction. Both reads map each row onto a
 * ConversationBean column by column. A conversation's chat list is stored as a Gson JSON string in
 * chatContent and parsed back with Converters.parseChatList. The constructor builds the insert and
 * update adapters once, and every later call reuses them with the same database.
 */
package app.db.dao;

import android.database.Cursor;

import com.tordara.lib_room.entity.ChatBean;
import com.tordara.lib_room.entity.ConversationBean;
import com.tordara.lib_room.entity.Converters;
import com.google.gson.Gson;

import java.util.ArrayList;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ConversationDaoImpl implements ConversationDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<ConversationBean> updateAdapter;
    /**
     * Shared converter instance; the reads below call the static Converters.parseChatList
     * directly.
     */
    public final Converters converters = Converters.INSTANCE;

    public ConversationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ConversationBean>(database) {

            @Override
            public final String createQuery() {
                // A bean id of 0 is turned into NULL, which lets the database assign the row id.
                // OR ABORT fails the statement on a constraint conflict and leaves earlier changes
                // in place.
                return "INSERT OR ABORT INTO `ConversationInfo` (`id`,`conversationId`,`title`,`model`,`time`,`chatContent`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConversationBean value) {
                // Placeholders are 1-based and follow the column list above, so id is 1 and
                // chatContent is 6.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getConversationId());
                // Title and model are bound with bindNull when absent, because bindString on
                // SQLite statements rejects a null value.
                if (value.getConversationTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getConversationTitle());
                }
                if (value.getConversationModel() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getConversationModel());
                }
                stmt.bindLong(5, value.getTime());
                ArrayList<ChatBean> chatList = value.getChatList();
                Gson gson = new Gson();
                // The empty string is what is stored both for a null list and for one whose
                // serialisation throws.
                String jsonStr = "";
                if (chatList != null) {
                    try {
                        jsonStr = gson.toJson(chatList);
                    } catch (Exception e) {
                        // a list that cannot be serialised is stored as an empty string
                    }
                }
                stmt.bindString(6, jsonStr);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ConversationBean>(database) {

            @Override
            public final String createQuery() {
                // Rewrites the row whose id the bean holds; the chat list is stored as in insert.
                return "UPDATE OR ABORT `ConversationInfo` SET `conversationId` = ?,`title` = ?,`model` = ?,`time` = ?,`chatContent` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConversationBean value) {
                // Index order here follows the SET list, with the id last for the WHERE clause.
                stmt.bindLong(1, value.getConversationId());
                stmt.bindString(2, value.getConversationTitle());
                stmt.bindString(3, value.getConversationModel());
                stmt.bindLong(4, value.getTime());
                // A null list is written as an empty string, the same as in insert.
                stmt.bindString(5, value.getChatList() == null ? "" : new Gson().toJson(value.getChatList()));
                // If no row has this id, the update changes nothing and raises no error.
                stmt.bindLong(6, value.getId());
            }
        };
    }

    @Override
    public ArrayList<ConversationBean> getAllConversations() {
        // Rows come back newest first, since the query sorts by time in descending order. The
        // query takes no arguments, hence 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConversationInfo order by time DESC", 0);
        // Room check that this blocking call is not made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        final Cursor cursor = database.query(query);
        try {
            // Columns are looked up by name, so the mapping does not depend on column order. A
            // missing column throws IllegalArgumentException.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int conversationTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int conversationModel = CursorUtil.getColumnIndexOrThrow(cursor, "model");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int chatContent = CursorUtil.getColumnIndexOrThrow(cursor, "chatContent");
            // The list is presized to the row count. An empty table yields an empty list, never
            // null.
            ArrayList<ConversationBean> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ConversationBean conversationBean = new ConversationBean();
                conversationBean.setId(cursor.getLong(idIndex));
                conversationBean.setConversationId(cursor.getLong(conversationIdIndex));
                conversationBean.setConversationTitle(cursor.isNull(conversationTitle) ? null : cursor.getString(conversationTitle));
                conversationBean.setConversationModel(cursor.isNull(conversationModel) ? null : cursor.getString(conversationModel));
                conversationBean.setTime(cursor.getLong(time));
                // A NULL chatContent is passed on as null for parseChatList to handle.
                String chatContentJson = cursor.isNull(chatContent) ? null : cursor.getString(chatContent);
                conversationBean.setChatList(Converters.parseChatList(chatContentJson));
                arrayList.add(conversationBean);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query object goes back to Room's pool. Both steps
            // run even when mapping throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public long[] insert(ConversationBean... conversations) {
        database.assertNotSuspendingTransaction();
        // setTransactionSuccessful marks the work for commit. If an insert throws, that call is
        // skipped and endTransaction rolls everything back, so either all of the beans are stored
        // or none is.
        database.beginTransaction();
        try {
            // One compiled statement is rebound and executed for every bean; the new row ids come
            // back in order.
            long[] ids = insertionAdapter.insertAndReturnIdsArray(conversations);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(ConversationBean conversation) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Binds the bean through the update adapter and executes the UPDATE, ignoring the
            // affected-row count.
            updateAdapter.handle(conversation);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ConversationBean getByConversationId(long conversationId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConversationInfo WHERE conversationId = ?", 1);
        // Binds the requested id to the single placeholder at index 1.
        query.bindLong(1, conversationId);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = database.query(query);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int conversationTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int conversationModel = CursorUtil.getColumnIndexOrThrow(cursor, "model");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int chatContent = CursorUtil.getColumnIndexOrThrow(cursor, "chatContent");
            // Stays null when no row matches, so callers must check for null.
            ConversationBean conversation = null;
            // Only the first matching row is mapped. Any further rows with the same conversationId
            // are ignored.
            if (cursor.moveToFirst()) {
                ConversationBean conversationBean = new ConversationBean();
                conversationBean.setId(cursor.getLong(idIndex));
                conversationBean.setConversationId(cursor.getLong(conversationIdIndex));
                conversationBean.setConversationTitle(cursor.isNull(conversationTitle) ? null : cursor.getString(conversationTitle));
                conversationBean.setConversationModel(cursor.isNull(conversationModel) ? null : cursor.getString(conversationModel));
                conversationBean.setTime(cursor.getLong(time));
                String chatContentJson = cursor.isNull(chatContent) ? null : cursor.getString(chatContent);
                conversationBean.setChatList(Converters.parseChatList(chatContentJson));
                conversation = conversationBean;
            }
            return conversation;
        } finally {
            cursor.close();
            query.release();
        }
    }

}
