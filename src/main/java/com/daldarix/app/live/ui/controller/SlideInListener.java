/*
 * Makes a gift notification's container visible as its slide-in animation starts, so a banner
 * hidden after the last slide-out shows again as it enters.
 */
package com.daldarix.app.live.ui.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SlideInListener extends AnimatorListenerAdapter {
    final LiveGiftController.GiftNotifyView notifyView;

    SlideInListener(LiveGiftController.GiftNotifyView notifyView) {
        this.notifyView = notifyView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // 彩带飞入时显示
        notifyView.container.setVisibility(View.VISIBLE);
    }
}
