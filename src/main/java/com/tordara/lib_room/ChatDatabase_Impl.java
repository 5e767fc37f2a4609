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

import k1.h_2;
import k1.n_2;
import k1.u_2;
import k1.v_2;

public final class ChatDatabase_Impl extends ChatDatabase {
    /**
     * Volatile so the double-checked lazy creation in chatDao() publishes a fully built DAO to
     * other threads.
     */
    public volatile ConversationDaoImpl conversationDao;

    @Override
    public final o1.c_2 e(h_2 configuration) {
        // 1 is the schema version handed to the open helper.
        v_2 callback = new v_2(configuration, new v_2.a_2(1) {
            @Override
            public void a(p1.a_2 db) {
                db.B("CREATE TABLE IF NOT EXISTS `ConversationInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversationId` INTEGER NOT NULL, `title` TEXT NOT NULL, `model` TEXT NOT NULL, `time` INTEGER NOT NULL, `chatContent` TEXT)");
                db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed below, or the stored schema is
                // treated as mismatched.
                db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1aa9766b585ccfd3ef173e24d305419')");
            }

            @Override
            public void b(p1.a_2 db) {
                db.B("DROP TABLE IF EXISTS `ConversationInfo`");
                List<u_2.b_2> callbacks = ChatDatabase_Impl.this.f;
                if (callbacks != null) {
                    for (u_2.b_2 cb : ChatDatabase_Impl.this.f) {
                    }
                }
            }

            @Override
            public void c() {
                List<u_2.b_2> callbacks = ChatDatabase_Impl.this.f;
                if (callbacks != null) {
                    for (u_2.b_2 cb : ChatDatabase_Impl.this.f) {
                    }
                }
            }

            @Override
            public void d(p1.a_2 db) {
                // The database is stored before j(db) and the open callbacks run, so they see the
                // opened handle.
                ChatDatabase_Impl.this.a = db;
                ChatDatabase_Impl.this.j(db);
                List<u_2.b_2> callbacks = ChatDatabase_Impl.this.f;
                if (callbacks != null) {
                    for (u_2.b_2 cb : ChatDatabase_Impl.this.f) {
                        cb.a(db);
                    }
                }
            }

            @Override
            public void e() {
            }

            @Override
            public void f(p1.a_2 db) {
                m1.c_2.a(db);
            }

            @Override
            public v_2.b_2 g(p1.a_2 db) {
                // Must mirror the CREATE statement above: only chatContent is nullable, and id is
                // primary key position 1.
                HashMap<String, m1.d_2.a_2> columns = new HashMap<>(6);
                columns.put("id", new m1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
                columns.put("conversationId", new m1.d_2.a_2(0, "conversationId", "INTEGER", null, true, 1));
                columns.put("title", new m1.d_2.a_2(0, "title", "TEXT", null, true, 1));
                columns.put("model", new m1.d_2.a_2(0, "model", "TEXT", null, true, 1));
                columns.put("time", new m1.d_2.a_2(0, "time", "INTEGER", null, true, 1));
                columns.put("chatContent", new m1.d_2.a_2(0, "chatContent", "TEXT", null, false, 1));
                m1.d_2 info = new m1.d_2("ConversationInfo", columns, new HashSet(0), new HashSet(0));
                m1.d_2 existing = m1.d_2.a(db, "ConversationInfo");
                // Any column difference fails the open, and the message carries both the expected
                // and found layouts.
                if (!info.equals(existing)) {
                    return new v_2.b_2(false, "ConversationInfo(com.tordara.lib_room.entity.ConversationBean).\n Expected:\n" + info + "\n Found:\n" + existing);
                }
                return new v_2.b_2(true, null);
            }
        }, "c1aa9766b585ccfd3ef173e24d305419", "11a8ca8ec3c524e879267c781148a91b");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context is rejected before the open helper config is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        o1.c_2.b_2 config = new o1.c_2.b_2(context, name, callback, false);
        return configuration.a.a(config);
    }

    @Override
    public final n_2 d() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> tableNames = new HashMap<>(0);
        // ConversationInfo is the only table watched for invalidation, with no shadow tables or
        // views.
        return new n_2(this, shadowTablesMap, tableNames, "ConversationInfo");
    }

    @Override
    public final List f() {
        // No auto-migrations are registered.
        return Arrays.asList(new l1.b_2[0]);
    }

    @Override
    public final Set<Class<? extends l1.a_2>> g() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap map = new HashMap<>();
        // The DAO needs no type converters.
        map.put(ConversationDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final ConversationDao chatDao() {
        // Fast path skips locking once the DAO exists; the second null check inside the lock stops
        // two threads from building it twice.
        if (conversationDao != null) {
            return conversationDao;
        } else {
            synchronized (this) {
                if (conversationDao == null) {
                    conversationDao = new ConversationDaoImpl(this);
                }
                return conversationDao;

            }
        }
    }
}
