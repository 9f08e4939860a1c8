/*
 * Looks up conversations by conversation id, by a local and other uid pair, or by primary key. It
 * also lists one user's active conversations a page at a time and sums their unread counts.
 * Lookups return the first matching row or null, and query errors are printed and turned into null
 * or an empty list. The exception is getUnReadCount, which runs a raw SQL cursor with no catch.
 */
package com.daldarix.app.data.repository;

import android.database.Cursor;

import com.daldarix.app.data.db.BaseDao;
import com.daldarix.app.data.db.ConversationDao;
import com.daldarix.app.data.db.po.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.Property;

public class ConversationRepository extends BaseDao<Conversation> {

	public Conversation getByConversationId(long conversationId) {
		// Ids of 0 or below count as absent and get null without touching the database.
		if(conversationId <= 0){
			return null;
		}
		
		List<Conversation> converList = null;
		
		try{
			QueryBuilder<Conversation> qb = manager.getReadableSession().getConversationDao().queryBuilder();
			qb.where(ConversationDao.Properties.ConversationId.eq(Long.valueOf(conversationId)), new WhereCondition[0]);
			converList = qb.list();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		if(converList != null && converList.size() > 0){
			return converList.get(0);
		}
		return null;
	}

	public Conversation getByConversationIdAndLocalUid(long conversationId, long localUid) {
		List<Conversation> converList = null;
		
		try{
			QueryBuilder<Conversation> qb = manager.getReadableSession().getConversationDao().queryBuilder();
			// The conditions in the array are ANDed with the first, so both the conversation id
			// and the local uid must match.
			qb.where(ConversationDao.Properties.ConversationId.eq(Long.valueOf(conversationId)),
					new WhereCondition[]{ConversationDao.Properties.LocalUid.eq(Long.valueOf(localUid))});
			converList = qb.list();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		if(converList != null && converList.size() > 0){
			return converList.get(0);
		}
		return null;
	}

	public Conversation getById(long id) {
		return queryByKey(id, Conversation.class);
	}

	public Conversation getByUidPair(Long localUid, Long otherUid) {
		List<Conversation> converList = null;
		
		try{
			// No ordering is set, so if several rows share this uid pair, the database decides
			// which one comes first.
			QueryBuilder<Conversation> qb = manager.getReadableSession().getConversationDao().queryBuilder();
			qb.where(ConversationDao.Properties.LocalUid.eq(localUid),
					new WhereCondition[]{ConversationDao.Properties.OtherUid.eq(otherUid)});
			converList = qb.list();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		if(converList != null && converList.size() > 0){
			return converList.get(0);
		}
		return null;
	}

	/**
	 * Keeps only this user's conversations whose LastMsgId is greater than 0,
	 * ordered by LastUpdateTime. skip is a row count, not a page number. Never returns null.
	 */
	public List<Conversation> getList(Long uid, int skip, int pageSize) {
		List<Conversation> list = null;
		
		try{
			ConversationDao dao = manager.getReadableSession().getConversationDao();
			QueryBuilder<Conversation> qb = dao.queryBuilder();
			// For example, skip 20 with pageSize 20 returns rows 21 to 40, most recently updated
			// first.
			qb.where(ConversationDao.Properties.LocalUid.eq(uid),
					new WhereCondition[]{ConversationDao.Properties.LastMsgId.gt(Integer.valueOf(0))})
					.orderDesc(new Property[]{ConversationDao.Properties.LastUpdateTime}).offset(skip).limit(pageSize);
			list = qb.list();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return list == null ? new ArrayList<Conversation>() : list;
	}

	public int getUnReadCount(long uid) {
		int count = 0;
		// uid is a long, so the concatenated text holds only a number. The SUM aggregate yields
		// one row even when the user has no conversations.
		Cursor cur = manager.getReadableSession().getDatabase()
				.rawQuery("select sum(UNREAD_COUNT) from Conversation where LOCAL_UID=" + uid, null);
		if(cur.moveToFirst()){
			count = cur.getInt(0);
		}
		cur.close();
		
		return count;
	}
}
