/*
 * Forwards a tap on the follows row to MyProfileFragment.gotoFollows(). The debouncing base class
 * calls doClick once and ignores quick repeat taps.
 */
package com.daldarix.app.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowsClickListener extends DebouncingOnClickListener {
    final MyProfileFragment_ViewBinding binding;
    final MyProfileFragment fragment;

    FollowsClickListener(MyProfileFragment_ViewBinding binding,
                         MyProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.gotoFollows();
    }
}
