/*
 * Static helpers that build and show light-themed MaterialDialog prompts and a native date picker,
 * each shown at once on the given activity. Most helpers return nothing and pass the caller's
 * ButtonCallback straight to the builder, so the caller decides what each button does. The date,
 * follow and permission helpers return the Dialog they have already shown, so callers can keep it
 * and close it later. Both permission prompts go through one private builder that attaches
 * PermissionSettingsCallback, so the Set button leads to the app's system settings page.
 */
package com.daldarix.app.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.StringRes;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.daldarix.app.R;
import com.daldarix.app.util.PostUtils;

import java.util.Calendar;

public class SimpleDialogUtils {

    /**
     * Shows the camera permission prompt through the shared permission builder.
     */
    public static Dialog showCameraPermissionDialog(Activity activity) {
        return showPermissionDialog(activity, R.string.dialog_permission_set_camera);
    }

    public static void showCoinNotEnoughDialog(Activity activity, String message) {
        showCoinNotEnoughDialog(activity, message, null);
    }

    public static void showCoinNotEnoughDialog(Activity activity, String message, MaterialDialog.ButtonCallback callback) {
    }

    public static void showPrivateChatCoinNotEnoughDialog(Activity activity, Long coinAmount) {
    }

    /**
     * Two buttons, confirm and cancel, with no title; the one callback receives both presses
     * through its onPositive and onNegative methods.
     */
    public static void showCustomConfirmDialog(Activity activity, String message, MaterialDialog.ButtonCallback callback) {
        new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .content(message)
                .positiveText(R.string.dialog_confirm)
                .negativeText(R.string.dialog_cancel)
                .callback(callback)
                .show();
    }

    public static Dialog showDateDialog(Activity activity, final long timeInMillis, DatePickerDialog.OnDateSetListener listener) {
        // Calendar.getInstance uses the default time zone, so the preselected day is the local day
        // that timeInMillis falls on.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, which DatePickerDialog also expects, so it is passed on
        // unchanged; a time in March gives 2.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(activity, R.style.DatePickerDialog, listener, year, month, day);
        // setLayoutMode and LAYOUT_MODE_OPTICAL_BOUNDS exist only from API 18, so older devices
        // keep the picker's default layout mode.
        if (Build.VERSION.SDK_INT >= 18) {
            dialog.getDatePicker().setLayoutMode(ViewGroup.LAYOUT_MODE_OPTICAL_BOUNDS);
        }

        dialog.show();
        return dialog;
    }

    //跳转至关注的弹框
    public static Dialog showFollowDialog(Activity activity, int postType, MaterialDialog.ButtonCallback callback) {

        // getPostTypeName returns a string resource id; a value of zero or below counts as no name
        // and leaves the empty string.
        int postTypeNameRes = PostUtils.getPostTypeName(postType);
        String postTypeNameStr = "";
        if (postTypeNameRes > 0) {
            postTypeNameStr = activity.getString(postTypeNameRes);
        }

        // The type name fills the format argument of the reminder text; with no name the sentence
        // is formatted with an empty string in its place.
        String message = activity.getString(R.string.user_page_not_follow_remind, postTypeNameStr);
        // The no-op cancel listener means cancelling only closes the dialog, while button presses
        // go to the callback.
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .content(message)
                .positiveText(R.string.text_to_follow)
                .negativeText(R.string.action_cancel)
                .cancelListener(new NoOpCancelListener())
                .callback(callback)
                .build();

        dialog.show();

        return dialog;
    }

    /**
     * Single button with a caller-supplied label; with cancelable false, back presses and outside
     * taps do not close it.
     */
    public static void showSimpleConfirmDialog(Activity activity, String message, String positiveText, boolean cancelable, MaterialDialog.ButtonCallback callback) {
        new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .content(message)
                .positiveText(positiveText)
                .callback(callback)
                .cancelable(cancelable)
                .show();
    }

    /**
     * Same two buttons as the untitled overload, with a title above the message.
     */
    public static void showCustomConfirmDialog(Activity activity, String title, String message, MaterialDialog.ButtonCallback callback) {
        new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .title(title)
                .content(message)
                .positiveText(R.string.dialog_confirm)
                .negativeText(R.string.dialog_cancel)
                .callback(callback)
                .show();
    }

    /**
     * Both button labels come from the caller as strings instead of resource ids.
     */
    public static void showCustomConfirmDialog(Activity activity, String title, String message, String positiveButton, String negativeButton, MaterialDialog.ButtonCallback callback) {
        new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .title(title)
                .content(message)
                .positiveText(positiveButton)
                .negativeText(negativeButton)
                .callback(callback)
                .show();
    }

    /**
     * Adds the cancelable flag; false makes the user press one of the two buttons to close it.
     */
    public static void showCustomConfirmDialog(Activity activity, String title, String message, String positiveButton, String negativeButton, boolean cancelable, MaterialDialog.ButtonCallback callback) {
        new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .title(title)
                .content(message)
                .positiveText(positiveButton)
                .negativeText(negativeButton)
                .callback(callback)
                .cancelable(cancelable)
                .show();
    }

    /**
     * Single acknowledgement button whose callback only dismisses the dialog.
     */
    public static void showFriendlySimpleMessageDialog(Activity activity, String message) {
        new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .content(message)
                .positiveText(R.string.dialog_known)
                .callback(new MessageDismissCallback())
                .show();
    }

    /**
     * Only a confirm button, so the callback gets positive presses and nothing when the dialog is
     * cancelled.
     */
    public static void showSimpleConfirmDialog(Activity activity, String message, MaterialDialog.ButtonCallback callback) {
        new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .content(message)
                .positiveText(R.string.dialog_confirm)
                .callback(callback)
                .show();
    }

    /**
     * Like the friendly variant but labelled with the confirm text and closed by DismissCallback.
     */
    public static void showSimpleMessageDialog(Activity activity, String message) {
        new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .content(message)
                .positiveText(R.string.dialog_confirm)
                .callback(new DismissCallback())
                .show();
    }

    /**
     * The dismiss listener runs whenever the dialog closes, back press included, while
     * positiveCallback runs only for the confirm button.
     */
    public static void showSimpleConfirmModalDialog(Activity activity, String message, MaterialDialog.ButtonCallback positiveCallback, DialogInterface.OnDismissListener dismissListener) {
        new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .content(message)
                .positiveText(R.string.dialog_confirm)
                .callback(positiveCallback)
                .dismissListener(dismissListener)
                .show();
    }

    public static Dialog showSetStoragePermissionDialog(Activity activity) {
        return showPermissionDialog(activity, R.string.dialog_permission_set_storage);
    }

    /**
     * resId picks the explanation text; the dialog is built, shown and returned, so the caller
     * holds an instance that is already visible.
     */
    private static Dialog showPermissionDialog(Activity activity, @StringRes int resId) {
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .content(activity.getString(resId))
                .positiveText(R.string.dialog_action_set)
                .negativeText(R.string.action_cancel)
                .callback(new PermissionSettingsCallback(activity))
                .build();

        dialog.show();

        return dialog;
    }
}
