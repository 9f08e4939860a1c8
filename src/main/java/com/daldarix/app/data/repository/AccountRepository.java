/*
 * Account data access built on the shared BaseDao helpers. A delete finds an account by its uid
 * with a greenDAO query on the writable session, and two lookups pass the key straight to the
 * inherited queryByKey.
 */
package com.daldarix.app.data.repository;

import com.daldarix.app.data.db.AccountDao;
import com.daldarix.app.data.db.BaseDao;
import com.daldarix.app.data.db.po.Account;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class AccountRepository extends BaseDao<Account> {

	public AccountRepository() {
		super();
	}
	
	/**
	 * Deletes only the first account whose Uid matches. It returns true when nothing matched as
	 * well, and false only when a step threw, after printing the trace.
	 */
	public boolean deleteByUid(Long uid) {
		boolean success = true;
		try{
			AbstractDao accountDao = manager.getWritableSession().getAccountDao();
			QueryBuilder<Account> qb = accountDao.queryBuilder();
			
			qb.where(AccountDao.Properties.Uid.eq(uid), new WhereCondition[0]);
			List<Account> list = qb.list();
			if(list.size() > 0){
				Account account = list.get(0);
				accountDao.delete(account);
			}
		}catch(Exception e){
			success = false; 
			e.printStackTrace();
		}
		return success;
	}

	public Account getById(long id) {
		return queryByKey(id, Account.class);
	}

	public Account getByUid(Long uid) {
		return queryByKey(uid, Account.class);
	}
}
