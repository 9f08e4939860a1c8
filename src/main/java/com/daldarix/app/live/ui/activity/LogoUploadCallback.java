/*
 * Completes a logo upload started by LogoFileConsumer and reaches the settings activity through
 * that consumer. Success stores the returned URL in mUploadImageUrl, shows the image in ivLogo and
 * hides the logo hint. Failure only shows a fixed toast, and both paths close the loading dialog.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;
import com.daldarix.app.util.image.ImageViewUtils;

class LogoUploadCallback implements LogicCallback<String> {
    final LogoFileConsumer parent;

    LogoUploadCallback(LogoFileConsumer parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish(String result) {
        parent.activity.hideLoadingDialog();
        // This URL replaces any earlier one, so only the latest successful upload is kept.
        parent.activity.mUploadImageUrl = result;
        ImageViewUtils.displayImg(result, parent.activity.ivLogo);
        parent.activity.tvLogoTips.setVisibility(View.GONE);
    }

    @Override
    public void onError(int code, String msg) {
        parent.activity.hideLoadingDialog();
        ToastUtils.showToast("Logo上传失败！");
    }
}
