package com.daldarix.app.data.db;

import com.daldarix.app.data.db.po.Account;
import com.daldarix.app.data.db.po.ChatMessage;
import com.daldarix.app.data.db.po.Conversation;
import com.daldarix.app.data.db.po.Music;
import com.daldarix.app.data.db.po.User;

import java.util.Map;

import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.d.d_2;

/**
 * {@inheritDoc}
 *
 * @see c_2
 */
public class DaoSession extends c_2 {

    private final org.greenrobot.greendao.e.a_2 accountDaoConfig;
    private final org.greenrobot.greendao.e.a_2 chatMessageDaoConfig;
    private final org.greenrobot.greendao.e.a_2 conversationDaoConfig;
    private final org.greenrobot.greendao.e.a_2 musicDaoConfig;
    private final org.greenrobot.greendao.e.a_2 userDaoConfig;

    private final AccountDao accountDao;
    private final ChatMessageDao chatMessageDao;
    private final ConversationDao conversationDao;
    private final MusicDao musicDao;
    private final UserDao userDao;

    public DaoSession(org.greenrobot.greendao.c.a_2 db, d_2 type,
                      Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>, org.greenrobot.greendao.e.a_2> daoConfigMap) {
        super(db);

        // Each config is cloned, so calling a(type) and clear() changes only this session's copy
        // and not the master's map shared with other sessions.
        accountDaoConfig = daoConfigMap.get(AccountDao.class).clone();
        accountDaoConfig.a(type);

        chatMessageDaoConfig = daoConfigMap.get(ChatMessageDao.class).clone();
        chatMessageDaoConfig.a(type);

        conversationDaoConfig = daoConfigMap.get(ConversationDao.class).clone();
        conversationDaoConfig.a(type);

        musicDaoConfig = daoConfigMap.get(MusicDao.class).clone();
        musicDaoConfig.a(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.a(type);

        // DAOs are built after their configs and receive this session, which attachEntity hands on
        // to loaded entities.
        accountDao = new AccountDao(accountDaoConfig, this);
        chatMessageDao = new ChatMessageDao(chatMessageDaoConfig, this);
        conversationDao = new ConversationDao(conversationDaoConfig, this);
        musicDao = new MusicDao(musicDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Maps each entity class to its DAO. Every DAO created above must also be registered here.
        registerDao(Account.class, accountDao);
        registerDao(ChatMessage.class, chatMessageDao);
        registerDao(Conversation.class, conversationDao);
        registerDao(Music.class, musicDao);
        registerDao(User.class, userDao);
    }

    /**
     * Acts on this session's cloned configs only. DbManager.closeDaoSession calls it before
     * discarding the session.
     */
    public void clear() {
        accountDaoConfig.a();
        chatMessageDaoConfig.a();
        conversationDaoConfig.a();
        musicDaoConfig.a();
        userDaoConfig.a();
    }

    public AccountDao getAccountDao() {
        return accountDao;
    }

    public ChatMessageDao getChatMessageDao() {
        return chatMessageDao;
    }

    public ConversationDao getConversationDao() {
        return conversationDao;
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
