package com.daldarix.app.live.message;

/**
 * mqtt连接断开事件, 由MqttManager在连接丢失时发出
 */
public class MqttDisconnectEvent {
}
