/*
 * Maps Account objects to rows of the SQLite table "Account" and back, for the greenDAO library,
 * which calls the overridden methods during its insert, update, load and query work. The
 * Properties ordinals, the column order in createTable, the statement bind indexes (ordinal plus
 * one) and the cursor offsets (start offset plus ordinal) all follow one fixed order of 33
 * columns. The bindValues overloads write an entity into a prepared statement. The readEntity
 * methods rebuild an entity from a cursor row or fill an existing one. After an insert,
 * updateKeyAfterInsert copies the new row id back into the entity, and attachEntity gives each
 * entity the DaoSession that this DAO holds.
 */
package com.daldarix.app.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daldarix.app.data.db.po.Account;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * The Long key type is the boxed form of the primitive uid, which greenDAO uses to identify and
 * look up Account rows.
 */
public class AccountDao extends org.greenrobot.greendao.AbstractDao<Account, Long> {

    /**
     * Holds the same table name that createTable and dropTable write out literally, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "Account";
    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes that null
     * on to the entity.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity Account.<br/>
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that every other method here depends on, the
         * boolean marks uid as the primary key, and the last argument is the SQL column name;
         * inserting a property in the middle means renumbering every later ordinal, bind index and
         * cursor offset.
         */
        public final static Property Uid = new Property(0, long.class, "uid", true, "_id");
        public final static Property DNo = new Property(1, Long.class, "dNo", false, "D_NO");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        public final static Property Sex = new Property(5, Integer.class, "sex", false, "SEX");
        public final static Property AvatarUrl = new Property(6, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static Property Sign = new Property(7, String.class, "sign", false, "SIGN");
        public final static Property Province = new Property(8, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(9, String.class, "city", false, "CITY");
        public final static Property Birthday = new Property(10, Long.class, "birthday", false, "BIRTHDAY");
        public final static Property Wechat = new Property(11, String.class, "wechat", false, "WECHAT");
        public final static Property LastUpdatedTime = new Property(12, Long.class, "lastUpdatedTime", false, "LAST_UPDATED_TIME");
        public final static Property Status = new Property(13, Integer.class, "status", false, "STATUS");
        public final static Property LikesCount = new Property(14, Integer.class, "likesCount", false, "LIKES_COUNT");
        public final static Property LikedCount = new Property(15, Integer.class, "likedCount", false, "LIKED_COUNT");
        public final static Property FollowsCount = new Property(16, Integer.class, "followsCount", false, "FOLLOWS_COUNT");
        public final static Property FollowersCount = new Property(17, Integer.class, "followersCount", false, "FOLLOWERS_COUNT");
        public final static Property Level = new Property(18, Long.class, "level", false, "LEVEL");
        public final static Property Identity = new Property(19, Long.class, "identity", false, "IDENTITY");
        public final static Property RoomId = new Property(20, Long.class, "roomId", false, "ROOM_ID");
        public final static Property School = new Property(21, String.class, "school", false, "SCHOOL");
        /**
         * Declared as Boolean, so the column can hold NULL, 0 or 1; bindValues writes true as 1
         * and false as 0, and readEntity treats any nonzero value as true.
         */
        public final static Property AuthenticationUser = new Property(22, Boolean.class, "authenticationUser", false, "AUTHENTICATION_USER");
        public final static Property BackgroundImgUrl = new Property(23, String.class, "backgroundImgUrl", false, "BACKGROUND_IMG_URL");
        public final static Property VoiceSignUrl = new Property(24, String.class, "voiceSignUrl", false, "VOICE_SIGN_URL");
        /**
         * Uses the primitive long, unlike most neighbours, which matches the NOT NULL column and
         * the unconditional bind at index 26.
         */
        public final static Property VoiceSignDuration = new Property(25, long.class, "voiceSignDuration", false, "VOICE_SIGN_DURATION");
        public final static Property TopicCount = new Property(26, Integer.class, "topicCount", false, "TOPIC_COUNT");
        public final static Property ForcePublishCallInvite = new Property(27, Boolean.class, "forcePublishCallInvite", false, "FORCE_PUBLISH_CALL_INVITE");
        public final static Property Mercy = new Property(28, long.class, "mercy", false, "MERCY");
        public final static Property CreateTime = new Property(29, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Online = new Property(30, Boolean.class, "online", false, "ONLINE");
        public final static Property OfflineTips = new Property(31, String.class, "offlineTips", false, "OFFLINE_TIPS");
        /**
         * This primitive boolean column is NOT NULL, and bindValues always binds it as 1 or 0 at
         * index 33.
         */
        public final static Property Officaial = new Property(32, boolean.class, "officaial", false, "OFFICAIAL");
    }


    /**
     * Builds the DAO without a session, so daoSession stays null and attachEntity gives entities a
     * null session.
     */
    public AccountDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class and also keeps it here, because attachEntity needs it
     * to link each loaded or inserted entity to its session.
     */
    public AccountDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "Account", so
        // running it on a database that already has the table does nothing; with false SQLite
        // rejects the statement if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the primary key and the columns of the primitive fields (uid, voiceSignDuration,
        // mercy, createTime, officaial) are NOT NULL; every other column accepts NULL, which the
        // null checks in bindValues and readEntity depend on. The trailing numbers are the
        // Property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"Account\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: uid
                "\"D_NO\" INTEGER," + // 1: dNo
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"SEX\" INTEGER," + // 5: sex
                "\"AVATAR_URL\" TEXT," + // 6: avatarUrl
                "\"SIGN\" TEXT," + // 7: sign
                "\"PROVINCE\" TEXT," + // 8: province
                "\"CITY\" TEXT," + // 9: city
                "\"BIRTHDAY\" INTEGER," + // 10: birthday
                "\"WECHAT\" TEXT," + // 11: wechat
                "\"LAST_UPDATED_TIME\" INTEGER," + // 12: lastUpdatedTime
                "\"STATUS\" INTEGER," + // 13: status
                "\"LIKES_COUNT\" INTEGER," + // 14: likesCount
                "\"LIKED_COUNT\" INTEGER," + // 15: likedCount
                "\"FOLLOWS_COUNT\" INTEGER," + // 16: followsCount
                "\"FOLLOWERS_COUNT\" INTEGER," + // 17: followersCount
                "\"LEVEL\" INTEGER," + // 18: level
                "\"IDENTITY\" INTEGER," + // 19: identity
                "\"ROOM_ID\" INTEGER," + // 20: roomId
                "\"SCHOOL\" TEXT," + // 21: school
                "\"AUTHENTICATION_USER\" INTEGER," + // 22: authenticationUser
                "\"BACKGROUND_IMG_URL\" TEXT," + // 23: backgroundImgUrl
                "\"VOICE_SIGN_URL\" TEXT," + // 24: voiceSignUrl
                "\"VOICE_SIGN_DURATION\" INTEGER NOT NULL ," + // 25: voiceSignDuration
                "\"TOPIC_COUNT\" INTEGER," + // 26: topicCount
                "\"FORCE_PUBLISH_CALL_INVITE\" INTEGER," + // 27: forcePublishCallInvite
                "\"MERCY\" INTEGER NOT NULL ," + // 28: mercy
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 29: createTime
                "\"ONLINE\" INTEGER," + // 30: online
                "\"OFFLINE_TIPS\" TEXT," + // 31: offlineTips
                "\"OFFICAIAL\" INTEGER NOT NULL );"); // 32: officaial
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true the result is DROP TABLE IF EXISTS "Account", which succeeds even
        // when the table is absent; without it SQLite reports an error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Account\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of the entity into the statement's parameters in column order, for the
     * INSERT and UPDATE statements the base class prepares; this overload takes greenDAO's own
     * DatabaseStatement type and must stay in step with the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Account entity) {
        // Statements are reused between calls, and SQLite keeps old parameter values until they
        // are cleared; without this, a field that is null now would keep the previous entity's
        // value, because the null checks below skip the bind and rely on the cleared parameter
        // being NULL.
        stmt.clearBindings();
 
        // Bound without a null check because uid is a primitive long; parameter 1 is the _id
        // column.
        stmt.bindLong(1, entity.getUid());
 
        // Each nullable field follows this pattern: a null value is not bound, so its parameter
        // stays NULL after clearBindings and the column gets NULL. For example, a dNo of 42 binds
        // 42 at index 2, while a null dNo leaves index 2 as NULL.
        Long dNo = entity.getDNo();
        if (dNo != null) {
            stmt.bindLong(2, dNo);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        // Integer values are widened to long for bindLong; reading back with getInt returns the
        // same value for anything that fits in an int.
        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(6, sex);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(7, avatarUrl);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(8, sign);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(9, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(10, city);
        }
 
        Long birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(11, birthday);
        }
 
        String wechat = entity.getWechat();
        if (wechat != null) {
            stmt.bindString(12, wechat);
        }
 
        Long lastUpdatedTime = entity.getLastUpdatedTime();
        if (lastUpdatedTime != null) {
            stmt.bindLong(13, lastUpdatedTime);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(14, status);
        }
 
        Integer likesCount = entity.getLikesCount();
        if (likesCount != null) {
            stmt.bindLong(15, likesCount);
        }
 
        Integer likedCount = entity.getLikedCount();
        if (likedCount != null) {
            stmt.bindLong(16, likedCount);
        }
 
        Integer followsCount = entity.getFollowsCount();
        if (followsCount != null) {
            stmt.bindLong(17, followsCount);
        }
 
        Integer followersCount = entity.getFollowersCount();
        if (followersCount != null) {
            stmt.bindLong(18, followersCount);
        }
 
        Long level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(19, level);
        }
 
