/*
 * Keeps the registered IEngineEventCallback listeners and owns the engine-level event handler
 * object that AgoraManager and AgoraWorkerThread pass to RtcEngine.create, built with a reference
 * back to this instance. It also exposes currentChannel, which checkIfNoNeedRejoinChannel compares
 * against.
 */
package com.daldarix.app.agora;

import android.content.Context;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.concurrent.ConcurrentHashMap;

public class AgoraEngineEventHandler {

    final static String LOG_TAG = "[" + AgoraEngineEventHandler.class.getSimpleName() + "] ";

    /**
     * Used as a concurrent set: the value 0 is ignored, adding a handler twice keeps one entry,
     * and a null handler throws NullPointerException.
     */
    final ConcurrentHashMap<IEngineEventCallback, Integer> mEventHandlerList = new ConcurrentHashMap<>();

    public void addEventHandler(IEngineEventCallback handler) {
        this.mEventHandlerList.put(handler, 0);
    }

    public void removeEventHandler(IEngineEventCallback handler) {
        this.mEventHandlerList.remove(handler);
    }

    private final Context mContext;
    private final EngineConfig mConfig;
    final IRtcEngineEventHandler mRtcEventHandler = new EngineEventDispatcher(this);


    public AgoraEngineEventHandler(Context ctx, EngineConfig config) {
        this.mContext = ctx;
        this.mConfig = config;
    }

    String currentChannel = null;

    public String getCurrentChannel() {
        return currentChannel;
    }
}
