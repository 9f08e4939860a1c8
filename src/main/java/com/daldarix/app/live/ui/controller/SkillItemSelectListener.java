/*
 * Records the tapped skill as the dispatch dialog's selection. It stores the whole skill entry
 * rather than an id, then redraws the skill list so the adapter can mark it.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class SkillItemSelectListener implements BaseQuickAdapter.OnItemChildClickListener {

    final LiveDispatchController.DispatchOrderDialog dialog;
    final LiveDispatchController controller;

    SkillItemSelectListener(LiveDispatchController.DispatchOrderDialog dialog, LiveDispatchController controller) {
        this.dialog = dialog;
        this.controller = controller;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes dialog.skills, so it must match the adapter's data order.
        dialog.selectedSkill = dialog.skills.get(position);
        dialog.skillAdapter.notifyDataSetChanged();
    }
}
