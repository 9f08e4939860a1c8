/*
 * Describes an incoming call offer: caller and callee, call id and media type, minutes, prepayment
 * and its income, service and topic labels, the payer, and whether answering is forced. It
 * implements Serializable, and every field is a primitive or String, so the whole object goes
 * through Java serialization. toString prints all seventeen fields.
 */
package com.daldarix.app.message.entity;

import java.io.Serializable;

/**
 * 通话呼入提示消息
 */
public class InCallMsg implements Serializable {

    public long fromUid; // 主叫用户 id
    public String fromNickName; // 主叫用户昵称
    public String fromAvatarUrl; // 主叫用户头像
    public long toUid; // 被叫用户
    public long callId; // 通话 id
    public String mediaType; // 通话类型
    public int mins; // 通话分钟数
    public long prePay; // 预付费用
    public long prePayIncome; // 预付收益
    public boolean isCallback; // 是否是回呼
    public long pushTime; // 推送时间
    public String serviceType; // 服务类型
    public String serviceTypeTitle; // 服务类型标题
    public String callSubType; // 通话二级类型
    public String callTopic; // 通话话题
    public long payerUid; // 付费用户 id
    public boolean forceAnswer; // 是否强制接听

    @Override
    public String toString() {
        return "InCallMsg{" +
                "fromUid=" + fromUid +
                ", fromNickName='" + fromNickName + '\'' +
                ", fromAvatarUrl='" + fromAvatarUrl + '\'' +
                ", toUid=" + toUid +
                ", callId=" + callId +
                ", mediaType='" + mediaType + '\'' +
                ", mins=" + mins +
                ", prePay=" + prePay +
                ", prePayIncome=" + prePayIncome +
                ", isCallback=" + isCallback +
                ", pushTime=" + pushTime +
                ", serviceType='" + serviceType + '\'' +
                ", serviceTypeTitle='" + serviceTypeTitle + '\'' +
                ", callSubType='" + callSubType + '\'' +
                ", callTopic='" + callTopic + '\'' +
                ", payerUid=" + payerUid +
                ", forceAnswer=" + forceAnswer +
                '}';
    }

}
