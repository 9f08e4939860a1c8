/*
 * Item handler for a gift page grid. It turns a position within the page into an index across the
 * whole dialog, then redraws every page adapter.
 */
package com.daldarix.app.live.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

class GiftPageItemClickListener implements AdapterView.OnItemClickListener {
  final LiveGiftDonateDialog dialog;

  GiftPageItemClickListener(LiveGiftDonateDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Each page holds eight items, so page 2, cell 3 gives index 19.
    dialog.mDataPosition = dialog.mCurrentPage * 8 + position;
    for (LiveGiftDonateDialog.GiftItemsAdapter adapter : dialog.pageAdapters) {
      adapter.notifyDataSetChanged();
    }
  }
}
