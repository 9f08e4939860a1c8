/*
 * Turns voice engine events into actions on LiveVoiceActivity. When mixing finishes, it posts an
 * event and runs a LiveVoicePlayNextTask on the UI thread. Volume reports drive the host and
 * deputy voice columns. Leaving a previous room's channel restarts broadcasting or re-enters the
 * live room, and a deputy going offline makes the host disconnect that deputy.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.agora.IEngineEventCallback;
import com.daldarix.app.live.event.LiveAudioMixingFinishedEvent;
import com.daldarix.app.log.LogUtil;

import de.greenrobot.event.EventBus;

import io.agora.rtc.IRtcEngineEventHandler;

class LiveVoiceEngineCallback implements IEngineEventCallback {

    final LiveVoiceActivity activity;

    LiveVoiceEngineCallback(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioMixingFinished() {
        EventBus.getDefault().post(new LiveAudioMixingFinishedEvent());
        // The task goes through runOnUiThread so that its work happens on the main thread.
        activity.mActivity.runOnUiThread(new LiveVoicePlayNextTask(this));
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        // uid 0 in the report stands for the local user
        long hostUid = activity.mDataHolder.isHost() ? 0L : activity.mDataHolder.getHostUid();
        // For a host, hostUid is 0, so the local report feeds the host column and never reaches
        // the deputy branch. Reports from uids that are neither host nor deputy are skipped.
        for (IRtcEngineEventHandler.AudioVolumeInfo uidVolume : speakers) {
            if (uidVolume.uid == hostUid) {
                activity.mViewHolder.showHostVoiceColumnAsync(uidVolume.volume);
            } else if (activity.mDataHolder.containDeputyHostUid(uidVolume.uid) ||
                    uidVolume.uid == 0) {
                // A non-host local report arrives as uid 0 and is mapped to localUid. For example,
                // with localUid 42 the column for 42 gets the volume.
                long speakerUid = (uidVolume.uid == 0) ? activity.localUid : uidVolume.uid;
                activity.mViewHolder.showDeputyVoiceColumnAsync(speakerUid, uidVolume.volume);
            }
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        LogUtil.d2(activity.LOG_TAG,
                "[onJoinChannelSuccess], channel=" + channel + ", uid=" + uid);
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        LogUtil.d2(activity.LOG_TAG, "[onLeaveChannel]");
        // Rejoining happens only after a previous room's channel was left while this room is live.
        // The flag is cleared first, so a later leave does nothing.
        if (activity.hasPreOtherRoom && activity.roomStatus.isLive()) {
            LogUtil.d2(activity.LOG_TAG, "[onLeaveChannel]，" +
                    " has leave pre other room!");
            activity.hasPreOtherRoom = false;
            // A host restarts its broadcast, and any other role enters the live room as a
            // listener.
            if (activity.mDataHolder.isHost()) {
                activity.liveStartBroadcast();
            } else {
                activity.liveEnterLive();
            }
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
         LogUtil.d2(activity.LOG_TAG,
                "[onUserJoined] uid=" + uid);

    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // Only the host reacts, and only for uids it holds as deputies. Any other user going
        // offline is ignored.
        if (activity.mDataHolder.isHost() && activity.mDataHolder.containDeputyHostUid(uid)) {
            LogUtil.d2(activity.LOG_TAG,
                    "[onUserOffline] to make deputy host disconnect...");
            activity.mDeputyController.doDisconnect(uid);
        }
    }
}
