/*
 * Maps Conversation objects to rows of the Conversation table for greenDAO's AbstractDao, which
 * drives insert, update, load and query through these hooks. Writes go through bindValues, which
 * fills statement parameters 1 to 13 in column order. Reads go through readKey and the two
 * readEntity methods, which take columns from a cursor starting at a given offset. Properties,
 * createTable, the bind indexes and the cursor offsets all count columns by position rather than
 * by name, so their order must stay the same. After an insert, updateKeyAfterInsert copies the new
 * row id back into the object.
 */
package com.daldarix.app.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daldarix.app.data.db.po.Conversation;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "Conversation".
 */
public class ConversationDao extends org.greenrobot.greendao.AbstractDao<Conversation, Long> {

    public static final String TABLENAME = "Conversation";

    /**
     * Properties of entity Conversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which is also its cursor offset from the
         * start of the row. Its bind index in bindValues is one higher, since SQLite parameters
         * start at 1. For example, UnreadCount has ordinal 8, is read from offset + 8 and is bound
         * at index 9. Only Id is marked as the primary key, and it maps to the _id column.
         */
        public final static Property
                Id = new Property(0, Long.class, "id", true, "_id"),
                ConversationId = new Property(1, long.class, "conversationId", false, "CONVERSATION_ID"),
                LocalUid = new Property(2, long.class, "localUid", false, "LOCAL_UID"),
                OtherUid = new Property(3, long.class, "otherUid", false, "OTHER_UID"),
                OtherNickname = new Property(4, String.class, "otherNickname", false, "OTHER_NICKNAME"),
                OtherAvatarUrl = new Property(5, String.class, "otherAvatarUrl", false, "OTHER_AVATAR_URL"),
                LastMsgId = new Property(6, long.class, "lastMsgId", false, "LAST_MSG_ID"),
                LastMsgTips = new Property(7, String.class, "lastMsgTips", false, "LAST_MSG_TIPS"),
                UnreadCount = new Property(8, int.class, "unreadCount", false, "UNREAD_COUNT"),
                LastUpdateTime = new Property(9, long.class, "lastUpdateTime", false, "LAST_UPDATE_TIME"),
                CreateTime = new Property(10, long.class, "createTime", false, "CREATE_TIME"),
                Identity = new Property(11, Long.class, "identity", false, "IDENTITY"),
                RelativeIdentity = new Property(12, Long.class, "relativeIdentity", false, "RELATIVE_IDENTITY");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity hands this value to each
     * entity it attaches.
     */
    private DaoSession daoSession;


