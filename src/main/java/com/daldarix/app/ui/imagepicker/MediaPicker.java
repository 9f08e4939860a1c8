/*
 * Lets an activity get a photo from the gallery or the camera, and offers static helpers to pick
 * audio or video. showPhotoDialog stores the two request codes. With storage permission it shows a
 * list dialog whose choices go to PickOptionCallback; without it, it shows a permission dialog
 * instead. The camera path runs through startCamera, which reserves a MediaStore entry as the
 * capture target. The activity later passes its result to getImagePath, which relies on the
 * request codes and capture Uri kept in this instance, so the same picker must serve both steps.
 */
package com.daldarix.app.ui.imagepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.daldarix.app.R;
import com.daldarix.app.ui.SimpleDialogUtils;
import com.daldarix.app.util.PermissionUtils;
import com.daldarix.app.util.ToolUtils;

public class MediaPicker
{
	Activity mActivity;
	private MaterialDialog mDialog;
	/**
	 * MediaStore Uri created by the last startCamera call; getImagePath resolves it when a capture
	 * result arrives.
	 */
	private Uri mCapturePhotoUri;
	/**
	 * These defaults match the no-argument showPhotoDialog; each showPhotoDialog(int, int) call
	 * overwrites both codes.
	 */
	private int photoCaptureRequestCode = 8000;
	int photoPickupRequestCode = 7998;
	/**
	 * True when the last action showed a permission dialog rather than the option list or the
	 * camera.
	 */
	private boolean isShowPermissionDialog = false;
	PickDialogListener mPickDialogListener;

	public interface PickDialogListener
	{
		void onPickerDialogClosed();
	}

	public MediaPicker(Activity activity)
	{
		mDialog = new MaterialDialog.Builder(activity).items(activity.getResources().getStringArray(R.array.image_picker)).theme(Theme.LIGHT).backgroundColorRes(R.color.theme_window_background).itemsCallback(new PickOptionCallback(this)).build();
		mActivity = activity;
	}

	/**
	 * Both listeners lead to the same callback. Android dismisses a cancelled dialog, so one
	 * cancel can reach onPickerDialogClosed twice.
	 */
	private void setCloseListener(Dialog dialog)
	{
		dialog.setOnDismissListener(new DialogDismissListener(this));
		dialog.setOnCancelListener(new DialogCancelListener(this));
	}

	/**
	 * 弹出选择对话框，没有存储权限时改为弹出权限对话框
	 **/
	public void showPhotoDialog(int photoCaptureRequestCode, int photoPickupRequestCode)
	{
		this.photoCaptureRequestCode = photoCaptureRequestCode;
		this.photoPickupRequestCode = photoPickupRequestCode;
		if(!PermissionUtils.hasStoragePermission())
		{
			isShowPermissionDialog = true;
			// The permission dialog takes the place of the option list, and the Dialog it returns
			// gets close listeners so the caller still hears when it closes.
			setCloseListener(SimpleDialogUtils.showSetStoragePermissionDialog(mActivity));
		}
		else
		{
			isShowPermissionDialog = false;
			mDialog.show();
			// Only a cancel listener is attached to the option list here, so picking an item is
			// not reported through onPickerDialogClosed by this code.
			mDialog.setOnCancelListener(new MaterialDialogCancelListener(this));
		}
	}

	/**
	 * 获取拍摄或选取的照片路径
	 **/
	public String getImagePath(Intent data, int requestCode, int resultCode)
	{
		String imagePath = null;
		// 用户取消选择照片
		if(resultCode != Activity.RESULT_OK)
		{
			return null;
		}

		// The capture code is checked first, so if both codes are equal every OK result counts as
		// a capture; a code matching neither returns null. Example: after showPhotoDialog(), code
		// 8000 resolves mCapturePhotoUri and 7998 resolves the Uri carried in data.
		if(requestCode == photoCaptureRequestCode)
		{
			imagePath = ToolUtils.getPicPathFromUri(mActivity, mCapturePhotoUri);
			if(imagePath != null)
			{
				imagePath = imagePath.toString().replace("file://", "");
			}
		}
		else if(requestCode == photoPickupRequestCode)
		{
			// A pick result without a data Uri leaves the path null.
			if(data.getData() != null)
			{
				Uri imageUri = data.getData();
				imagePath = ToolUtils.getPicPathFromUri(mActivity, imageUri);
			}
		}
		return imagePath;
	}

	public boolean isShowPermissionDialog()
	{
		return isShowPermissionDialog;
	}

	/**
	 * 设置Listener
	 **/
	public void setPickDialogListener(PickDialogListener listener)
	{
		mPickDialogListener = listener;
	}

	/**
	 * 打开相机
	 **/
	public void startCamera(Boolean isSwitchCamera)
	{
		try
		{
			// Cleared before the attempt so a successful launch reports no permission dialog; the
			// catch block sets it back to true.
			isShowPermissionDialog = false;
			ContentValues values = new ContentValues();
			// Inserting an empty row reserves a Uri for the camera app to write into through
			// EXTRA_OUTPUT; getImagePath later turns it into a path.
			mCapturePhotoUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// PickOptionCallback and CameraPermissionCallback both pass false, so they never add
			// this extra.
			if(isSwitchCamera)
			{
				intent.putExtra("camerasensortype", 2);
			}
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturePhotoUri);
			mActivity.startActivityForResult(intent, photoCaptureRequestCode);
		}
		catch(SecurityException se)
		{
			// A SecurityException from the insert or the launch is treated as missing camera
			// access and answered with the camera permission dialog.
			isShowPermissionDialog = true;
			setCloseListener(SimpleDialogUtils.showCameraPermissionDialog(mActivity));
		}
	}

	public void showPhotoDialog()
	{
		// Passes the same default codes the fields start with.
		showPhotoDialog(8000, 7998);
	}

	//Intent.ACTION_PICK
	private static final String PICK_ACTION = "android.intent.action.PICK";

	/**
	 * 去调用系统选择音频的界面
	 * @param activity 发起选择的Activity
	 * @param requestCode 请求码
	 */
	public static void pickupAudio(Activity activity, int requestCode)
	{
		// Without storage permission only the permission dialog appears and nothing is picked;
		// unlike showPhotoDialog, no close listener is attached.
		if(!PermissionUtils.hasStoragePermission())
		{
			SimpleDialogUtils.showSetStoragePermissionDialog(activity);
			return;
		}
		// 使用Intent.ACTION_PICK选择音频
		Intent intent = new Intent(PICK_ACTION, android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
		intent.setType("audio/*");
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 调用系统方法选取视频
	 */
	public static void pickupVideo(Activity activity, int requestCode)
	{
		if(!PermissionUtils.hasStoragePermission())
		{
			SimpleDialogUtils.showSetStoragePermissionDialog(activity);
			return;
		}
		Intent intent = new Intent(PICK_ACTION, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
		// Under the MediaStore convention, quality 0 asks for low quality.
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
		intent.setType("video/*");
		activity.startActivityForResult(intent, requestCode);
	}
}
