/*
 * Item handler for the dialog's user list: a tapped entry that is not null becomes the donation
 * target through resetDonateTarget, and the list is hidden either way.
 */
package com.daldarix.app.live.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.daldarix.app.data.entity.user.UserSimpleInfoEntity;

class UserListItemClickListener implements AdapterView.OnItemClickListener {
  final LiveGiftDonateDialog dialog;

  UserListItemClickListener(LiveGiftDonateDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    UserSimpleInfoEntity model = (UserSimpleInfoEntity) dialog.mUserListAdapter.getItem(position);
    if (model != null) {
      // The position is passed one-based, so the first row gives 1.
      dialog.resetDonateTarget(model, position + 1);
    }
    dialog.lvUserList.setVisibility(View.GONE);
  }
}