    public ConversationDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public ConversationDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false it fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns backed by Java primitives are NOT NULL, while the String and Long columns accept
        // NULL, matching the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"Conversation\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONVERSATION_ID\" INTEGER NOT NULL ," + // 1: conversationId
                "\"LOCAL_UID\" INTEGER NOT NULL ," + // 2: localUid
                "\"OTHER_UID\" INTEGER NOT NULL ," + // 3: otherUid
                "\"OTHER_NICKNAME\" TEXT," + // 4: otherNickname
                "\"OTHER_AVATAR_URL\" TEXT," + // 5: otherAvatarUrl
                "\"LAST_MSG_ID\" INTEGER NOT NULL ," + // 6: lastMsgId
                "\"LAST_MSG_TIPS\" TEXT," + // 7: lastMsgTips
                "\"UNREAD_COUNT\" INTEGER NOT NULL ," + // 8: unreadCount
                "\"LAST_UPDATE_TIME\" INTEGER NOT NULL ," + // 9: lastUpdateTime
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 10: createTime
                "\"IDENTITY\" INTEGER," + // 11: identity
                "\"RELATIVE_IDENTITY\" INTEGER);"); // 12: relativeIdentity
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Conversation\"";
        db.execSQL(sql);
    }

    @Override
    protected final void attachEntity(Conversation entity) {
        super.attachEntity(entity);
        // Gives the entity the session this DAO was built with, or null if none was passed to the
        // constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Conversation entity) {
        // Clearing first matters because a statement is reused: a parameter skipped below for a
        // null value must end up NULL rather than keep the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the _id column gets NULL and SQLite's INTEGER
        // PRIMARY KEY AUTOINCREMENT picks a new row id, which updateKeyAfterInsert then stores in
        // the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getConversationId());
        stmt.bindLong(3, entity.getLocalUid());
        stmt.bindLong(4, entity.getOtherUid());

        String otherNickname = entity.getOtherNickname();
        // Null strings are skipped rather than bound, which stores NULL in the nullable TEXT
        // column.
        if (otherNickname != null) {
            stmt.bindString(5, otherNickname);
        }

        String otherAvatarUrl = entity.getOtherAvatarUrl();
        if (otherAvatarUrl != null) {
            stmt.bindString(6, otherAvatarUrl);
        }
        stmt.bindLong(7, entity.getLastMsgId());

        String lastMsgTips = entity.getLastMsgTips();
        if (lastMsgTips != null) {
            stmt.bindString(8, lastMsgTips);
        }
        stmt.bindLong(9, entity.getUnreadCount());
        stmt.bindLong(10, entity.getLastUpdateTime());
        stmt.bindLong(11, entity.getCreateTime());

        Long identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindLong(12, identity);
        }

        Long relativeIdentity = entity.getRelativeIdentity();
        if (relativeIdentity != null) {
            stmt.bindLong(13, relativeIdentity);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Conversation entity) {
        // Same binding as the DatabaseStatement version above, for Android's SQLiteStatement type;
        // the two must be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getConversationId());
        stmt.bindLong(3, entity.getLocalUid());
        stmt.bindLong(4, entity.getOtherUid());

        String otherNickname = entity.getOtherNickname();
        if (otherNickname != null) {
            stmt.bindString(5, otherNickname);
        }

        String otherAvatarUrl = entity.getOtherAvatarUrl();
        if (otherAvatarUrl != null) {
            stmt.bindString(6, otherAvatarUrl);
        }
        stmt.bindLong(7, entity.getLastMsgId());

        String lastMsgTips = entity.getLastMsgTips();
        if (lastMsgTips != null) {
            stmt.bindString(8, lastMsgTips);
        }
        stmt.bindLong(9, entity.getUnreadCount());
        stmt.bindLong(10, entity.getLastUpdateTime());
        stmt.bindLong(11, entity.getCreateTime());

        Long identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindLong(12, identity);
        }

        Long relativeIdentity = entity.getRelativeIdentity();
        if (relativeIdentity != null) {
            stmt.bindLong(13, relativeIdentity);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at the given offset; a NULL there gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Conversation readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, so a stored NULL comes back as null
        // instead of whatever the cursor returns for NULL; NOT NULL columns are read directly.
        Conversation entity = new Conversation( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // conversationId
                cursor.getLong(offset + 2), // localUid
                cursor.getLong(offset + 3), // otherUid
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // otherNickname
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // otherAvatarUrl
                cursor.getLong(offset + 6), // lastMsgId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lastMsgTips
                cursor.getInt(offset + 8), // unreadCount
                cursor.getLong(offset + 9), // lastUpdateTime
                cursor.getLong(offset + 10), // createTime
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // identity
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // relativeIdentity
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Conversation entity, int offset) {
        // Fills an existing entity in place, using the same offsets as the constructor-based
        // readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConversationId(cursor.getLong(offset + 1));
        entity.setLocalUid(cursor.getLong(offset + 2));
        entity.setOtherUid(cursor.getLong(offset + 3));
        entity.setOtherNickname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOtherAvatarUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastMsgId(cursor.getLong(offset + 6));
        entity.setLastMsgTips(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUnreadCount(cursor.getInt(offset + 8));
        entity.setLastUpdateTime(cursor.getLong(offset + 9));
        entity.setCreateTime(cursor.getLong(offset + 10));
        entity.setIdentity(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setRelativeIdentity(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Conversation entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; it is written into the entity so later
        // updates and deletes can find the row by key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Conversation entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Conversation entity) {
        // Unlike getKey, this reads entity directly, so it needs a non-null entity; it is false
        // until the entity has an id, for example before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
