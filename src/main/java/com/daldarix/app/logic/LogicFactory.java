/*
 * Each factory method constructs a fresh logic object on every call, with no caching. Separate
 * callers therefore get separate instances and separate subscription sets, and ApiLogic and
 * ChatLogic each build their own UserLogic through it.
 */
package com.daldarix.app.logic;

import android.content.Context;

import com.daldarix.app.logic.upload.FileUploadLogic;
import com.daldarix.app.logic.upload.MediaUploadLogic;

public class LogicFactory {

    public static ApiLogic getApiLogic(Context context) {
        return new ApiLogic(context);
    }

    public static ChatLogic getChatLogic(Context context) {
        return new ChatLogic(context);
    }

    public static LiveLogic getLiveLogic(Context context) {
        return new LiveLogic(context);
    }

    public static UserLogic getUserLogic(Context context) {
        return new UserLogic(context);
    }

    public static WalletLogic getWalletLogic(Context context) {
        return new WalletLogic(context);
    }

    public static FileUploadLogic getFileUploadLogic(Context context) {
        return new FileUploadLogic(context);
    }
    public static MediaUploadLogic getMediaUploadLogic(Context context) {
        return new MediaUploadLogic(context);
    }
}
