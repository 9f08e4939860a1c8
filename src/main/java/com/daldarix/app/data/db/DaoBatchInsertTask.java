/*
 * Runnable that calls insertOrReplace on each element of the given list, using the writable
 * session reached through the DAO's manager.
 */
package com.daldarix.app.data.db;

import java.util.List;

class DaoBatchInsertTask implements Runnable {

    final BaseDao dao;
    final List entities;

    DaoBatchInsertTask(BaseDao dao, List entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public void run() {
        //批量插入
        for (Object o : entities) {
            dao.manager.getWritableSession().insertOrReplace(o);
        }
    }

}
