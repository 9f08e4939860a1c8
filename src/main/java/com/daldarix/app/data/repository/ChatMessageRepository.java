/*
 * Reads and deletes chat messages through greenDAO query builders, filtering by conversation,
 * local user and sender. Most methods catch any exception, print it and fall back to 0, an empty
 * list or doing nothing. getByMsgId has no catch, so its failures reach the caller. Lists come
 * back newest first by CreateTime.
 */
package com.daldarix.app.data.repository;

import com.daldarix.app.data.db.BaseDao;
import com.daldarix.app.data.db.ChatMessageDao;
import com.daldarix.app.data.db.po.ChatMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.Property;

public class ChatMessageRepository extends BaseDao<ChatMessage> {
	
	/**
	 * Chained where calls are ANDed. This counts messages in conversation sameUserId that are
	 * stored for localUid and were sent by that same user, and gives 0 if the query fails.
	 */
	public long countSendByLocalUid(long localUid, long sameUserId) {
		long count = 0;
		
		try{
			ChatMessageDao dao = manager.getReadableSession().getChatMessageDao();
			QueryBuilder<ChatMessage> qb = dao.queryBuilder();
			qb.where(ChatMessageDao.Properties.LocalUid.eq(Long.valueOf(localUid)), new WhereCondition[0])
					.where(ChatMessageDao.Properties.SenderUid.eq(Long.valueOf(localUid)), new WhereCondition[0])
					.where(ChatMessageDao.Properties.ConversationId.eq(Long.valueOf(sameUserId)), new WhereCondition[0]);
			count = qb.count();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return count;
	}

	public void deleteList(long conversationId) {
		try{
			ChatMessageDao dao = manager.getWritableSession().getChatMessageDao();
			
			QueryBuilder<ChatMessage> qb = dao.queryBuilder();
			qb.where(
					ChatMessageDao.Properties.ConversationId.eq(Long.valueOf(conversationId)), new WhereCondition[0]);
			// Runs one bulk DELETE without detaching entities from the session's identity scope,
			// so copies loaded earlier stay in that cache.
			qb.buildDelete().executeDeleteWithoutDetachingEntities();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public ChatMessage getById(long id) {
		return queryById(id, ChatMessage.class);
	}

	/**
	 * When several rows share msgId, the one with the latest CreateTime wins; null if none match.
	 */
	public ChatMessage getByMsgId(String msgId) {
		QueryBuilder<ChatMessage> qb = manager.getReadableSession().getChatMessageDao().queryBuilder();
		qb.where(ChatMessageDao.Properties.MsgId.eq(msgId), new WhereCondition[0])
				.orderDesc(new Property[]{ChatMessageDao.Properties.CreateTime});
		List<ChatMessage> list = qb.list();
		
		ChatMessage message = null;
		if(list.size() > 0){
			message = list.get(0);
		}
		
		return message;
	}

	public List<ChatMessage> getList(long conversationId, int pageNumber, int pageSize) {
		List<ChatMessage> list = null;
		try{
			// Pages are 1-based and values below 1 become 1. For example, pageNumber 3 with
			// pageSize 20 gives offset 40, which returns rows 41 to 60 in newest-first order.
			if(pageNumber <= 0) pageNumber = 1;
			if(pageSize <=0) pageSize = 1;
			ChatMessageDao dao = manager.getReadableSession().getChatMessageDao();
			
			QueryBuilder<ChatMessage> qb = dao.queryBuilder();
			qb.where(
					ChatMessageDao.Properties.ConversationId.eq(Long.valueOf(conversationId)), new WhereCondition[0])
					.orderDesc(new Property[]{ChatMessageDao.Properties.CreateTime})
					.offset((pageNumber - 1) * pageSize).limit(pageSize);
			list = qb.list();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return list == null ? new ArrayList<ChatMessage>() : list;
	}


}
