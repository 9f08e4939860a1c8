package com.daldarix.app.live.event;

/***
 * 刷新房间活动类型列表
 */
public class RefreshRoomActTmplListEvent {}
