/*
 * Routes a send button click to the dialog's sendComment; the DebouncingOnClickListener base class
 * filters rapid repeated clicks before doClick runs.
 */
package com.daldarix.app.ui.popup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendClickListener extends DebouncingOnClickListener
{
	final DialogFragmentComment fragment;
	final DialogFragmentComment_ViewBinding binding;

	SendClickListener(DialogFragmentComment_ViewBinding binding, DialogFragmentComment fragment)
	{
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view)
	{
		fragment.sendComment();
	}
}
