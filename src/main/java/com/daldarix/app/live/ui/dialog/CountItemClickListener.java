/*
 * Item handler for the gift count list: the tapped row's value from countList becomes
 * selectedCount and is shown in tvCount, and then the list is hidden again.
 */
package com.daldarix.app.live.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

class CountItemClickListener implements AdapterView.OnItemClickListener {
  final LiveGiftDonateDialog dialog;

  CountItemClickListener(LiveGiftDonateDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    dialog.selectedCount = dialog.countList.get(position);
    dialog.tvCount.setText(String.valueOf(dialog.selectedCount));
    dialog.lvCountList.setVisibility(View.GONE);
  }
}
