/*
 * Forwards a cancel of the photo option list to the picker's close listener, if set; that list
 * dialog gets no dismiss listener.
 */
package com.daldarix.app.ui.imagepicker;

import android.content.DialogInterface;

class MaterialDialogCancelListener implements DialogInterface.OnCancelListener
{
	final MediaPicker picker;

	MaterialDialogCancelListener(MediaPicker picker)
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
