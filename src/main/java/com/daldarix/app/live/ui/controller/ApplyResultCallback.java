/*
 * Handles the server reply to a seat application sent by the deputy controller. On failure it logs
 * the reason, clears the controller's applyLocked flag and shows a failure toast. On success it
 * sets hasApplied, clears applyLocked and, in dispatch rooms with a returned apply record, updates
 * the apply button with that record's type and rank before showing a toast for that type.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.live.DeputyHostApplyEntity;
import com.daldarix.app.data.entity.live.LiveDeputyHostApplyResultEntity;
import com.daldarix.app.live.LiveConstant;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class ApplyResultCallback
    implements LogicCallback<LiveDeputyHostApplyResultEntity>
{
    final LiveDeputyController controller;
    
    ApplyResultCallback(final LiveDeputyController controller) {
        this.controller = controller;
    }
    
    @Override
    public void onError(final int code, final String message) {
        LogUtil.d2(LiveDeputyController.LOG_TAG, "Fail to apply connect, reason=" + message);
        // applyLocked is cleared here as well as in onFinish, so the flag is released whichever
        // way the request ends.
        this.controller.applyLocked = false;
        ToastUtils.showToast(this.controller.mActivity, R.string.live_tips_fail_apply_deputy_host);
    }
    
    @Override
    public void onFinish(final LiveDeputyHostApplyResultEntity liveDeputyHostApplyResultEntity) {
        this.controller.hasApplied = true;
        this.controller.applyLocked = false;
        final DeputyHostApplyEntity liveDeputyHostApply = liveDeputyHostApplyResultEntity.liveDeputyHostApply;
        // A missing apply record, or any room type other than dispatch, gets only the generic
        // success toast and no button refresh.
        if (liveDeputyHostApply == null || this.controller.mDataHolder.getRoomType() != LiveConstant.ROOM_TYPE_DISPATCH) {
            ToastUtils.showToast(this.controller.mActivity, R.string.live_tips_deputy_apply_success);
            return;
        }
        int rank;
        // A rank of zero or below is shown as 1: rank -3 becomes 1, while rank 4 stays 4.
        if ((rank = liveDeputyHostApply.rank) <= 0) {
            rank = 1;
        }
        this.controller.mViewHolder.refreshApplyBtnForDispatch(liveDeputyHostApply.type, rank);
        // Only DEPUTY_TYPE_BOSS gets the boss text; every other type gets the try text.
        ToastUtils.showToast(this.controller.mActivity, (liveDeputyHostApply.type == LiveConstant.DEPUTY_TYPE_BOSS) ? R.string.live_tips_deputy_apply_boss_success : R.string.live_tips_deputy_apply_try_success);
    }
}
