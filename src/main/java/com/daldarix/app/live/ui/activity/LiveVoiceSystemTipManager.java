/*
 * Queues system tips, built from new-audience messages or plain text, and shows them one at a time
 * through the view holder. Each add enqueues a tip and then calls show. show dequeues the next tip
 * only when none is showing and the queue is not empty. It passes that tip, along with a consumer
 * built on this manager, to the view holder.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.live.message.entity.LiveNewAudienceMsg;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 进房等系统消息管理类
 */
public class LiveVoiceSystemTipManager {

    //系统消息是否正在显示
    boolean isShowing = false;
    private Queue<SystemTip> queue = new LinkedList<>();
    private LiveVoiceViewHolder liveVoiceViewHolder;

    public LiveVoiceSystemTipManager(LiveVoiceViewHolder liveVoiceViewHolder) {
        this.liveVoiceViewHolder = liveVoiceViewHolder;
    }

    public void addSystemTip(LiveNewAudienceMsg msg) {
        queue.add(new SystemTip(msg));
        show();
    }

    public void addSystemTip(String strText) {
        queue.add(new SystemTip(strText));
        show();
    }

    public synchronized void show() {
        if(isShowing){
            return;
        }
        if(queue.isEmpty()){
            return;
        }
        // Set before the hand-off. While it stays true, every later show returns early, so queued
        // tips wait until isShowing is cleared and show runs again.
        isShowing = true;
        SystemTip tip = queue.remove();
        liveVoiceViewHolder.showSystemTips(tip, new LiveVoiceSystemTipShowConsumer(this ));
    }


    /**
     * Each constructor fills exactly one field, text or message, and leaves the other null.
     */
    class SystemTip{
        public String text;
        public LiveNewAudienceMsg message;

        public SystemTip(LiveNewAudienceMsg msg){
            message = msg;
        }

        public SystemTip(String strText){
            text = strText;
        }
    }

}
