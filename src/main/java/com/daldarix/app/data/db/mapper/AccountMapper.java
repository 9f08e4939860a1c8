/*
 * Converts an AccountDataEntity into an Account, copying profile fields from its nested
 * accountInfo and a few flags from the outer entity, then stamping the result with the current
 * time.
 */
package com.daldarix.app.data.db.mapper;

import com.daldarix.app.common.util.ObjectUtil;
import com.daldarix.app.data.db.po.Account;
import com.daldarix.app.data.entity.AccountDataEntity;
import com.daldarix.app.data.entity.user.UserInfoEntity;

public class AccountMapper {

    public Account transform(AccountDataEntity entity) {
        // A null entity yields null rather than an empty Account.
        Account account = null;
        if (entity != null) {
            account = new Account();
            UserInfoEntity ai = entity.accountInfo;
            // Without accountInfo only the outer fields below are set, and every profile field
            // keeps the value the no-argument Account constructor gives it.
            if (ai != null) {
                account.setUserName(ai.userName);
                account.setSign(ai.sign);
                account.setAvatarUrl(ai.avatarUrl);
                account.setNickName(ai.nickName);
                account.setProvince(ai.province);
                account.setCity(ai.city);
                account.setDNo(ai.dNo);
                account.setUid(ai.uid);
                account.setMobile(ai.mobile);
                // The sex value and the four counters pass through ObjectUtil.ensureNotNull before
                // they are stored.
                account.setSex(ObjectUtil.ensureNotNull(ai.sex));
                account.setFollowsCount(ObjectUtil.ensureNotNull(ai.followsCount));
                account.setFollowersCount(ObjectUtil.ensureNotNull(ai.followersCount));
                account.setLikesCount(ObjectUtil.ensureNotNull(ai.likesCount));
                account.setLikedCount(ObjectUtil.ensureNotNull(ai.likedCount));
                account.setWechat(ai.wechat);
                account.setStatus(ai.status);
                account.setBirthday(ai.birthday);
                account.setVoiceSignUrl(ai.voiceSignUrl);
                account.setVoiceSignDuration(ai.voiceSignDuration);
                account.setTopicCount(ai.topicCount);
                account.setOnline(ai.online);
                account.setLevel(ai.level);
                account.setIdentity(ai.identity);
                account.setSchool(ai.school);
                account.setMercy(ai.mercy);
                account.setCreateTime(ai.createTime);
            }
            // These outer fields are copied whether or not accountInfo was present.
            account.setAuthenticationUser(entity.authenticationUser);
            account.setForcePublishCallInvite(entity.forcePublishCallInvite);
            account.setOfflineTips(entity.offlineTips);
            account.setRoomId(entity.roomId);
            // lastUpdatedTime records when this mapping ran on the device, in milliseconds since
            // the epoch, not a value taken from the entity.
            account.setLastUpdatedTime(System.currentTimeMillis());
            account.setOfficaial(entity.officaial);
        }
        return account;
    }
}
