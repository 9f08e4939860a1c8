/*
 * Holds the current account state: the user profile, the token, login and role flags, the current
 * room and live-broadcast options, all public fields with defaults of false, 0 or null.
 */
package com.daldarix.app.data.entity;

import com.daldarix.app.data.entity.user.UserInfoEntity;

public class AccountDataEntity {
    public UserInfoEntity accountInfo;
    public TokenInfoEntity tokenInfo;
    public boolean signIn = false;//是否已登录
    public boolean fromReg = false;//是否初次登陆
    public boolean authenticationUser = false;//是否实名认证
    public boolean hasMaster = false; // 是否有房管身份
    public String offlineTips; // 下线提示
    public Long roomId; // 所在房间号（退出房间为空）
    public boolean forcePublishCallInvite = false;  //测试连麻数据
    public boolean officaial;


    /**
     * Starts at 0 until set.
     */
    public int freeCallTicket = 0; // 免费栩栩量
    public boolean canOpenLive = false; // 是否可以开播
    public long defaultChannelId; // 默认房间号


    /**
     * Prints only accountInfo, signIn and fromReg, so tokenInfo and the other flags are not
     * written out with it.
     */
    @Override
    public String toString() {
        return "AccountDataEntity{" +
                "accountInfo=" + accountInfo +
                ", signIn=" + signIn +
                ", fromReg=" + fromReg +
                '}';
    }
}
