/*
 * Second step of a login with a third-party avatar. The image loader's outcome either leads on to
 * the photo upload or ends the login with a toast.
 */
package com.daldarix.app.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.daldarix.app.controller.Storage;
import com.daldarix.app.data.db.po.Account;
import com.daldarix.app.util.ToastUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Receives the new account's third-party avatar, saves it as a file and uploads it; the upload
 * result goes to AvatarUploadCallback.
 */
class AvatarLoadCallback implements ImageLoadingListener {
    final LoginActivity activity;
    final Account account;

    AvatarLoadCallback(LoginActivity activity, Account account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Failure and cancellation both end the login here, so the loading dialog must be hidden
        // or it would stay on screen.
        activity.hideLoadingDialog();
        ToastUtils.showToast("登录失败！无法获取头像");
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        String path = Storage.saveBitmapAsJpeg(loadedImage);
        // saveBitmapAsJpeg answers null when the file can't be written, and the login then stops
        // before any upload is tried.
        if (path == null) {
            activity.hideLoadingDialog();
            ToastUtils.showToast("登录失败！无法保存头像");
            return;
        }
        // The loading dialog stays up. AvatarUploadCallback hides it only when the upload fails.
        activity.mFileUploadLogic.uploadPhoto(path, new AvatarUploadCallback(activity, account));
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        activity.hideLoadingDialog();
        ToastUtils.showToast("登录失败！无法获取头像");
    }
}
