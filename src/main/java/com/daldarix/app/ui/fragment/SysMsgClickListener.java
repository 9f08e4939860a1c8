package com.daldarix.app.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a tap on the system message row to gotoSysMsgList(). The debouncing base class ignores
 * rapid repeat taps.
 */
class SysMsgClickListener extends DebouncingOnClickListener {
    final MyProfileFragment_ViewBinding binding;
    final MyProfileFragment fragment;

    SysMsgClickListener(MyProfileFragment_ViewBinding binding,
                        MyProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.gotoSysMsgList();
    }
}
