/*
 * Runnable that moves the host volume control to the progress value calVolumnProgress returns for
 * the stored index, computed at run time rather than when the runnable is created.
 */
package com.daldarix.app.live.ui.activity;

class LiveVoiceHostVolumeUpdater implements Runnable {

    final LiveVoiceViewHolder holder;
    final int index;

    LiveVoiceHostVolumeUpdater(LiveVoiceViewHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void run() {
        holder.cvbHostVolume.toProgress(holder.calVolumnProgress(index));
    }
}
