package com.daldarix.app.logic;

import com.daldarix.app.data.entity.user.FollowListEntity;

/**
 * Keeps the page cursor of one follow list in UserLogic before the caller gets the page.
 */
class FollowListCallback implements LogicCallback<FollowListEntity> {
    final UserLogic logic;
    final int followType;
    final LogicCallback<FollowListEntity> callback;

    FollowListCallback(UserLogic logic, int followType, LogicCallback<FollowListEntity> callback) {
        this.logic = logic;
        this.followType = followType;
        this.callback = callback;
    }

    @Override
    public void onFinish(FollowListEntity data) {
        logic.mFollowContext.put(followType, data.context);
        callback.onFinish(data);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        callback.onError(errorCode, errorMessage);
    }
}
