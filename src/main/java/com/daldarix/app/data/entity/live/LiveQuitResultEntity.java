/*
 * Response wrapper carrying only the subConfig topic settings.
 */
package com.daldarix.app.data.entity.live;

public class LiveQuitResultEntity {
    public MqConfigEntity subConfig;
}
