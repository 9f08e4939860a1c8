package com.daldarix.app.live.ui.controller;

class ControllerRunnable implements Runnable {
        final ActivityPostRunnable binding;

        ControllerRunnable(ActivityPostRunnable binding) {
            this.binding = binding;
        }

        @Override
        public void run() {
            // This runs on the UI thread, posted there by ActivityPostRunnable.
            binding.binding.showPending();
        }
    }