        Long identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindLong(20, identity);
        }
 
        Long roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindLong(21, roomId);
        }
 
        String school = entity.getSchool();
        if (school != null) {
            stmt.bindString(22, school);
        }
 
        // Booleans become 1L or 0L because SQLite has no boolean type; null is left unbound and
        // stored as NULL, so three states survive the round trip.
        Boolean authenticationUser = entity.getAuthenticationUser();
        if (authenticationUser != null) {
            stmt.bindLong(23, authenticationUser ? 1L: 0L);
        }
 
        String backgroundImgUrl = entity.getBackgroundImgUrl();
        if (backgroundImgUrl != null) {
            stmt.bindString(24, backgroundImgUrl);
        }
 
        String voiceSignUrl = entity.getVoiceSignUrl();
        if (voiceSignUrl != null) {
            stmt.bindString(25, voiceSignUrl);
        }
        // voiceSignDuration, mercy and createTime are primitive longs, so they are always bound,
        // which the NOT NULL constraints on their columns need.
        stmt.bindLong(26, entity.getVoiceSignDuration());
 
        Integer topicCount = entity.getTopicCount();
        if (topicCount != null) {
            stmt.bindLong(27, topicCount);
        }
 
        Boolean forcePublishCallInvite = entity.getForcePublishCallInvite();
        if (forcePublishCallInvite != null) {
            stmt.bindLong(28, forcePublishCallInvite ? 1L: 0L);
        }
        // Indexes 29 and 30 are written with no gap between them because neither field can be
        // null.
        stmt.bindLong(29, entity.getMercy());
        stmt.bindLong(30, entity.getCreateTime());
 
        Boolean online = entity.getOnline();
        if (online != null) {
            stmt.bindLong(31, online ? 1L: 0L);
        }
 
        String offlineTips = entity.getOfflineTips();
        if (offlineTips != null) {
            stmt.bindString(32, offlineTips);
        }
        // The last parameter, index 33, matches the 33rd column in createTable; officaial is bound
        // as 1L or 0L in every case.
        stmt.bindLong(33, entity.getOfficaial() ? 1L: 0L);
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on Android's own
     * SQLiteStatement; any change to columns or null handling has to be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Account entity) {
        // Cleared for the same reason as in the other overload: a skipped null bind must leave
        // NULL, not a leftover value from an earlier entity.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getUid());
 
        Long dNo = entity.getDNo();
        if (dNo != null) {
            stmt.bindLong(2, dNo);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(6, sex);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(7, avatarUrl);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(8, sign);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(9, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(10, city);
        }
 
        Long birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(11, birthday);
        }
 
        String wechat = entity.getWechat();
        if (wechat != null) {
            stmt.bindString(12, wechat);
        }
 
        Long lastUpdatedTime = entity.getLastUpdatedTime();
        if (lastUpdatedTime != null) {
            stmt.bindLong(13, lastUpdatedTime);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(14, status);
        }
 
        Integer likesCount = entity.getLikesCount();
        if (likesCount != null) {
            stmt.bindLong(15, likesCount);
        }
 
        Integer likedCount = entity.getLikedCount();
        if (likedCount != null) {
            stmt.bindLong(16, likedCount);
        }
 
        Integer followsCount = entity.getFollowsCount();
        if (followsCount != null) {
            stmt.bindLong(17, followsCount);
        }
 
        Integer followersCount = entity.getFollowersCount();
        if (followersCount != null) {
            stmt.bindLong(18, followersCount);
        }
 
        Long level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(19, level);
        }
 
        Long identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindLong(20, identity);
        }
 
        Long roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindLong(21, roomId);
        }
 
        String school = entity.getSchool();
        if (school != null) {
            stmt.bindString(22, school);
        }
 
        Boolean authenticationUser = entity.getAuthenticationUser();
        if (authenticationUser != null) {
            stmt.bindLong(23, authenticationUser ? 1L: 0L);
        }
 
        String backgroundImgUrl = entity.getBackgroundImgUrl();
        if (backgroundImgUrl != null) {
            stmt.bindString(24, backgroundImgUrl);
        }
 
        String voiceSignUrl = entity.getVoiceSignUrl();
        if (voiceSignUrl != null) {
            stmt.bindString(25, voiceSignUrl);
        }
        stmt.bindLong(26, entity.getVoiceSignDuration());
 
        Integer topicCount = entity.getTopicCount();
        if (topicCount != null) {
            stmt.bindLong(27, topicCount);
        }
 
        Boolean forcePublishCallInvite = entity.getForcePublishCallInvite();
        if (forcePublishCallInvite != null) {
            stmt.bindLong(28, forcePublishCallInvite ? 1L: 0L);
        }
        stmt.bindLong(29, entity.getMercy());
        stmt.bindLong(30, entity.getCreateTime());
 
        Boolean online = entity.getOnline();
        if (online != null) {
            stmt.bindLong(31, online ? 1L: 0L);
        }
 
        String offlineTips = entity.getOfflineTips();
        if (offlineTips != null) {
            stmt.bindString(32, offlineTips);
        }
        // Same as index 33 above; a true officaial becomes 1 and false becomes 0.
        stmt.bindLong(33, entity.getOfficaial() ? 1L: 0L);
    }

    /**
     * Reads only the primary key, at offset plus 0, so a caller can get an entity's key without
     * building the entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Uses getLong with no isNull check because _id is declared PRIMARY KEY NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Account readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row's columns, starting at offset; a nonzero offset lets
        // the Account columns sit after other columns in a joined query, e.g. with offset 5 uid is
        // read from column 5 and dNo from column 6. Nullable columns become null through isNull,
        // and boolean columns are read with getShort and compared with 0, so a stored 1 gives
        // true.
        Account entity = new Account(
            cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // sex
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatarUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sign
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // province
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // city
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // birthday
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // wechat
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // lastUpdatedTime
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // status
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // likesCount
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // likedCount
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // followsCount
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // followersCount
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // level
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // identity
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // roomId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // school
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // authenticationUser
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // backgroundImgUrl
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // voiceSignUrl
            cursor.getLong(offset + 25), // voiceSignDuration
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // topicCount
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0, // forcePublishCallInvite
            cursor.getLong(offset + 28), // mercy
            cursor.getLong(offset + 29), // createTime
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0, // online
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // offlineTips
            cursor.getShort(offset + 32) != 0 // officaial
        );
        // The entity is returned detached; the base class decides whether to attach it and cache
        // it by key.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Account entity, int offset) {
        // Overwrites every field of an existing entity in place, used when greenDAO refreshes an
        // entity already in memory; it reads the same columns in the same order as the constructor
        // call above, so the two must be changed together.
        entity.setUid(cursor.getLong(offset + 0));
        entity.setDNo(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAvatarUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSign(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProvince(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCity(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBirthday(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setWechat(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLastUpdatedTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setLikesCount(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setLikedCount(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setFollowsCount(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setFollowersCount(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setLevel(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setIdentity(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setRoomId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setSchool(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // A NULL column sets null rather than false, so an entity refreshed from a row with no
        // value shows the field as unset.
        entity.setAuthenticationUser(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setBackgroundImgUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setVoiceSignUrl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // The primitive columns are read without isNull because createTable declares them NOT
        // NULL.
        entity.setVoiceSignDuration(cursor.getLong(offset + 25));
        entity.setTopicCount(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setForcePublishCallInvite(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
        entity.setMercy(cursor.getLong(offset + 28));
        entity.setCreateTime(cursor.getLong(offset + 29));
        entity.setOnline(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
        entity.setOfflineTips(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // Any nonzero stored value sets officaial to true; the column is NOT NULL, so there is no
        // null case.
        entity.setOfficaial(cursor.getShort(offset + 32) != 0);
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Account entity, long rowId) {
        // The column _id is declared INTEGER PRIMARY KEY, which SQLite makes the row id, so the
        // rowId from the insert is the new uid; e.g. an insert that returns 17 sets uid to 17 and
        // returns 17 as the key.
        entity.setUid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Account entity) {
        // A null entity gives a null key, not an exception; otherwise the primitive uid is boxed
        // into a Long.
        if(entity != null) {
            return entity.getUid(); 
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Account entity) {
        // This throws UnsupportedOperationException for every entity, null included, so no caller
        // can use it to find out whether an Account has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows and refresh entities in place
        // through the three-argument readEntity.
        return true;
    }
    
    /** @inheritdoc */
    @Override 
    protected final void attachEntity(Account entity) {
        // The base class runs first and does its own attach work, such as identity-scope handling,
        // before the session is set.
        super.attachEntity(entity);
        // Gives the entity the session that this DAO was built with; when the one-argument
        // constructor was used, this is null.
        entity.__setDaoSession(daoSession);
    }

}
