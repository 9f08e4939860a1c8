/*
 * Handles a debounced click on the chat list container, bound through ChatActivity_ViewBinding, by
 * calling ChatActivity.doClickListContainer.
 */
package com.daldarix.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ListContainerClickListener extends DebouncingOnClickListener {
  final ChatActivity_ViewBinding binding;
  final ChatActivity activity;

  ListContainerClickListener(ChatActivity_ViewBinding binding, ChatActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Repeat taps within the debounce window never reach this call.
    activity.doClickListContainer();
  }
}
