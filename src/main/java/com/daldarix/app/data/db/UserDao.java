/*
 * Maps User objects to and from the "User" SQLite table for greenDAO's AbstractDao. Four places
 * follow the same field order: the Properties ordinals, the column order in createTable, the
 * 1-based bind indices in bindValues and the cursor offsets in readEntity. That order is id, name,
 * sex, avatarUrl, phoneNumber, updateTime, so a column that is added or moved must be changed in
 * all four. Reads either build a new User from a cursor row or refill an existing one, starting at
 * a given offset. attachEntity hands the stored DaoSession to each entity the base class attaches.
 */
package com.daldarix.app.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daldarix.app.data.db.po.User;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class UserDao extends org.greenrobot.greendao.AbstractDao<User, Long> {

    public static final String TABLENAME = "User";

    /**
     * Each Property's first argument is its ordinal, which equals the column position in the table
     * and the cursor offset used by readEntity; the last argument is the SQL column name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Sex = new Property(2, String.class, "sex", false, "SEX");
        public final static Property AvatarUrl = new Property(3, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static Property PhoneNumber = new Property(4, long.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property UpdateTime = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then passes null to
     * every entity.
     */
    private DaoSession daoSession;

    public UserDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public UserDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "User" (...), so
        // calling it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"User\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SEX\" TEXT," + // 2: sex
                "\"AVATAR_URL\" TEXT," + // 3: avatarUrl
                "\"PHONE_NUMBER\" INTEGER NOT NULL ," + // 4: phoneNumber
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 5: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"User\"";
        db.execSQL(sql);
    }

    @Override
    protected final void attachEntity(User entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first matters because a null string below is skipped rather than bound. Only a
        // cleared slot then reads as NULL instead of keeping a value bound earlier on the same
        // statement.
        stmt.clearBindings();
 
        // Bind indices are ordinal plus one: id at ordinal 0 goes to slot 1, and updateTime at
        // ordinal 5 goes to slot 6.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(3, sex);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(4, avatarUrl);
        }
        stmt.bindLong(5, entity.getPhoneNumber());
        stmt.bindLong(6, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; the
        // two must be kept in step.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(3, sex);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(4, avatarUrl);
        }
        stmt.bindLong(5, entity.getPhoneNumber());
        stmt.bindLong(6, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of the row, at offset + 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Only the three TEXT columns are null-checked; the key and the INTEGER NOT NULL columns
        // are read straight into primitive longs.
        User entity = new User(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sex
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatarUrl
            cursor.getLong(offset + 4), // phoneNumber
            cursor.getLong(offset + 5) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing User in place, using the same offsets as the constructor call above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatarUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhoneNumber(cursor.getLong(offset + 4));
        entity.setUpdateTime(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // The row id that SQLite returns becomes the entity's id; because id is the INTEGER
        // PRIMARY KEY, the two values are the same.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Calling hasKey always throws, because the id is a primitive long and every User carries
        // a value for it, zero included.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update on entities of this type.
        return true;
    }
    
}
