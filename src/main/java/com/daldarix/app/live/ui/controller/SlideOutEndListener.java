/*
 * Sets a gift notification's container to INVISIBLE when its slide-out animation ends, so it keeps
 * its layout space but stays hidden until the next slide-in.
 */
package com.daldarix.app.live.ui.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SlideOutEndListener extends AnimatorListenerAdapter {
    final LiveGiftController.GiftNotifyView notifyView;

    SlideOutEndListener(LiveGiftController.GiftNotifyView notifyView) {
        this.notifyView = notifyView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 彩带飞出后隐藏
        notifyView.container.setVisibility(View.INVISIBLE);
    }
}
