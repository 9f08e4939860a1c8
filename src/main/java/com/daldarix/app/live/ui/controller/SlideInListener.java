package com.daldarix.app.live.ui.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SlideInListener extends AnimatorListenerAdapter {
    final LiveGiftController.GiftNotifyView binding;

    SlideInListener(LiveGiftController.GiftNotifyView binding) {
        this.binding = binding;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // 彩带飞入时显示
        binding.container.setVisibility(View.VISIBLE);
    }
}
