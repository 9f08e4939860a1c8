/*
 * Wraps the greenDAO sessions obtained from DbManager with insert, update, query and delete
 * helpers for one entity type T. Reads go through the readable session and writes through the
 * writable one. Methods that receive no entity take the entity Class and use it to pick the
 * matching DAO from the session. Most methods catch any exception, log it under TAG, and report
 * failure as false, null or a silent return. queryByKey, queryById and getTablename let exceptions
 * reach the caller.
 */
package com.daldarix.app.data.db;

import android.util.Log;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

/**
 * T is used only for parameter types and unchecked casts, so the Class passed as pojo must be T's
 * entity class or callers hit a ClassCastException.
 */
public class BaseDao<T> {
    public static final String TAG = "BaseDao";
    /**
     * Passed to the manager by every constructor call.
     */
    public static final boolean DUBUG = true;

    public DbManager manager;

    /**
     * Each new instance calls setDebug on whatever DbManager.getInstance returns, so all instances
     * share that manager.
     */
    public BaseDao() {
        manager = DbManager.getInstance();
        manager.setDebug(DUBUG);
    }

    /**
     * 获取对应的表名
     *
     * @param cls 表对应的实体类
     * @return
     */
    public String getTablename(Class cls) {
        // greenDAO's getDao throws for an unregistered entity class, and the exception is not
        // caught here.
        return manager.getReadableSession().getDao(cls).getTablename();
    }

    /**
     * 插入一条数据
     *
     * @param entry
     * @return true if successed, false if failed
     */
    public boolean insert(T entry) {
        boolean result = false;
        try {
            // The session returns the new row id; a null entity id lets SQLite assign one, and -1
            // is treated as failure.
            long id = manager.getWritableSession().insert(entry);
            result = (id != -1);
        } catch (Exception e) {
            Log.e(TAG, e.toString());

        }
        return result;
    }

    /**
     * 批量插入
     *
     * @param entry list
     * @return true if successed, false if failed
     */
    public boolean insertList(final List<T> entry) {
        // A null or empty list returns false without touching the database, so false does not
        // always mean an exception occurred.
        if (null == entry || entry.isEmpty()) {
            return false;
        }
        boolean result = false;
        try {
            // runInTx runs the task inside one transaction, so if any insert throws, the whole
            // batch rolls back and false is returned.
            DaoBatchInsertTask task = new DaoBatchInsertTask(this, entry);
            manager.getWritableSession().runInTx(task);
            result = true;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return result;
    }

    /**
     *  插入一条数据，如果存在，则替换该数据
     *
     * @param entry
     * @return true if successed, false if failed
     */
    public boolean insertOrUpdate(T entry) {
        boolean result = false;
        try {
            // If a row with the same primary key exists, it is replaced instead of causing a
            // constraint error.
            long id = manager.getWritableSession().insertOrReplace(entry);
            result = (id != -1);
        } catch (Exception e) {
            Log.e(TAG, e.toString());

        }
        return result;
    }

    /**
     * 更新一条数据
     *
     * @param entry
     */
    public void update(T entry) {
        if (null == entry) {
            return;
        }
        try {
            manager.getWritableSession().update(entry);
        } catch (Exception e){
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 批量更新数据
     *
     * @param list
     */
    public void updateList(List list, Class pojo){
        if (list == null || list.isEmpty()){
            return;
        }
        try {
            // updateInTx writes the whole list in one transaction; failures are only logged, so
            // the caller cannot detect them.
            manager.getWritableSession().getDao(pojo).updateInTx(list);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 查询pojo表对应的所有数据
     *
     * @param pojo
     * @return
     */
    public List<T> queryAll(Class pojo) {
        // On failure this stays null rather than becoming an empty list, so callers must check for
        // null.
        List<T> results = null;
        try {
            results = manager.getReadableSession().getDao(pojo).loadAll();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return results;
    }

    /**
     * 以pojo为条件进行查询
     *
     * @param sql
     * @param pojo
     * @return
     */
    public List query(Class pojo, String sql, String... args) {
        List results = null;
        AbstractDaoSession session = manager.getReadableSession();
        try {
            if (session.getDao(pojo) == null){
                return null;
            }
            // greenDAO's queryRaw appends sql to a SELECT of the table's columns and binds args to
            // ? marks, so for example sql "WHERE CONVERSATION_ID = ?" with args "5" returns the
            // rows of conversation 5.
            results = session.getDao(pojo).queryRaw(sql, args);
        } catch (Exception e){
            Log.e(TAG, e.toString());
        }
        return results;
    }

    /**
     * 根据表中相对应的主键id来查找对应的数据
     *
     * @param pojo
     * @return
     */
    public <K> T queryByKey(K value, Class pojo) {
        // Nothing is caught here; load returns null when no row has that key.
        AbstractDaoSession session = manager.getReadableSession();
        AbstractDao dao = session.getDao(pojo);
        return (T) dao.load(value);
    }

    /**
     * 根据表的id来查找对应的数据
     *
     * @param id
     * @param pojo
     * @return
     */
    public T queryById(long id, Class pojo) {
        AbstractDaoSession session = manager.getReadableSession();
        // loadByRowId matches SQLite's rowid, which equals the id for tables whose key is INTEGER
        // PRIMARY KEY, such as ChatMessage's _id.
        T t = (T) session.getDao(pojo).loadByRowId(id);
        return t;
    }

    /**
     * 删除表中对应的一条数据
     *
     * @param entry
     */
    public void delete(T entry) {
        try {
            // Rows are matched by the entity's key; failures are only logged.
            manager.getWritableSession().delete(entry);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 批量删除数据
     *
     * @param list
     * @param pojo
     * @return true if successed, false if failed
     */
    public boolean deleteList(List list, Class pojo) {
        if (list == null || list.isEmpty()){
            return false;
        }
        boolean result = false;
        try {
            manager.getWritableSession().getDao(pojo).deleteInTx(list);
            result = true;
        } catch (Exception e){
            Log.e(TAG, e.toString());
        }
        return result;
    }

    /**
     * 删除全部数据
     *
     * @param pojo
     * @return true if successed, false if failed
     */
    public boolean deleteAll(Class pojo) {
        boolean result = false;
        try {
            // Removes every row of the table mapped to pojo.
            manager.getWritableSession().deleteAll(pojo);
            result = true;
        } catch (Exception e){
            Log.e(TAG, e.toString());
        }
        return result;
    }

    public void CloseDataBase() {
        manager.closeDataBase();
    }

}
