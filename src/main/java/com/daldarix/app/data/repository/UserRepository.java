/*
 * Fetches a single User by uid through the inherited queryById helper.
 */
package com.daldarix.app.data.repository;

import com.daldarix.app.data.db.BaseDao;
import com.daldarix.app.data.db.po.User;

public class UserRepository extends BaseDao<User> {
	public User getByUid(Long uid) {
		return queryById(uid, User.class);
	}
}
