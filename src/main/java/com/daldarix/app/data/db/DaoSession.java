/*
 * Gives one session its own DAO for each of the five entity types, all working over the database
 * handed in. Every DAO is built on a private copy of the master's config, with an identity scope
 * of the given type. Each DAO also gets this session, so the entities it loads can reach the
 * session. clear empties those identity scopes.
 */
package com.daldarix.app.data.db;

import com.daldarix.app.data.db.po.Account;
import com.daldarix.app.data.db.po.ChatMessage;
import com.daldarix.app.data.db.po.Conversation;
import com.daldarix.app.data.db.po.Music;
import com.daldarix.app.data.db.po.User;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * {@inheritDoc}
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final org.greenrobot.greendao.internal.DaoConfig accountDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig chatMessageDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig conversationDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig musicDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig userDaoConfig;

    private final AccountDao accountDao;
    private final ChatMessageDao chatMessageDao;
    private final ConversationDao conversationDao;
    private final MusicDao musicDao;
    private final UserDao userDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type,
                      Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig> daoConfigMap) {
        super(db);

        // Each config is cloned, so calling initIdentityScope(type) and clear() changes only this
        // session's copy and not the master's map shared with other sessions.
        accountDaoConfig = daoConfigMap.get(AccountDao.class).clone();
        // With IdentityScopeType.Session the config gets an object cache keyed by primary key, so
        // loading one row twice in this session yields the same object; None gives no cache.
        accountDaoConfig.initIdentityScope(type);

        chatMessageDaoConfig = daoConfigMap.get(ChatMessageDao.class).clone();
        chatMessageDaoConfig.initIdentityScope(type);

        conversationDaoConfig = daoConfigMap.get(ConversationDao.class).clone();
        conversationDaoConfig.initIdentityScope(type);

        musicDaoConfig = daoConfigMap.get(MusicDao.class).clone();
        musicDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // Passing this session lets each DAO's attachEntity give loaded entities this session.
        accountDao = new AccountDao(accountDaoConfig, this);
        chatMessageDao = new ChatMessageDao(chatMessageDaoConfig, this);
        conversationDao = new ConversationDao(conversationDaoConfig, this);
        musicDao = new MusicDao(musicDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Maps each entity class to its DAO, which AbstractDaoSession uses when a generic call
        // such as insert(entity) must find the DAO for the entity's class.
        registerDao(Account.class, accountDao);
        registerDao(ChatMessage.class, chatMessageDao);
        registerDao(Conversation.class, conversationDao);
        registerDao(Music.class, musicDao);
        registerDao(User.class, userDao);
    }

    /**
     * Only empties the identity caches: objects callers already hold are not touched, and later
     * loads build fresh objects from the database.
     */
    public void clear() {
        accountDaoConfig.clearIdentityScope();
        chatMessageDaoConfig.clearIdentityScope();
        conversationDaoConfig.clearIdentityScope();
        musicDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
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
