/*
 * Builds and tears down the schema for five tables, one per DAO, under schema version 2, and opens
 * sessions over one shared database. OpenHelper creates all tables when the database file is new.
 * DevOpenHelper handles a version change by dropping every table and creating them again, which
 * discards all stored rows. Each DaoMaster registers the five DAO classes so their configs land in
 * daoConfigMap, which every DaoSession it opens reads from.
 */
package com.daldarix.app.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; when a stored database has another version, the helper's
     * onUpgrade runs, for example when going from 1 to 2.
     */
    public static final int SCHEMA_VERSION = 2;


    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        AccountDao.createTable(db, ifNotExists);
        ChatMessageDao.createTable(db, ifNotExists);
        ConversationDao.createTable(db, ifNotExists);
        MusicDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        AccountDao.dropTable(db, ifExists);
        ChatMessageDao.dropTable(db, ifExists);
        ConversationDao.dropTable(db, ifExists);
        MusicDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false means CREATE TABLE fails if a table already exists, which onCreate
            // does not expect on a brand-new database.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps the drop from failing on a table the old schema lacked; onCreate
            // then builds the current tables, all empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }


    public static DaoSession newDevSession(Context context, String name) {
        // The helper is not kept, so nothing here can close it later.
        org.greenrobot.greendao.database.Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig keyed by DAO class. DaoSession looks these up by
        // class and clones them, so a DAO missing here would give null there.
        registerDaoClass(AccountDao.class);
        registerDaoClass(ChatMessageDao.class);
        registerDaoClass(ConversationDao.class);
        registerDaoClass(MusicDao.class);
        registerDaoClass(UserDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The no-argument form always uses IdentityScopeType.Session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for example None to turn off per-session object
        // caching.
        return new DaoSession(db, type, daoConfigMap);
    }

}
