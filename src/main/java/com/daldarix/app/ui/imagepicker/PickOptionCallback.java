/*
 * Handles a tap in the photo option list. Item 0 opens the system image picker under the picker's
 * pickup request code. Item 1 starts the camera, first requesting the camera runtime permission
 * through RxPermissions, whose result goes to CameraPermissionCallback. Other positions do
 * nothing.
 */
package com.daldarix.app.ui.imagepicker;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

// 图片选取选项回调函数
class PickOptionCallback implements MaterialDialog.ListCallback
{
	final MediaPicker picker;

	PickOptionCallback(MediaPicker picker)
	{
		this.picker = picker;
	}

	@Override public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text)
	{
		switch(position)
		{
			case 0:
			{
				Intent intent_photo = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				picker.mActivity.startActivityForResult(intent_photo, picker.photoPickupRequestCode);
				break;
			}
			case 1:
			{
				// Runtime permissions exist from API 23; older versions grant them at install, so
				// the camera starts directly.
				if(Build.VERSION.SDK_INT >= 23)
				{
					//获取Camera权限
					new RxPermissions(picker.mActivity).request(Manifest.permission.CAMERA).subscribe(new CameraPermissionCallback(this));
				}
				else
				{
					picker.startCamera(false);
				}
				break;
			}
		}
	}
}
