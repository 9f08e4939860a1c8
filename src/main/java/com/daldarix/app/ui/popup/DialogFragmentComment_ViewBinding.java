/*
 * Wires the comment dialog's views to its fields and the send button to sendComment. The
 * constructor looks up the edit box, the send container and its label in the inflated view. It
 * keeps the button view so that unbind can remove its click listener. unbind clears every field it
 * set and may run only once.
 */
package com.daldarix.app.ui.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;

public class DialogFragmentComment_ViewBinding implements Unbinder
{
	private DialogFragmentComment target;

	private View view2131296326;

	@UiThread
	public DialogFragmentComment_ViewBinding(final DialogFragmentComment target, View source)
	{
		this.target = target;

		View view;
		target.editTextComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'editTextComment'", EditText.class);
		// One lookup supplies both the btnSend field and the view that receives the click
		// listener.
		view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'sendComment'");
		target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", ViewGroup.class);
		view2131296326 = view;
		view.setOnClickListener(new SendClickListener(this, target));
		target.textViewSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'textViewSend'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		DialogFragmentComment target = this.target;
		// A second unbind throws, because the first one nulls target.
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.editTextComment = null;
		target.btnSend = null;
		target.textViewSend = null;

		view2131296326.setOnClickListener(null);
		view2131296326 = null;
	}
}
