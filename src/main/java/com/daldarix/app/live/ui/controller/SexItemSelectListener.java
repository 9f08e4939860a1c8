package com.daldarix.app.live.ui.controller;

import android.view.View;

import c.b.a.a.a.l;

class SexItemSelectListener implements l.b_2 {

    final LiveDispatchController.DispatchOrderDialog dialog;
    final LiveDispatchController controller;

    SexItemSelectListener(LiveDispatchController.DispatchOrderDialog dialog, LiveDispatchController controller) {
        this.dialog = dialog;
        this.controller = controller;
    }

    @Override
    public void a(l adapter, View view, int position) {
        dialog.selectedSexId = dialog.sexList.get(position).id;
        dialog.sexAdapter.notifyDataSetChanged();
    }
}
