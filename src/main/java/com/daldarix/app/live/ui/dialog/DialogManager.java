/*
 * Shows a modal AlertDialog with an icon and a status label while recording, then switches its
 * contents between the recording, too-short, elapsed-time and want-to-cancel states.
 * showRecordingDialog must run first, because it inflates the layout and sets the icon and label
 * fields that the state methods write to. Each state method does nothing unless the dialog exists
 * and is showing, so calls after dimissDialog, which drops the reference, are ignored.
 */
package com.daldarix.app.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldarix.app.R;

public class DialogManager {

    private Context context;
    private AlertDialog dialog;
    private AlertDialog.Builder builder;


    private ImageView mIcon;
    private TextView mLable;

    public DialogManager(Context context) {
        this.context = context;
    }

    /**
     * 显示我们的dialog
     */
    public void showRecordingDialog() {
        builder = new AlertDialog.Builder(context, R.style.DialogFragment);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recorder, null);
        mIcon = (ImageView) view.findViewById(R.id.iv_icon);
        mLable = (TextView) view.findViewById(R.id.tv_status);
        builder.setView(view);
        builder.create();
        dialog = builder.show();
        // Touches outside the dialog do not dismiss it, so only dimissDialog or the system closes
        // it.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 正在录音
     */
    public void recording() {
        if (dialog != null&&dialog.isShowing()) {
            mIcon.setVisibility(View.VISIBLE);
            mIcon.setImageResource(R.drawable.icon_record_voice);
            mLable.setVisibility(View.VISIBLE);
            mLable.setText("手指上滑，取消发送");
        }
    }

    public void updateVoiceLevel(int level) {
        if (dialog != null&&dialog.isShowing()) {
            mIcon.setVisibility(View.VISIBLE);
            mLable.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 时间过短
     */
    public void tooShort() {
        if (dialog != null&&dialog.isShowing()) {
            mIcon.setVisibility(View.VISIBLE);
            mLable.setVisibility(View.VISIBLE);
            mLable.setText("录音时间过短");
        }
    }

    /**
     * 更新时间
     */
    public void updateTime(int second) {
        if (dialog != null&&dialog.isShowing()) {
            // The recording icon is set again because wantToCancel may have swapped it for the
            // cancel image.
            mIcon.setImageResource(R.drawable.icon_record_voice);
            mIcon.setVisibility(View.VISIBLE);
            mLable.setVisibility(View.VISIBLE);
            // The label shows whole seconds with an s suffix, e.g. 12 becomes "12s".
            mLable.setText(second + "s");
        }
    }

    /**
     * 想要取消
     */
    public void wantToCancel() {
        if (dialog != null&&dialog.isShowing()) {
            mIcon.setImageResource(R.drawable.icon_record_cancel);
            mIcon.setVisibility(View.VISIBLE);
            mLable.setVisibility(View.VISIBLE);
            mLable.setText("松开手指，取消发送");
        }
    }


    /**
     * 隐藏Dialog
     */
    public void dimissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Clearing the reference turns every state method into a no-op until
            // showRecordingDialog builds a new dialog.
            dialog = null;
        }
    }
}
