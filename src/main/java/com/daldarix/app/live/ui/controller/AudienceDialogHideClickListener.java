/*
 * Debounced click handler that hides the audience list dialog. The view binding is kept in a
 * field, but doClick acts only on the dialog.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AudienceDialogHideClickListener extends DebouncingOnClickListener {
    final LiveProcessController$AudienceListDialog_ViewBinding binding;
    final LiveProcessController.AudienceListDialog dialog;

    AudienceDialogHideClickListener(LiveProcessController$AudienceListDialog_ViewBinding viewBinding, LiveProcessController.AudienceListDialog audienceDialog){
        binding = viewBinding;
        dialog = audienceDialog;

    }

    @Override
    public void doClick(View view) {
        dialog.hide();
    }
}
