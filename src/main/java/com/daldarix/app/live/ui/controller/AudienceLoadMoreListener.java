package com.daldarix.app.live.ui.controller;

class AudienceLoadMoreListener implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener{
    final LiveProcessController.AudienceListDialog dialog;
    final LiveProcessController controller;

    AudienceLoadMoreListener(LiveProcessController.AudienceListDialog dialog, LiveProcessController controller){
        this.dialog = dialog;
        this.controller = controller;
    }

    @Override
    public void onLoadMoreRequested() {
        // Every call to onLoadMoreRequested() asks the dialog to load audiences with the flag false.
        dialog.loadAudiences(false);
    }
}
