package com.daldarix.app.live.message;

import com.daldarix.app.log.LogUtil;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Receives the mqtt client's events and hands them to MqttManager. Runs on the client's thread.
 */
class LiveMqttCallback implements MqttCallback {
    private static final String LOG_TAG = "[LiveMqttCallback] ";

    final MqttManager manager;

    LiveMqttCallback(MqttManager manager) {
        this.manager = manager;
    }

    @Override
    public void connectionLost(Throwable cause) {
        manager.onConnectionLost(cause);
    }

    /**
     * A message that cannot be parsed is logged and dropped, so it does not break the connection.
     */
    @Override
    public void messageArrived(String topic, MqttMessage message) {
        String payload = new String(message.getPayload(), java.nio.charset.Charset.forName("UTF-8"));
        try {
            manager.handleMessage(payload);
        } catch (Exception e) {
            LogUtil.e(LOG_TAG, "Fail to handle message on " + topic + ": " + payload, e);
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
