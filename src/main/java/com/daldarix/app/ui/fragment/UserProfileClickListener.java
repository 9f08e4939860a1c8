/*
 * Forwards a tap on the account profile row to MyProfileFragment.gotoUserPofile(). The debouncing
 * base class invokes doClick and ignores quick repeat taps.
 */
package com.daldarix.app.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileClickListener extends DebouncingOnClickListener {
    final MyProfileFragment_ViewBinding binding;
    final MyProfileFragment fragment;

    UserProfileClickListener(MyProfileFragment_ViewBinding binding,
                             MyProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.gotoUserPofile();
    }
}
