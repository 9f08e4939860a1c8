/*
 * Connects the views of the image-card popup layout to an ImageCardDialog. The constructor looks
 * up the preview image view and four clickable views in the inflated layout. It gives each
 * clickable view a debounced listener that calls hide, onClickSend or onClickCancel on the target.
 * The four view fields exist only so that unbind can detach those listeners later. unbind may run
 * only once per binding.
 */
package com.daldarix.app.live.ui.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldarix.app.R;

public class LiveCommentController$ImageCardDialog_ViewBinding implements Unbinder {
	private LiveCommentController.ImageCardDialog target;

	private View view2131296742;
	private View view2131296421;
	private View view2131296710;
	private View view2131296645;

	@UiThread
	public LiveCommentController$ImageCardDialog_ViewBinding(final LiveCommentController.ImageCardDialog target, View source) {
		this.target = target;

		View view;
		// Utils.findRequiredView throws if the id is missing from source, so the layout must
		// contain every id bound here.
		target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
		// Both vg_main and iv_close call hide, so tapping the background or the close icon
		// dismisses the popup.
		view = Utils.findRequiredView(source, R.id.vg_main, "method 'hide'");
		view2131296742 = view;
		// DebouncingOnClickListener ignores rapid repeat clicks, so one tap cannot start two sends
		// or two dismissals.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.hide();
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_close, "method 'hide'");
		view2131296421 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.hide();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClickSend'");
		view2131296710 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickSend();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
		view2131296645 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickCancel();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// target is copied and the field is cleared first, so a second unbind throws instead of
		// touching views that are already cleared.
		LiveCommentController.ImageCardDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivImage = null;

		// Removing each listener drops the anonymous classes' references to the dialog.
		view2131296742.setOnClickListener(null);
		view2131296742 = null;
		view2131296421.setOnClickListener(null);
		view2131296421 = null;
		view2131296710.setOnClickListener(null);
		view2131296710 = null;
		view2131296645.setOnClickListener(null);
		view2131296645 = null;
	}
}
