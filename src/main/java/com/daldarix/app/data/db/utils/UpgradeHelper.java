package com.daldarix.app.data.db.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.daldarix.app.data.db.AccountDao;
import com.daldarix.app.data.db.ChatMessageDao;
import com.daldarix.app.data.db.ConversationDao;
import com.daldarix.app.data.db.DaoMaster;
import com.daldarix.app.data.db.MusicDao;
import com.daldarix.app.data.db.UserDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级时保留数据的 OpenHelper: 新表直接创建, 已有的表只补上缺少的列
 */
public class UpgradeHelper extends DaoMaster.OpenHelper {

    /**
     * Every DAO registered in DaoMaster.
     */
    private static final List<Class<? extends AbstractDao<?, ?>>> DAO_CLASSES = Arrays.<Class<? extends AbstractDao<?, ?>>>asList(
            AccountDao.class, ChatMessageDao.class, ConversationDao.class, MusicDao.class, UserDao.class);

    public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " keeping data");
        // Creates only the tables that do not exist yet.
        DaoMaster.createAllTables(db, true);
        for (Class<? extends AbstractDao<?, ?>> daoClass : DAO_CLASSES) {
            addMissingColumns(db, new DaoConfig(db, daoClass));
        }
    }

    /**
     * Adds each column of the entity that the stored table lacks. Existing rows get NULL, or 0 for
     * a column of a primitive field, which the DAO reads without a null check.
     */
    private void addMissingColumns(Database db, DaoConfig config) {
        List<String> existing;
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + config.tablename + "\" LIMIT 0", null);
        try {
            existing = Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
        for (Property property : config.properties) {
            if (existing.contains(property.columnName)) {
                continue;
            }
            String sql = "ALTER TABLE \"" + config.tablename + "\" ADD COLUMN \"" + property.columnName + "\" "
                    + getColumnType(property.type);
            if (property.type.isPrimitive()) {
                sql += " NOT NULL DEFAULT 0";
            }
            Log.i("greenDAO", sql);
            db.execSQL(sql);
        }
    }

    private static String getColumnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        // long, int, short, byte, boolean and Date are stored as INTEGER
        return "INTEGER";
    }
}
