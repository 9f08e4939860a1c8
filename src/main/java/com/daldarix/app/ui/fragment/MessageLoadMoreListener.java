package com.daldarix.app.ui.fragment;

/**
 * When more items are requested, onLoadMoreRequested() calls loadData(false) to append the next page instead of
 * refreshing.
 */
class MessageLoadMoreListener implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    final MessageFragment fragment;

    MessageLoadMoreListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadData(false);
    }
}
