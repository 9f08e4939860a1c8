package com.daldarix.app.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a tap on the sign-out row to signOut(). The debouncing base class ignores
 * rapid repeat taps.
 */
class SignOutClickListener extends DebouncingOnClickListener {
    final MyProfileFragment_ViewBinding binding;
    final MyProfileFragment fragment;

    SignOutClickListener(MyProfileFragment_ViewBinding binding,
                        MyProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.signOut();
    }
}
