/*
 * Decides what a tap on a seat in the deputy list does. Nothing happens unless the room is live
 * and the data holder has seat info for the tapped position. An occupied seat opens that user's
 * info, except when a non-host taps their own seat; that asks for confirmation and then
 * disconnects the local uid. An empty seat tapped by a non-host who is not yet connected starts an
 * application, while hosts tapping an empty seat get no action.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import com.daldarix.app.live.LiveConstant;
import com.daldarix.app.live.ui.vo.LiveDeputyInfoVO;
import com.daldarix.app.logic.CommonLogic;
import com.daldarix.app.ui.SimpleDialogUtils;
import com.daldarix.app.util.ToastUtils;

class DeputyItemClickListener
    implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
{
    final LiveDeputyController controller;
    
    DeputyItemClickListener(final LiveDeputyController controller) {
        this.controller = controller;
    }
    
    @Override
    public void onItemClick(final com.chad.library.adapter.base.BaseQuickAdapter adapter, final View view, final int position) {
        if (!this.controller.mActivity.roomStatus.isLive()) {
            return;
        }
        final LiveDeputyInfoVO deputyInfoByPos = this.controller.mDataHolder.getDeputyInfoByPos(position);
        if (deputyInfoByPos == null) {
            return;
        }
        final long localUid = CommonLogic.getLocalUid();
        // A uid above zero marks the seat as taken; zero or below counts as empty.
        if (deputyInfoByPos.uid > 0L) {
            if (this.controller.mDataHolder.isHost()) {
                this.controller.mActivity.fetchUserSimpleInfo(deputyInfoByPos.uid);
                return;
            }
            if (deputyInfoByPos.uid == localUid) {
                SimpleDialogUtils.showCustomConfirmDialog(this.controller.mActivity, "\u786e\u5b9a\u8981\u4e0b\u9ea6\u5417\uff1f", new DisconnectDialogCallback(this, localUid));
                return;
            }
            this.controller.mActivity.fetchUserSimpleInfo(deputyInfoByPos.uid);
        } else if (!this.controller.mDataHolder.isHost()) {
            boolean isDispatchRoom = false;
            // A user already on a seat gets a fixed toast instead of a second application.
            if (this.controller.hasConnected) {
                ToastUtils.showToast("\u4f60\u5df2\u7ecf\u5728\u9ea6\u4e0a");
                return;
            }
            if (this.controller.mDataHolder.getRoomType() == LiveConstant.ROOM_TYPE_DISPATCH) {
                isDispatchRoom = true;
            }
            // Dispatch rooms tell the first seat apart from the other seats
            int applyType = LiveConstant.DEPUTY_TYPE_COMMON;
            if (isDispatchRoom) {
                applyType = ((position == 0) ? LiveConstant.DEPUTY_TYPE_BOSS : LiveConstant.DEPUTY_TYPE_TRY);
            }
            // Dispatch rooms reduce the position to two seat indices: position 0 stays 0 and any
            // other, such as 3, becomes 1. Other rooms pass the position on unchanged, with
            // DEPUTY_TYPE_COMMON.
            int seatIndex = position;
            if (isDispatchRoom) {
                if (position == 0) {
                    seatIndex = 0;
                }
                else {
                    seatIndex = 1;
                }
            }
            this.controller.doApply(applyType, seatIndex);
        }
    }
}
