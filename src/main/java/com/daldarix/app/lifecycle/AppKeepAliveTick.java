package com.daldarix.app.lifecycle;

import io.reactivex.functions.Consumer;

/**
 * 记录App活跃时间
 */
class AppKeepAliveTick implements Consumer<Long> {
    final AppKeepAliveChecker owner;
    AppKeepAliveTick(AppKeepAliveChecker owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // 上报uid,  上报时间
        long currentTime = System.currentTimeMillis();
        // lastReportTime is updated here, so each report counts only the time since the
        // previous report.
        long runTime = currentTime - owner.lastReportTime;
        owner.lastReportTime = currentTime;
        owner.mReportHelper.asyncUploadAppAlive(owner.localUid, runTime);
    }
}
