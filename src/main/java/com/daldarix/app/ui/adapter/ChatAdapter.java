/*
 * Binds chat messages to one of five row layouts chosen by item type: text rows show content and
 * avatar, audio rows show avatar, duration and a play icon, and system rows show one line of text.
 * Audio rows register tv_content_wrap for the library's item-child click callback. The adapter
 * owns a single MediaPlayer and remembers which message is playing; switchPlay starts or stops it,
 * the two listener classes start playback once prepared and stop it at completion, and each change
 * rebinds all rows so every audio icon is redrawn from isPlaying.
 */
package com.daldarix.app.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.daldarix.app.R;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.controller.Storage;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.util.TimeUtils;
import com.daldarix.app.util.image.ImageViewUtils;
import com.daldarix.app.vo.ChatMessageVO;

import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatMessageVO, BaseViewHolder> {
    private static final String LOG_TAG = "[ChatAdapter]";

    /**
     * 构造函数
     *
     * @param data 数据列表
     */
    public ChatAdapter(List<ChatMessageVO> data) {
        // Types 3 and 13 get the local layouts, 2 and 12 the sender layouts, and 100 the system
        // layout.
        super(data);

        // 设置可以显示的Item视图类型
        addItemType(3, R.layout.layout_chat_item_text_local);
        addItemType(2, R.layout.layout_chat_item_text_sender);

        addItemType(13, R.layout.layout_chat_item_audio_local);
        addItemType(12, R.layout.layout_chat_item_audio_sender);

        addItemType(100, R.layout.layout_chat_item_system);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessageVO item) {
        switch (item.getItemType()) {
            case 3:
            case 2:
                helper.setText(R.id.tv_content, item.chatMsg.content);

                // 头像显示
                ImageViewUtils.displayImg(item.avatarUrl, (ImageView) helper.getView(R.id.iv_avatar));
                break;
            case 13:
            case 12:
                // 头像显示
                ImageViewUtils.displayImg(item.avatarUrl, (ImageView) helper.getView(R.id.iv_avatar));

                // 设置当前语音播放的图片
                ImageView ivAudioImage = ((ImageView) helper.getView(R.id.iv_audio_image));
                // Runs on every rebind, so only the row holding the playing message gets the
                // animation and the rest get the still frame; type 13 takes the right-facing
                // drawables, type 12 the left.
                if (isPlaying(item)) {
                    ivAudioImage.setBackgroundResource(item.getItemType() == 13 ?
                            R.drawable.audio_play_right : R.drawable.audio_play_left);
                    // The audio_play drawables must be animation lists for this cast to succeed.
                    AnimationDrawable ad = (AnimationDrawable) ivAudioImage.getBackground();
                    ad.start();
                } else {
                    ivAudioImage.setBackgroundResource(item.getItemType() == 13 ? R.drawable.voice_play_r3 : R.drawable.voice_play_l3);
                }

                // 设置当前语音播放时长
                helper.setText(R.id.tv_content, TimeUtils.formatDuration(item.chatMsg.resourceDuration))
                        .addOnClickListener(R.id.tv_content_wrap);
                break;
            case 100:
                helper.setText(R.id.tv_time, item.chatMsg.content);
                break;
        }

    }

    /**
     * Built lazily by startPlay and released and set to null by stopPlay, so after any stop or
     * completion the next message gets a new player.
     */
    private MediaPlayer mediaPlayer;
    private ChatMessageVO chatMessageVOPlaying;

    /**
     * Compares references, so an equal but distinct message object counts as not playing; it is
     * also false while the player is still preparing.
     */
    private boolean isPlaying(ChatMessageVO vo) {
        if (mediaPlayer != null
                && mediaPlayer.isPlaying()
                && chatMessageVOPlaying != null
                && vo == chatMessageVOPlaying) {
            return true;
        }

        return false;
    }

    private void startPlay(ChatMessageVO vo) {
        // Set before the path check, so the marker moves to this message even when no local file
        // path is found.
        chatMessageVOPlaying = vo;
        // 播放语音
        String mp3Url = vo.chatMsg.resourceUrl;
        String mp3Path = Storage.getLocalCatchFilePathForMp3File(mp3Url);
        if (StringUtils.isEmpty(mp3Path)) {
            LogUtil.d2(LOG_TAG, "unable to play audio because target url(local) is empty!");
            return;
        }

        LogUtil.d2(LOG_TAG, "start to play audio, target url=" + mp3Path);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            // The listeners are attached each time a new player is built.
            mediaPlayer.setOnCompletionListener(new ChatCompletionListener(this));
            mediaPlayer.setOnPreparedListener(new ChatPreparedListener(this));
        }

        try {
            // Back to idle first: another message may still be playing on this player.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(mp3Path);
            // ChatPreparedListener starts playback and rebinds the rows once this background
            // preparation ends.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtil.d2(LOG_TAG, "exception while start to play audio, e=" + e.getMessage() + ", try to play original url=" + mp3Url);
            try {
                // 如果从本地播放失败，从在线地址尝试播发一次
                mediaPlayer.setDataSource(mp3Url);
                mediaPlayer.prepareAsync();
            } catch (Exception ee) {
                LogUtil.d2(LOG_TAG, "exception while start to play audio (original url), ex=" + ee.getMessage());
            }
        }
    }

    public void stopPlay() {
        chatMessageVOPlaying = null;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // The full rebind puts the row that was playing back to its still icon.
        notifyDataSetChanged();
    }

    /**
     * 切换播放或停止播放
     *
     * @param vo 要切换播放状态的语音消息
     */
    public void switchPlay(ChatMessageVO vo) {
        // Tapping the playing message stops it; tapping any other message starts it on the same
        // player, replacing the sound that was on.
        if (isPlaying(vo)) {
            stopPlay();
        } else {
            startPlay(vo);
        }
    }
}
