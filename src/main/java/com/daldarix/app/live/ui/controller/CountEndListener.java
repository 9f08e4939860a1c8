/*
 * Shows the final gift count, prefixed with a multiplication sign, on a gift notification when its
 * number animation finishes.
 */
package com.daldarix.app.live.ui.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CountEndListener extends AnimatorListenerAdapter {
    final LiveGiftController.GiftNotifyView notifyView;

    CountEndListener(LiveGiftController.GiftNotifyView notifyView) {
        this.notifyView = notifyView;
    }

    /**
     * Example: a count of 5 sets the text to ×5.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // 数字动画结束后显示最终数量
        notifyView.countText.setText("×" + notifyView.count);
    }
}
