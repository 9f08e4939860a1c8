/*
 * The UI-thread half of ActivityPostRunnable: it reaches the gift helper through that runnable and
 * calls showPending.
 */
package com.daldarix.app.live.ui.controller;

class ControllerRunnable implements Runnable {
        final ActivityPostRunnable postRunnable;

        ControllerRunnable(ActivityPostRunnable postRunnable) {
            this.postRunnable = postRunnable;
        }

        @Override
        public void run() {
            postRunnable.helper.showPending();
        }
    }
