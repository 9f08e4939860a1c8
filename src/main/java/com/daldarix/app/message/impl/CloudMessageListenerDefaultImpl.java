/*
 * Supplies a listener whose onMessage overloads all do nothing, one for each message entity type
 * imported here. A subclass can override only the overloads it needs, and every other message type
 * is received and dropped. Java picks the overload from the static type of the argument at the
 * call site. A caller must therefore hold the concrete message type, such as ChatJoinMsg, for the
 * matching method to run.
 */
package com.daldarix.app.message.impl;

import com.daldarix.app.message.CloudMessageListener;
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

/**
 * Stays concrete and stateless, so it can be instantiated directly as a listener that ignores
 * every message, or extended. Any new overload added to CloudMessageListener must also be added
 * here, or this class stops compiling.
 */
public class CloudMessageListenerDefaultImpl implements CloudMessageListener {

    /**
     * Like the other overloads below, it reads nothing from its argument, so a null message is
     * accepted without error.
     */
    @Override
    public void onMessage(CallInviteMsg callInviteMsg) {

    }

    @Override
    public void onMessage(ChatInviteMsg msg) {

    }

    @Override
    public void onMessage(ChatJoinMsg msg) {

    }

    @Override
    public void onMessage(ChatStatusMsg msg) {

    }

    @Override
    public void onMessage(FeedNewMsg msg) {

    }

    @Override
    public void onMessage(GiftDonateMsg giftDonateMsg) {

    }

    @Override
    public void onMessage(InCallMsg inCallMsg) {

    }

    @Override
    public void onMessage(LevelUpgradeMsg msg) {

    }

    @Override
    public void onMessage(LiveMemberInviteMsg msg) {

    }

    @Override
    public void onMessage(LogUploadMsg msg) {

    }

    @Override
    public void onMessage(MatchRankMsg msg) {

    }

    @Override
    public void onMessage(MpDonateMsg msg) {

    }

    @Override
    public void onMessage(MusicDownloadMsg msg) {

    }

    @Override
    public void onMessage(NotifyMercyMsg msg) {

    }

    @Override
    public void onMessage(PrivateChatMsg msg) {

    }

    @Override
    public void onMessage(SysRingMsg msg) {

    }

    @Override
    public void onMessage(TaskRewardableMsg msg) {

    }
}
