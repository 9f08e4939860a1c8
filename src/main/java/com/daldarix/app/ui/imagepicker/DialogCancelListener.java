/*
 * Forwards a cancel of a permission dialog to the picker's close listener, if one is set, so the
 * caller learns the dialog went away.
 */
package com.daldarix.app.ui.imagepicker;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener
{
	final MediaPicker picker;

	DialogCancelListener(MediaPicker picker)
	{
		this.picker = picker;
	}

	@Override public void onCancel(DialogInterface dialogInterface)
	{
		if(picker.mPickDialogListener != null)
		{
			picker.mPickDialogListener.onPickerDialogClosed();
		}
	}
}
