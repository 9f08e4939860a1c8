/*
 * Response wrapper holding a single deputy host application.
 */
package com.daldarix.app.data.entity.live;

public class LiveDeputyHostApplyResultEntity {

    public DeputyHostApplyEntity liveDeputyHostApply;
}
