package com.daldarix.app.live.ui.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SlideOutEndListener extends AnimatorListenerAdapter {
    final LiveGiftController.GiftNotifyView binding;

    SlideOutEndListener(LiveGiftController.GiftNotifyView binding) {
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 彩带飞出后隐藏
        binding.container.setVisibility(View.INVISIBLE);
    }
}
