package com.daldarix.app.live.event;

/***
 * 刷新房间任务
 */
public class RefreshRoomTaskEvent {
}
