package com.daldarix.app.live.ui.controller;

class AudienceDialogCloseListener implements c.b.a.a.a.l.f_2{
    final LiveProcessController.AudienceListDialog dialog;
    final LiveProcessController controller;

    AudienceDialogCloseListener(LiveProcessController.AudienceListDialog dialog, LiveProcessController controller){
        this.dialog = dialog;
        this.controller = controller;
    }

    @Override
    public void a() {
        // Every call to a() asks the dialog to load audiences with the flag false.
        dialog.loadAudiences(false);
    }
}
