package com.daldarix.app.event;

/**
 * 刷新SysMsgList的事件;
 */
public class RefreshSysMsgListEvent {
}
