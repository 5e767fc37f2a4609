/*
 * Room database for one table, ConversationInfo, whose open helper creates the schema, checks it
 * on open and publishes the opened handle to the base class and its callbacks. The delegate built
 * in createOpenHelper is handed to RoomOpenHelper together with the schema hashes. RoomOpenHelper
 * then calls createAllTables, onCreate, onValidateSchema and onOpen as the file is created or
 * opened. The DAO is created lazily and shared, and clearAllTables empties the table inside one
 * transaction.
 */
package com.tordara.lib_room;

import android.content.Context;

import app.db.dao.ConversationDao;
import app.db.dao.ConversationDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ChatDatabase_Impl extends ChatDatabase {
    /**
     * Volatile so that a DAO published inside the lock in chatDao is fully visible to threads that
     * read it outside the lock.
     */
    public volatile ConversationDaoImpl conversationDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version that RoomOpenHelper compares with the
        // version of the stored file.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column names, types and nullability here must match the columns expected in
                // onValidateSchema, or opening fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversationId` INTEGER NOT NULL, `title` TEXT NOT NULL, `model` TEXT NOT NULL, `time` INTEGER NOT NULL, `chatContent` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity hash into row 42 of room_master_table. RoomOpenHelper
                // compares this stored hash with the one passed below, so both strings must stay
                // equal.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1aa9766b585ccfd3ef173e24d305419')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `ConversationInfo`");
                List<? extends RoomDatabase.Callback> callbacks = ChatDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback cb : ChatDatabase_Impl.this.mCallbacks) {
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = ChatDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback cb : ChatDatabase_Impl.this.mCallbacks) {
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before internalInitInvalidationTracker(db) and the open callbacks run, so they see the
                // opened handle.
                ChatDatabase_Impl.this.mDatabase = db;
                ChatDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = ChatDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback cb : ChatDatabase_Impl.this.mCallbacks) {
                        cb.onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Sync triggers of full-text tables are removed before migration steps run; this
                // schema declares no such tables, so nothing is expected to be dropped.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, type, not-null flag, primary key position (1 for id,
                // 0 for the rest), default value and created-from marker.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 0, null, 1));
                columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                columns.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, 1));
                columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                // chatContent is the only nullable column, so it is the only one built with the
                // not-null flag false.
                columns.put("chatContent", new TableInfo.Column("chatContent", "TEXT", false, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected; any extra
                // one in the file makes the comparison fail.
                TableInfo info = new TableInfo("ConversationInfo", columns, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "ConversationInfo");
                // On any mismatch the result carries both the expected and the found table
                // descriptions, and the open is refused instead of running with a different
                // schema.
                if (!info.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "ConversationInfo(com.tordara.lib_room.entity.ConversationBean).\n Expected:\n" + info + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c1aa9766b585ccfd3ef173e24d305419", "11a8ca8ec3c524e879267c781148a91b");
        Context context = configuration.context;
        String name = configuration.name;
        // The helper factory needs a context to locate the database file, so a missing one stops
        // here before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Builds the helper configuration with both boolean options turned off.
        SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(context, name, callback, false, false);
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> tableNames = new HashMap<>(0);
        // Only ConversationInfo is observed for changes; the empty maps mean no shadow tables and
        // no views.
        return new InvalidationTracker(this, shadowTablesMap, tableNames, "ConversationInfo");
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // An empty list: the schema is at version 1 and defines no automatic migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap<>();
        // ConversationDao is listed with an empty list because it needs no type converters.
        map.put(ConversationDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, because the delete below blocks on disk input and
        // output.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Running the delete inside a transaction means a failure leaves the rows in place.
            // endTransaction in the finally block always closes the transaction, and it commits
            // only if setTransactionSuccessful was reached.
            super.beginTransaction();
            db.execSQL("DELETE FROM `ConversationInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public final ConversationDao chatDao() {
        // The fast path skips the lock once the DAO exists, so later calls share one instance.
        if (conversationDao != null) {
            return conversationDao;
        } else {
            synchronized (this) {
                // A second check inside the lock stops two threads that both saw null from each
                // building a DAO.
                if (conversationDao == null) {
                    conversationDao = new ConversationDaoImpl(this);
                }
                return conversationDao;

            }
        }
    }
}
