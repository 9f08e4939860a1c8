/*
 * Forwards a tap on the followers row to MyProfileFragment.gotoFollowers(). The ButterKnife
 * debouncing base class calls doClick and drops rapid repeat taps.
 */
package com.daldarix.app.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowersClickListener extends DebouncingOnClickListener {
    final MyProfileFragment_ViewBinding binding;
    final MyProfileFragment fragment;

    FollowersClickListener(MyProfileFragment_ViewBinding binding,
                           MyProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.gotoFollowers();
    }
}
