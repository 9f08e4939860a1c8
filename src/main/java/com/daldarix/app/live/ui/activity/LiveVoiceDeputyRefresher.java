/*
 * Runnable that redraws only the row at the stored index in the view holder's deputy list adapter
 * each time it runs.
 */
package com.daldarix.app.live.ui.activity;

class LiveVoiceDeputyRefresher implements Runnable {

    final LiveVoiceViewHolder holder;
    final int index;

    LiveVoiceDeputyRefresher(LiveVoiceViewHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void run() {
        holder.mDeputyListAdapter.notifyItemChanged(index);
    }
}
