/*
 * Response wrapper carrying one LiveEntity under the field live.
 */
package com.daldarix.app.data.entity.live;

public class LiveOverResultEntity {

    public LiveEntity live;
}
