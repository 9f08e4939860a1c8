/*
 * When one gift banner's animation ends, asks the GiftShowHelper to show the next waiting gift, so
 * banners run one after another.
 */
package com.daldarix.app.live.ui.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ShowNextListener extends AnimatorListenerAdapter {
    final LiveGiftController.GiftShowHelper helper;

    ShowNextListener(LiveGiftController.GiftShowHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 一条彩带播完, 显示等待中的下一个礼物
        helper.showPending();
    }
}
