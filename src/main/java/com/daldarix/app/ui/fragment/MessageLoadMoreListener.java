package com.daldarix.app.ui.fragment;

/**
 * When more items are requested, a() calls loadData(false) to append the next page instead of
 * refreshing.
 */
class MessageLoadMoreListener implements c.b.a.a.a.l.f_2 {
    final MessageFragment fragment;

    MessageLoadMoreListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadData(false);
    }
}
