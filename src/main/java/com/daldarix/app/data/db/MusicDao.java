/*
 * Maps Music objects to rows of the Music table for greenDAO's AbstractDao. For writes, bindValues
 * fills statement parameters 1 to 8 in column order. For reads, readKey and the two readEntity
 * methods take columns from a cursor starting at a given offset. Position ties these together, so
 * the order in Properties, createTable, the bind indexes and the cursor offsets must match. The
 * key lives in musicId, which maps to the _id column and is filled from the row id after an
 * insert.
 */
package com.daldarix.app.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daldarix.app.data.db.po.Music;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "Music".
 */
public class MusicDao extends org.greenrobot.greendao.AbstractDao<Music, Long> {

    public static final String TABLENAME = "Music";

    /**
     * Properties of entity Music.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal equals the cursor offset from the start of the row and is one less than the bind
         * index; for example, Status has ordinal 7, is read at offset + 7 and is bound at 8.
         * MusicId is the primary key, stored in _id.
         */
        public final static Property
                MusicId = new Property(0, Long.class, "musicId", true, "_id"),
                Name = new Property(1, String.class, "name", false, "NAME"),
                Size = new Property(2, long.class, "size", false, "SIZE"),
                Duration = new Property(3, long.class, "duration", false, "DURATION"),
                CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME"),
                Path = new Property(5, String.class, "path", false, "PATH"),
                Url = new Property(6, String.class, "url", false, "URL"),
                Status = new Property(7, int.class, "status", false, "STATUS");
    }

    /**
     * Null when the one-argument constructor is used; attachEntity passes it to entities.
     */
    private DaoSession daoSession;


    public MusicDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public MusicDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NAME, PATH and URL accept NULL and the primitive-backed columns do not, matching the
        // null handling when binding and reading.
        db.execSQL("CREATE TABLE " + constraint + "\"Music\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: musicId
                "\"NAME\" TEXT," + // 1: name
                "\"SIZE\" INTEGER NOT NULL ," + // 2: size
                "\"DURATION\" INTEGER NOT NULL ," + // 3: duration
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"PATH\" TEXT," + // 5: path
                "\"URL\" TEXT," + // 6: url
                "\"STATUS\" INTEGER NOT NULL );"); // 7: status
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Music\"";
        db.execSQL(sql);
    }

    @Override
    protected final void attachEntity(Music entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, or null if none was set.
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Music entity) {
        // Cleared first so that a parameter skipped for a null value is NULL rather than left over
        // from the previous entity bound to this reused statement.
        stmt.clearBindings();

        Long musicId = entity.getMusicId();
        // A null musicId leaves _id NULL, so SQLite assigns a new row id, which
        // updateKeyAfterInsert stores back.
        if (musicId != null) {
            stmt.bindLong(1, musicId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getSize());
        stmt.bindLong(4, entity.getDuration());
        stmt.bindLong(5, entity.getCreateTime());

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        // The int status is bound as a long.
        stmt.bindLong(8, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Music entity) {
        // Same binding as the DatabaseStatement version above, for Android's SQLiteStatement; keep
        // the two in step.
        stmt.clearBindings();

        Long musicId = entity.getMusicId();
        if (musicId != null) {
            stmt.bindLong(1, musicId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getSize());
        stmt.bindLong(4, entity.getDuration());
        stmt.bindLong(5, entity.getCreateTime());

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        stmt.bindLong(8, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at the given offset; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Music readEntity(Cursor cursor, int offset) {
        // isNull guards the nullable key and text columns so that stored NULLs come back as null;
        // NOT NULL columns are read directly.
        Music entity = new Music( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // musicId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.getLong(offset + 2), // size
                cursor.getLong(offset + 3), // duration
                cursor.getLong(offset + 4), // createTime
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // path
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url
                cursor.getInt(offset + 7) // status
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Music entity, int offset) {
        // Refills an existing Music in place, using the same offsets as the constructor-based
        // readEntity.
        entity.setMusicId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSize(cursor.getLong(offset + 2));
        entity.setDuration(cursor.getLong(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Music entity, long rowId) {
        // Stores the row id of the insert in musicId so the object can later be updated or deleted
        // by key.
        entity.setMusicId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Music entity) {
        if (entity != null) {
            return entity.getMusicId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Music entity) {
        // Needs a non-null entity, unlike getKey; false until musicId is set, such as before the
        // first insert.
        return entity.getMusicId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
