/*
 * Bridges the gift donation dialog to the live activity. Donations go to handleDonateGift with the
 * current room id, recharge opens the wallet page with the controller's money, and hiding does
 * nothing.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.live.LiveConstant;
import com.daldarix.app.live.ui.dialog.LiveGiftDonateDialog;
import com.daldarix.app.live.ui.vo.GiftVO;
import com.daldarix.app.presentation.navigation.Navigator;

class GiftDonateActionListener implements LiveGiftDonateDialog.ActionListener{
        final LiveGiftController controller;

        GiftDonateActionListener(LiveGiftController controller) {
            this.controller = controller;
        }

        @Override
        public void doDonate(long userId, GiftVO gift, int count) {
            // A user id of zero or less means there is no recipient, so the donation is dropped
            // silently.
            if (userId <= 0) {
                return;
            }
            long mRoomId = controller.mDataHolder.getRoomId();
            controller.mActivity.handleDonateGift(userId, gift.id, count, mRoomId, LiveConstant.GIFT_BIZTYPE_LIVE_2);
        }

        @Override
        public void doRecharge() {
            Navigator.getInstance().gotoWalletRecharge(controller.mActivity, controller.money);
        }

        @Override
        public void doHide() {
        }
    }
