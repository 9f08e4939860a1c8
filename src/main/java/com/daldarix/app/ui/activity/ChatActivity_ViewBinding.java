/*
 * Connects ChatActivity's view fields to the views in its window and wires a click handler on the
 * list container, then undoes all of it in unbind. The constructor looks each view up by id, fails
 * if any is absent, and stores it on the activity. unbind may run only once, and afterwards the
 * activity holds no references to these views. The base binding handles its own views, so super is
 * called first when binding and last when unbinding.
 */
package com.daldarix.app.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.daldarix.app.R;
import com.daldarix.app.ui.base.BaseToolbarSwipeBackActivity_ViewBinding;
import com.daldarix.app.ui.view.custom.AudioRecorderButton;

public class ChatActivity_ViewBinding extends BaseToolbarSwipeBackActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ChatActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View viewListContainer;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches from the decor view, the root of the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rvItemList = Utils.findRequiredViewAsType(source, R.id.rv_item_list, "field 'rvItemList'", RecyclerView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", AudioRecorderButton.class);
    target.ivInputType = Utils.findRequiredViewAsType(source, R.id.iv_input_type, "field 'ivInputType'", ImageView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.viewFooter = Utils.findRequiredView(source, R.id.v_footer, "field 'viewFooter'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_list_container, "method 'doClickListContainer'");
    viewListContainer = view;
    view.setOnClickListener(new ListContainerClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemList = null;
    target.etMessage = null;
    target.btnRecord = null;
    target.ivInputType = null;
    target.btnSend = null;
    target.viewFooter = null;
    target.swipeRefreshLayout = null;

    viewListContainer.setOnClickListener(null);
    viewListContainer = null;

    super.unbind();
  }
}
