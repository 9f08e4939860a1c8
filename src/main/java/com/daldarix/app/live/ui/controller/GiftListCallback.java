/*
 * Turns a fetched gift list into view objects and loads them into the donation dialog. A failed
 * fetch shows a toast instead.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.R;
import com.daldarix.app.common.util.ObjectCopyUtil;
import com.daldarix.app.data.entity.gift.GiftEntity;
import com.daldarix.app.data.entity.gift.GiftListResultEntity;
import com.daldarix.app.live.ui.vo.GiftVO;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class GiftListCallback implements LogicCallback<GiftListResultEntity> {
        final LiveGiftController controller;

        GiftListCallback(LiveGiftController controller) {
            this.controller = controller;
        }

        @Override
        public void onFinish(GiftListResultEntity data) {
            if (data != null && data.list != null) {
                // Set only when a list actually arrived, so a null result leaves the flag
                // unchanged.
                controller.hasInitGiftList = true;
                List<GiftVO> giftVOList = new ArrayList<>();
                for (GiftEntity entity : data.list) {
                    // Each GiftEntity becomes a GiftVO through ObjectCopyUtil, in the same order
                    // as the server list.
                    giftVOList.add(ObjectCopyUtil.copyObject(entity, GiftVO.class));
                }
                controller.mGiftDonateDialog.resetView(controller.mActivity, giftVOList);
            }
        }

        @Override
        public void onError(int code, String errorMessage) {
            // The server's message is ignored in favour of a fixed string resource.
            ToastUtils.showToast(controller.mActivity, R.string.live_tips_fail_get_gift_list);

        }
    }
