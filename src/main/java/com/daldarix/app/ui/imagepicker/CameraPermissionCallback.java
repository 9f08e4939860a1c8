/*
 * Handles the camera permission result: a grant starts photo capture through the owning picker,
 * and a denial opens this app's system details page instead.
 */
package com.daldarix.app.ui.imagepicker;

import com.daldarix.app.util.AndroidUtil;

import io.reactivex.functions.Consumer;

class CameraPermissionCallback implements Consumer<Boolean>
{
	final PickOptionCallback optionListener;

	CameraPermissionCallback(PickOptionCallback optionListener)
	{
		this.optionListener = optionListener;
	}

	@Override public void accept(Boolean granted)
	{
		if(!granted)
		{
			AndroidUtil.gotoApplicationDetail(optionListener.picker.mActivity, optionListener.picker.mActivity.getPackageName());
		}
		else
		{
			optionListener.picker.startCamera(false);
		}
	}
}
