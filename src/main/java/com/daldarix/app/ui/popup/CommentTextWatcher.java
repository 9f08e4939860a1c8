package com.daldarix.app.ui.popup;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the send button as selected while the comment box holds text. Taps on an empty box still
 * reach sendComment, which shows the empty-comment toast.
 */
class CommentTextWatcher implements TextWatcher
{
	final DialogFragmentComment fragment;

	CommentTextWatcher(DialogFragmentComment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// btnSend is bound by ButterKnife before this watcher is added.
		fragment.btnSend.setSelected(s.length() > 0);
	}
}
