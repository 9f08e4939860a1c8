/*
 * Handles the skill list loaded for the dispatch-order dialog. It appends the skills to the
 * dialog's list, redraws the skill adapter and then shows the popup over the activity's content
 * view. A null list shows nothing.
 */
package com.daldarix.app.live.ui.controller;

import android.view.Gravity;

import com.daldarix.app.data.entity.lullaby.SkillListEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.AndroidUtil;
import com.daldarix.app.util.ToastUtils;

class SkillListCallback implements LogicCallback<SkillListEntity> {

    final LiveDispatchController.DispatchOrderDialog dialog;

    SkillListCallback(LiveDispatchController.DispatchOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFinish(SkillListEntity entity) {
        if (entity.list != null) {
            dialog.skills.addAll(entity.list);
            dialog.skillAdapter.notifyDataSetChanged();
            dialog.popupWindow.showAtLocation(AndroidUtil.getContentView(dialog.controller.mActivity), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Shows a fixed message instead of the server's msg, and the popup stays hidden.
        ToastUtils.showToast("无法获取声优技能列表");
    }
}
