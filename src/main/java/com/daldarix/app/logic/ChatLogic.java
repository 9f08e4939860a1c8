/*
 * Local private-chat storage and unread counters. savePrivateChatMsg turns an incoming
 * PrivateChatMsg into a stored User, Conversation and ChatMessage, then posts ChatMessageEvent and
 * RefreshConversationEvent. getOrCreateConversation finds a conversation by id or by the local and
 * other user ids, creating one when absent. Conversation and message lists are read synchronously
 * from repositories, while executeSendMsg goes through RestClient on the io scheduler. Order and
 * audition unread counts live in preferences and are added to the conversation unread total.
 */
package com.daldarix.app.logic;

import android.content.Context;

import com.daldarix.app.common.util.ObjectCopyUtil;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.db.BaseDao;
import com.daldarix.app.data.db.po.ChatMessage;
import com.daldarix.app.data.db.po.Conversation;
import com.daldarix.app.data.db.po.User;
import com.daldarix.app.data.entity.live.MessageResultEntity;
import com.daldarix.app.data.repository.ConversationRepository;
import com.daldarix.app.data.repository.RepositoryFactory;
import com.daldarix.app.data.repository.UserRepository;
import com.daldarix.app.event.ChatMessageEvent;
import com.daldarix.app.event.RefreshChatUnreadCountEvent;
import com.daldarix.app.event.RefreshConversationEvent;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.message.entity.PrivateChatMsg;
import com.daldarix.app.preference.PrefUtil;
import com.daldarix.app.preference.PreferenceKeys;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ChatLogic extends BaseLogic {
    private static final String LOG_TAG = "ChatLogic";

    private UserLogic mUserLogic;

    public ChatLogic(Context context) {
        super(context);
        mUserLogic = LogicFactory.getUserLogic(context);
    }

    public void executeGetConversationList(int offset, int pageSize, LogicCallback<List<Conversation>> callback) {
        // The query runs on the calling thread and the callback fires before the method returns;
        // onError is not called here.
        Long uid = mUserLogic.getLocalUid();
        List<Conversation> conversationList = RepositoryFactory.createConversationRepository().getList(uid, offset, pageSize);
        callback.onFinish(conversationList);
    }


    public void executeGetChatMessageList(long conversationId, int offset, int pageSize, LogicCallback<List<ChatMessage>> callback) {
        List<ChatMessage> chatMessages = RepositoryFactory.createChatMessageRepository().getList(conversationId, offset, pageSize);
        callback.onFinish(chatMessages);
    }

    public void savePrivateChatMsg(PrivateChatMsg msg) {
        // Null or invalid messages get only a debug log; nothing is stored or posted.
        if (msg == null || !msg.isValid()) {
            LogUtil.d2(LOG_TAG, "unable to save PrivateChatMsg due to is null or invalid!");
            return;
        }

        final long localUid = mUserLogic.getLocalUid();
        long curTime = System.currentTimeMillis();

        UserRepository userRepository = RepositoryFactory.createUserRepository();
        User chatUser = userRepository.getByUid(msg.senderUid);
        // A sender not yet stored gets a new User holding just its uid. Either way, name, avatar
        // and update time are then refreshed from the message, so the latest profile wins.
        if (chatUser == null) {
            chatUser = new User();
            chatUser.setId(msg.senderUid);
        }
        chatUser.setName(msg.senderNickname);
        chatUser.setAvatarUrl(msg.senderAvatarUrl);
        chatUser.setUpdateTime(curTime);
        userRepository.insertOrUpdate(chatUser);

        // Id 0 forces a lookup by the local and sender uid pair, creating a conversation when none
        // exists.
        Conversation conversation = getOrCreateConversation(0, chatUser.getId(), chatUser.getName(), chatUser.getAvatarUrl());
        BaseDao<ChatMessage> messageDao = RepositoryFactory.createChatMessageRepository();

        // Same-named fields are copied first; the setters below then set resource data and the
        // local bookkeeping fields.
        ChatMessage chatMessage = ObjectCopyUtil.copyObject(msg, ChatMessage.class);

        if (msg.resourceInfo != null) { //复制资源数据
            chatMessage.setResourceType(msg.resourceInfo.resourceType);
            chatMessage.setResourceUrl(msg.resourceInfo.resourceUrl);
            chatMessage.setResourceDuration(msg.resourceInfo.resourceDuration);
            chatMessage.setCoverUrl(msg.resourceInfo.coverUrl);
            chatMessage.setResourceWidth(msg.resourceInfo.width);
            chatMessage.setResourceHeight(msg.resourceInfo.height);
            chatMessage.setResourceName(msg.resourceInfo.resourceName);
            chatMessage.setResourceCount(msg.resourceInfo.resourceCount);
        }
        chatMessage.setContentType(msg.contentType);
        // A non-positive server time falls back to the local clock; for example, createTime 0
        // becomes curTime.
        chatMessage.setCreateTime(msg.createTime > 0 ? msg.createTime : curTime);
        chatMessage.setLocalUid(localUid);
        chatMessage.setConversationId(conversation.getId());
        chatMessage.setIdentity(msg.identity);
        chatMessage.setRelativeIdentity(msg.relativeIdentity);
		
        //save db
        messageDao.insertOrUpdate(chatMessage);
        //update conversation
        conversation.setLastMsgId(chatMessage.getId());
        // The conversation is updated only after the message is saved, and the tip is built from
        // the raw msg.content.
        conversation.setLastMsgTips(genPrivateChatMsgTips(chatMessage, msg.content, localUid, msg.senderUid));
        // Every call adds one unread, a repeat of a stored message included; for example, 2
        // becomes 3.
        conversation.setUnreadCount(conversation.getUnreadCount() + 1);
        conversation.setLastUpdateTime(curTime);
        // The conversation's identity fields follow the latest message.
        conversation.setIdentity(msg.identity);
        conversation.setRelativeIdentity(msg.relativeIdentity);
        RepositoryFactory.createConversationRepository().insertOrUpdate(conversation);
        //post event
        EventBus.getDefault().post(new ChatMessageEvent(msg.senderUid, chatMessage));
        EventBus.getDefault().post(new RefreshConversationEvent(conversation));
    }


    /**
     * 聊天信息的tips
     */
    public static String genPrivateChatMsgTips(ChatMessage chatMessage, String textMessage, long localUid, long msgSenderUid) {
        if (chatMessage == null) {
            return "";
        }
        // A random message takes precedence over content type and gets the same fixed tip whoever
        // sent it.
        if (chatMessage.randomMsg) {
            return "收到了1个漂流瓶";
        }
        String tips = "";
        switch (chatMessage.contentType) {
            case PrivateChatMsg.CONTENT_TYPE_IMG:
                // Non-text tips depend on direction: one wording when the local user sent the
                // message, another when the other side did.
                tips = msgSenderUid == localUid ? "我发送了1条图片" : "给你发送了1条图片";
                break;
            case PrivateChatMsg.CONTENT_TYPE_TEXT:
                // Text shows the message itself, so null text yields a null tip.
                tips = textMessage;
                break;
            case PrivateChatMsg.CONTENT_TYPE_VIDEO:
                tips = msgSenderUid == localUid ? "我发送了1条视频" : "给你发送了1条视频";
                break;
            case PrivateChatMsg.CONTENT_TYPE_GIFT:
                tips = msgSenderUid == localUid ? "我发送了1条礼物" : "给你发送了1条礼物";
                break;
            case PrivateChatMsg.CONTENT_TYPE_AUDIO:
                tips = msgSenderUid == localUid ? "我发送了1条语音" : "给你发送了1条语音";
                break;
            case PrivateChatMsg.CONTENT_TYPE_MP:
                // For this type, textMessage holds the gift name, which is passed through
                // StringUtils.ensureNotEmpty and joined with the MP suffix.
                String giftName = StringUtils.ensureNotEmpty(textMessage);
                tips = msgSenderUid == localUid ? (("我赠送了"+ giftName) +"MP") : "赠送给你" + giftName + "MP";
                break;
            default:
                // Unknown content types get a generic tip.
                tips = "发送了1条信息";
        }
        return tips;
    }

    public void executeSendMsg(Long otherUid, String content, int type,
                               String resourceId, LogicCallback<MessageResultEntity> callback) {
        // Runs asynchronously through BaseLogic.addSubscription; the callback is invoked on the
        // main thread.
        addSubscription(mRestClient.sendChatMsg(otherUid, content, type, resourceId), callback);
    }

    public void saveConversation(Conversation conversation) {
        RepositoryFactory.createConversationRepository().insertOrUpdate(conversation);
    }

    public Conversation getConversation(long conversationId, long otherUid) {
        ConversationRepository conversationRepository = RepositoryFactory.createConversationRepository();
        Conversation conversation;
        Long localUid = mUserLogic.getLocalUid();
        // A non-positive id means lookup by user pair, and a positive id that matches no row also
        // falls back to the pair. Null is returned when neither lookup finds one.
        if (conversationId <= 0) {
            conversation = conversationRepository.getByUidPair(localUid, otherUid);
        } else {
            conversation = conversationRepository.getById(conversationId);
            if (conversation == null) {
                conversation = conversationRepository.getByUidPair(localUid, otherUid);
            }
        }
        return conversation;
    }

    public Conversation createAndSaveConversation(long otherUid, String otherUserName, String otherAvatarUrl) {
        Conversation conversation = new Conversation();
        conversation.setLocalUid(mUserLogic.getLocalUid());
        conversation.setOtherUid(otherUid);
        conversation.setOtherNickname(otherUserName);
        conversation.setOtherAvatarUrl(otherAvatarUrl);
        // Creation and last-update times share one clock reading, and the row is saved before it
        // is returned.
        long curTime = System.currentTimeMillis();
        conversation.setCreateTime(curTime);
        conversation.setLastUpdateTime(curTime);
        RepositoryFactory.createConversationRepository().insertOrUpdate(conversation);
        return conversation;
    }

    public Conversation getOrCreateConversation(long conversationId, long otherUid, String otherUserName, String otherAvatarUrl) {
        Conversation conversation = getConversation(conversationId, otherUid);
        if (conversation == null) {
            conversation = createAndSaveConversation(otherUid, otherUserName, otherAvatarUrl);
        }
        return conversation;
    }

    public int getConversationTotalUnreadCount() {
        ConversationRepository conversationRepository = RepositoryFactory.createConversationRepository();
        long conversationUnreadCount = conversationRepository.getUnReadCount(mUserLogic.getLocalUid());
        // Sums the database unread count with the two preference counters and narrows the result
        // to int; for example, 5 + 2 + 1 = 8.
        return (int)(conversationUnreadCount + getOrderUnreadCount() + getAuditionUnreadCount());
    }

    public static long getOrderUnreadCount() {
        return PrefUtil.getLong(PreferenceKeys.ORDER_UNREAD_COUNT, 0);
    }

    public static long getAuditionUnreadCount() {
        return PrefUtil.getLong(PreferenceKeys.AUDITION_UNREAD_COUNT, 0);
    }

    public static void clearOrderUnreadCount() {
        // Clearing writes 0 and posts the same refresh event as an increment.
        PrefUtil.setLong(PreferenceKeys.ORDER_UNREAD_COUNT, 0L);
        EventBus.getDefault().post(new RefreshChatUnreadCountEvent());
    }

    public static void clearAuditionUnreadCount() {
        PrefUtil.setLong(PreferenceKeys.AUDITION_UNREAD_COUNT, 0L);
        EventBus.getDefault().post(new RefreshChatUnreadCountEvent());
    }

    public static void incOrderUnreadCount() {
        // Each increment reads the stored count, writes it back plus one, then posts
        // RefreshChatUnreadCountEvent.
        PrefUtil.setLong(PreferenceKeys.ORDER_UNREAD_COUNT, getOrderUnreadCount() + 1 );
        EventBus.getDefault().post(new RefreshChatUnreadCountEvent());
    }

    public static void incAuditionUnreadCount() {
        PrefUtil.setLong(PreferenceKeys.AUDITION_UNREAD_COUNT, getAuditionUnreadCount() + 1);
        EventBus.getDefault().post(new RefreshChatUnreadCountEvent());
    }

    public static void saveUser(User user) {
        // Null users are ignored; otherwise the update time is stamped before saving.
        if (user == null) {
            return;
        }
        user.setUpdateTime(System.currentTimeMillis());
        RepositoryFactory.createUserRepository().insertOrUpdate(user);
    }

    public static User getUser(long uid) {
        return RepositoryFactory.createUserRepository().getByUid(uid);
    }

    public static void saveChatMessage(ChatMessage chatMessage) {
        RepositoryFactory.createChatMessageRepository().insertOrUpdate(chatMessage);
    }

}
