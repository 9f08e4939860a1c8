/*
 * Forwards a dismiss of a permission dialog to the picker's close listener when one is registered,
 * alongside DialogCancelListener on the same dialog.
 */
package com.daldarix.app.ui.imagepicker;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener
{
	final MediaPicker picker;

	DialogDismissListener(MediaPicker picker)
	{
		this.picker = picker;
	}

	@Override public void onDismiss(DialogInterface dialogInterface)
	{
		if(picker.mPickDialogListener != null)
		{
			picker.mPickDialogListener.onPickerDialogClosed();
		}
	}
}
