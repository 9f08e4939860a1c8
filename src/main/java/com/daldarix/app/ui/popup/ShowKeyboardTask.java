/*
 * Opens the soft keyboard on the comment field. It is posted to the field from onCreateView so it
 * runs later on the UI thread, and it does nothing while the fragment's mContext is unset.
 */
package com.daldarix.app.ui.popup;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable
{
	final DialogFragmentComment fragment;

	ShowKeyboardTask(DialogFragmentComment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
		if(fragment.mContext == null)
		{
			return;
		}
		InputMethodManager inputManager = (InputMethodManager) fragment.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(fragment.editTextComment, 0);
	}
}
