/*
 * Declares one onMessage overload per push message class, seventeen in all, so CloudMessageHandler
 * selects the method from the static type of the converted message. An implementation must supply
 * every overload, even for types it ignores, and gets calls only after being registered with
 * CloudMessageHandler.addListener.
 */
package com.daldarix.app.message;

import com.daldarix.app.message.entity.CallInviteMsg;
import com.daldarix.app.message.entity.ChatInviteMsg;
import com.daldarix.app.message.entity.ChatJoinMsg;
import com.daldarix.app.message.entity.ChatStatusMsg;
import com.daldarix.app.message.entity.FeedNewMsg;
import com.daldarix.app.message.entity.GiftDonateMsg;
import com.daldarix.app.message.entity.InCallMsg;
import com.daldarix.app.message.entity.LevelUpgradeMsg;
import com.daldarix.app.message.entity.LiveMemberInviteMsg;
import com.daldarix.app.message.entity.LogUploadMsg;
import com.daldarix.app.message.entity.MatchRankMsg;
import com.daldarix.app.message.entity.MpDonateMsg;
import com.daldarix.app.message.entity.MusicDownloadMsg;
import com.daldarix.app.message.entity.NotifyMercyMsg;
import com.daldarix.app.message.entity.PrivateChatMsg;
import com.daldarix.app.message.entity.SysRingMsg;
import com.daldarix.app.message.entity.TaskRewardableMsg;

public interface CloudMessageListener {

    void onMessage(SysRingMsg msg);

    void onMessage(GiftDonateMsg msg);

    void onMessage(MpDonateMsg msg);

    void onMessage(LevelUpgradeMsg msg);

    void onMessage(FeedNewMsg msg);

    void onMessage(TaskRewardableMsg msg);

    void onMessage(NotifyMercyMsg msg);

    void onMessage(CallInviteMsg msg);

    /**
     * Sent for base type 3, subtype 1.
     */
    void onMessage(InCallMsg msg);


    void onMessage(ChatInviteMsg msg);

    void onMessage(ChatJoinMsg msg);

    void onMessage(ChatStatusMsg msg);

    void onMessage(MatchRankMsg msg);

    void onMessage(LogUploadMsg msg);

    void onMessage(MusicDownloadMsg msg);

    /**
     * Arrives with contentType already set to the push subtype, one of 1, 2, 3, 4, 6 or 7.
     */
    void onMessage(PrivateChatMsg msg);

    void onMessage(LiveMemberInviteMsg msg);
}
