/*
 * Maps ChatMessage entities to the "ChatMessage" SQLite table of 22 columns keyed by an
 * autoincrementing _id, following greenDAO's DAO contract. Each Property's ordinal, the column
 * order in createTable, the 1-based indices in both bindValues methods and the 0-based cursor
 * offsets in both readEntity methods must agree, so adding or moving a field means changing all of
 * them together. On insert, bindValues writes an entity into a statement, and updateKeyAfterInsert
 * copies the new row id back onto it. On load, readEntity builds or refills entities from a
 * cursor, and attachEntity hands them the session stored by the two-argument constructor.
 */
package com.daldarix.app.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daldarix.app.data.db.po.ChatMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ChatMessage".
 */
public class ChatMessageDao extends AbstractDao<ChatMessage, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ChatMessage";
    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity passes null to entities.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity ChatMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal equals the readEntity cursor offset and is one less than the bind index. Id is a
         * boxed Long, so null means the entity has not been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConversationId = new Property(1, long.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property MsgId = new Property(2, String.class, "msgId", false, "MSG_ID");
        public final static Property SenderUid = new Property(3, long.class, "senderUid", false, "SENDER_UID");
        public final static Property LocalUid = new Property(4, long.class, "localUid", false, "LOCAL_UID");
        public final static Property ContentType = new Property(5, int.class, "contentType", false, "CONTENT_TYPE");
        public final static Property ResourceType = new Property(6, int.class, "resourceType", false, "RESOURCE_TYPE");
        public final static Property ResourceUrl = new Property(7, String.class, "resourceUrl", false, "RESOURCE_URL");
        public final static Property ResourceDuration = new Property(8, long.class, "resourceDuration", false, "RESOURCE_DURATION");
        public final static Property CoverUrl = new Property(9, String.class, "coverUrl", false, "COVER_URL");
        public final static Property ResourceWidth = new Property(10, int.class, "resourceWidth", false, "RESOURCE_WIDTH");
        public final static Property ResourceHeight = new Property(11, int.class, "resourceHeight", false, "RESOURCE_HEIGHT");
        public final static Property ResourceName = new Property(12, String.class, "resourceName", false, "RESOURCE_NAME");
        public final static Property ResourceCount = new Property(13, int.class, "resourceCount", false, "RESOURCE_COUNT");
        public final static Property Content = new Property(14, String.class, "content", false, "CONTENT");
        public final static Property CreateTime = new Property(15, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UnlockPrice = new Property(16, int.class, "unlockPrice", false, "UNLOCK_PRICE");
        /**
         * Stored as an INTEGER column holding 1 for true and 0 for false.
         */
        public final static Property RandomMsg = new Property(17, boolean.class, "randomMsg", false, "RANDOM_MSG");
        public final static Property Status = new Property(18, int.class, "status", false, "STATUS");
        public final static Property HasPaid = new Property(19, int.class, "hasPaid", false, "HAS_PAID");
        /**
         * Identity and RelativeIdentity are boxed Longs whose columns lack NOT NULL, so null
         * survives a round trip, unlike the primitive fields.
         */
        public final static Property Identity = new Property(20, Long.class, "identity", false, "IDENTITY");
        public final static Property RelativeIdentity = new Property(21, Long.class, "relativeIdentity", false, "RELATIVE_IDENTITY");
    }

    ;

    /**
     * Stores no session, so entities loaded through this instance get a null session.
     */
    public ChatMessageDao(DaoConfig config) {
        super(config);
    }

    public ChatMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running this on an existing table does nothing; otherwise SQLite
        // raises an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here follows the Property ordinals; AUTOINCREMENT makes SQLite pick ids
        // larger than any used before when _id is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"ChatMessage\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONVERSATION_ID\" INTEGER NOT NULL ," + // 1: conversationId
                "\"MSG_ID\" TEXT," + // 2: msgId
                "\"SENDER_UID\" INTEGER NOT NULL ," + // 3: senderUid
                "\"LOCAL_UID\" INTEGER NOT NULL ," + // 4: localUid
                "\"CONTENT_TYPE\" INTEGER NOT NULL ," + // 5: contentType
                "\"RESOURCE_TYPE\" INTEGER NOT NULL ," + // 6: resourceType
                "\"RESOURCE_URL\" TEXT," + // 7: resourceUrl
                "\"RESOURCE_DURATION\" INTEGER NOT NULL ," + // 8: resourceDuration
                "\"COVER_URL\" TEXT," + // 9: coverUrl
                "\"RESOURCE_WIDTH\" INTEGER NOT NULL ," + // 10: resourceWidth
                "\"RESOURCE_HEIGHT\" INTEGER NOT NULL ," + // 11: resourceHeight
                "\"RESOURCE_NAME\" TEXT," + // 12: resourceName
                "\"RESOURCE_COUNT\" INTEGER NOT NULL ," + // 13: resourceCount
                "\"CONTENT\" TEXT," + // 14: content
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 15: createTime
                "\"UNLOCK_PRICE\" INTEGER NOT NULL ," + // 16: unlockPrice
                "\"RANDOM_MSG\" INTEGER NOT NULL ," + // 17: randomMsg
                "\"STATUS\" INTEGER NOT NULL ," + // 18: status
                "\"HAS_PAID\" INTEGER NOT NULL ," + // 19: hasPaid
                "\"IDENTITY\" INTEGER," + // 20: identity
                "\"RELATIVE_IDENTITY\" INTEGER);"); // 21: relativeIdentity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ChatMessage\"";
        db.execSQL(sql);
    }

    @Override
    protected final void attachEntity(ChatMessage entity) {
        // Gives the loaded entity the stored session, which is the only use of daoSession in this
        // class.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessage entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound,
        // so without clearing, a null field would keep the previous entity's value.
        stmt.clearBindings();

        // An unbound id becomes NULL in the INTEGER PRIMARY KEY column, so SQLite assigns a new
        // row id; a set id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indices are the ordinal plus one, for example conversationId has ordinal 1 and is
        // bound at index 2.
        stmt.bindLong(2, entity.getConversationId());

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(3, msgId);
        }
        stmt.bindLong(4, entity.getSenderUid());
        stmt.bindLong(5, entity.getLocalUid());
        stmt.bindLong(6, entity.getContentType());
        stmt.bindLong(7, entity.getResourceType());

        String resourceUrl = entity.getResourceUrl();
        if (resourceUrl != null) {
            stmt.bindString(8, resourceUrl);
        }
        stmt.bindLong(9, entity.getResourceDuration());

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(10, coverUrl);
        }
        stmt.bindLong(11, entity.getResourceWidth());
        stmt.bindLong(12, entity.getResourceHeight());

        String resourceName = entity.getResourceName();
        if (resourceName != null) {
            stmt.bindString(13, resourceName);
        }
        stmt.bindLong(14, entity.getResourceCount());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(15, content);
        }
        stmt.bindLong(16, entity.getCreateTime());
        stmt.bindLong(17, entity.getUnlockPrice());
        // The boolean is converted to 1 or 0, and readEntity reverses this with != 0.
        stmt.bindLong(18, entity.getRandomMsg() ? 1L : 0L);
        stmt.bindLong(19, entity.getStatus());
        stmt.bindLong(20, entity.getHasPaid());

        Long identity = entity.getIdentity();
        if (identity != null) {
            // Ordinal 20 plus one gives index 21; index 22 below likewise belongs to
            // relativeIdentity, ordinal 21.
            stmt.bindLong(21, identity);
        }

        Long relativeIdentity = entity.getRelativeIdentity();
        if (relativeIdentity != null) {
            stmt.bindLong(22, relativeIdentity);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        // Same binding as the DatabaseStatement version but for Android's SQLiteStatement; the two
        // must stay identical or rows differ depending on which statement type is used.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getConversationId());

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(3, msgId);
        }
        stmt.bindLong(4, entity.getSenderUid());
        stmt.bindLong(5, entity.getLocalUid());
        stmt.bindLong(6, entity.getContentType());
        stmt.bindLong(7, entity.getResourceType());

        String resourceUrl = entity.getResourceUrl();
        if (resourceUrl != null) {
            stmt.bindString(8, resourceUrl);
        }
        stmt.bindLong(9, entity.getResourceDuration());

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(10, coverUrl);
        }
        stmt.bindLong(11, entity.getResourceWidth());
        stmt.bindLong(12, entity.getResourceHeight());

        String resourceName = entity.getResourceName();
        if (resourceName != null) {
            stmt.bindString(13, resourceName);
        }
        stmt.bindLong(14, entity.getResourceCount());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(15, content);
        }
        stmt.bindLong(16, entity.getCreateTime());
        stmt.bindLong(17, entity.getUnlockPrice());
        stmt.bindLong(18, entity.getRandomMsg() ? 1L : 0L);
        stmt.bindLong(19, entity.getStatus());
        stmt.bindLong(20, entity.getHasPaid());

        Long identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindLong(21, identity);
        }

        Long relativeIdentity = entity.getRelativeIdentity();
        if (relativeIdentity != null) {
            stmt.bindLong(22, relativeIdentity);
        }
    }

    @Override
    public Long getKey(ChatMessage entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMessage entity) {
        // Unlike getKey, this reads the id directly, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key is its first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ChatMessage readEntity(Cursor cursor, int offset) {
        // Arguments follow the ChatMessage constructor's parameter order, which must match the
        // column order. Nullable columns are checked with isNull, so NULL becomes null rather than
        // 0 or an empty value.
        ChatMessage entity = new ChatMessage( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // conversationId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgId
                cursor.getLong(offset + 3), // senderUid
                cursor.getLong(offset + 4), // localUid
                cursor.getInt(offset + 5), // contentType
                cursor.getInt(offset + 6), // resourceType
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // resourceUrl
                cursor.getLong(offset + 8), // resourceDuration
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // coverUrl
                cursor.getInt(offset + 10), // resourceWidth
                cursor.getInt(offset + 11), // resourceHeight
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // resourceName
                cursor.getInt(offset + 13), // resourceCount
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // content
                cursor.getLong(offset + 15), // createTime
                cursor.getInt(offset + 16), // unlockPrice
                cursor.getShort(offset + 17) != 0, // randomMsg
                cursor.getInt(offset + 18), // status
                cursor.getInt(offset + 19), // hasPaid
                cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // identity
                cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21) // relativeIdentity
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        // Refills an existing instance in place with the same column mapping as the constructing
        // readEntity; the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConversationId(cursor.getLong(offset + 1));
        entity.setMsgId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSenderUid(cursor.getLong(offset + 3));
        entity.setLocalUid(cursor.getLong(offset + 4));
        entity.setContentType(cursor.getInt(offset + 5));
        entity.setResourceType(cursor.getInt(offset + 6));
        entity.setResourceUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setResourceDuration(cursor.getLong(offset + 8));
        entity.setCoverUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setResourceWidth(cursor.getInt(offset + 10));
        entity.setResourceHeight(cursor.getInt(offset + 11));
        entity.setResourceName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setResourceCount(cursor.getInt(offset + 13));
        entity.setContent(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreateTime(cursor.getLong(offset + 15));
        entity.setUnlockPrice(cursor.getInt(offset + 16));
        // Decodes the 0 or 1 written by bindValues back into a boolean.
        entity.setRandomMsg(cursor.getShort(offset + 17) != 0);
        entity.setStatus(cursor.getInt(offset + 18));
        entity.setHasPaid(cursor.getInt(offset + 19));
        entity.setIdentity(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setRelativeIdentity(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatMessage entity, long rowId) {
        // Copies the row id assigned by SQLite onto the entity, so later updates and deletes by
        // key find the row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
}
