/*
 * Keeps one process-wide holder that opens the DB_NAME database through UpgradeHelper. It hands
 * out a readable and a writable DaoSession, each created on first request and then reused. The
 * Context must be set by init or setContext before any session is requested, since the helper is
 * built from it. closeDataBase closes the helper and drops both sessions, after which the next
 * request reopens everything lazily.
 */
package com.daldarix.app.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daldarix.app.data.db.utils.UpgradeHelper;

import org.greenrobot.greendao.query.QueryBuilder;

public class DbManager {

    private final static String TAG = "DbManager";

    private final static String DB_NAME = "doufan_db";

    private static DbManager mInstance = null;
    private Context context;

    private DaoMaster mReadableDaoMaster;
    private DaoSession mReadableSession;
    private DaoMaster mWritableDaoMaster;
    private DaoSession mWritableSession;
    private DaoMaster.OpenHelper openHelper;

    public static DbManager getInstance() {
        if (mInstance == null) {
            synchronized (DbManager.class) {
                if (mInstance == null) {
                    mInstance = new DbManager();
                }
            }
        }
        return mInstance;
    }

    public DbManager() {

    }

    /**
     * 是否启用调试模式
     *
     * @param isDebug boolean
     */
    public void setDebug(boolean isDebug) {
        // These are static flags on QueryBuilder, so they turn SQL and bound-value logging on or
        // off for every query in the process, not just this manager's.
        QueryBuilder.LOG_SQL = isDebug;
        QueryBuilder.LOG_VALUES = isDebug;
    }

    public void closeDataBase() {
        closeHelper();
        closeDaoSession();
    }

    public void closeHelper() {
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
            // Both masters hold the database from the closed helper, so they are cleared and
            // rebuilt on next use; sessions are cleared separately by closeDaoSession.
            mReadableDaoMaster = null;
            mWritableDaoMaster = null;
        }
    }

    private SQLiteDatabase getReadableDatabase() {
        // Recreates the helper after closeHelper, using the stored context.
        if (openHelper == null) {
            openHelper = createOpenHelper(context, DB_NAME, null);
        }
        return openHelper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = createOpenHelper(context, DB_NAME, null);
        }
        return openHelper.getWritableDatabase();
    }

    /**
     * 使用支持升级的 OpenHelper
     *
     * @param name String
     * @param factory SQLiteDatabase.CursorFactory
     * @return OpenHelper
     */
    private DaoMaster.OpenHelper createOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // A null factory means the default cursor factory.
        return new UpgradeHelper(context, name, factory);
    }

    private DaoMaster getReadableDaoMaster() {
        if (mReadableDaoMaster == null) {
            mReadableDaoMaster = new DaoMaster(getReadableDatabase());
        }
        return mReadableDaoMaster;
    }

    private DaoMaster getWritableDaoMaster() {
        if (mWritableDaoMaster == null) {
            mWritableDaoMaster = new DaoMaster(getWritableDatabase());
        }
        return mWritableDaoMaster;
    }

    public void closeDaoSession() {
        if (mReadableSession != null) {
            // Empties the session's identity caches before the reference is dropped.
            mReadableSession.clear();
            mReadableSession = null;
        }
        if (mWritableSession != null) {
            mWritableSession.clear();
            mWritableSession = null;
        }
    }

    public DaoSession getReadableSession() {
        if (mReadableSession == null) {
            // newSession uses IdentityScopeType.Session, and the readable and writable sessions
            // come from different masters. Each therefore has its own cache, so one row loaded
            // through both can be two different objects.
            mReadableSession = getReadableDaoMaster().newSession();
        }
        return mReadableSession;
    }

    public DaoSession getWritableSession() {
        if (mWritableSession == null) {
            mWritableSession = getWritableDaoMaster().newSession();
        }
        return mWritableSession;
    }

    public void init(Context context) {
        setContext(context);
        openHelper = createOpenHelper(context, DB_NAME, null);
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
