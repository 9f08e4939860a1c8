/*
 * Serializable pair of topic names, topic and subTopic.
 */
package com.daldarix.app.data.entity.live;

import java.io.Serializable;

public class MqConfigEntity implements Serializable {

	
    public String topic;
    public String subTopic;

	/**
	 * The output opens with a comma right after the brace, for example MqConfigEntity{, topic='a',
	 * subTopic='b'}.
	 */
	@Override
	public String toString() {
		return "MqConfigEntity{"+

				", topic='" + topic + '\'' +
				", subTopic='" + subTopic + '\'' +
				'}';
	}
}
