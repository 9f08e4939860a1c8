/*
 * Reads channel data stored inside the installed APK file. Each public lookup gets the APK path
 * from ApplicationInfo.sourceDir and returns null when that path is empty or cannot be read.
 * Otherwise it hands parsing of the file to ChannelReader.
 */
package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;

public final class WalleChannelReader {
   private WalleChannelReader() {
   }

   @Nullable
   public static String getChannel(@NonNull Context context) {
       // Passes null as the default, so callers get null when no channel info is found.
       return getChannel(context, null);
   }

   @Nullable
   public static String getChannel(@NonNull Context context, @NonNull String defaultValue) {
       ChannelInfo channelInfo = getChannelInfo(context);
       // defaultValue is used only when ChannelReader returns no info; when info exists, its
       // channel is returned even if that channel is null.
       return channelInfo == null ? defaultValue : channelInfo.getChannel();
   }

   @Nullable
   public static Map<String, String> getChannelInfoMap(@NonNull Context context) {
       String source = getApkPath(context);
       if (TextUtils.isEmpty(source)) {
           return null;
       }
       File apk = new File(source);
       return ChannelReader.getMap(apk);
   }

   @Nullable
   private static String getApkPath(@NonNull Context context) {
       // Any Throwable while reading application info is swallowed and gives null, which callers
       // treat like a missing path.
       try {
           ApplicationInfo applicationInfo = context.getApplicationInfo();
           if (applicationInfo == null) {
               return null;
           }
           return applicationInfo.sourceDir;
       } catch (Throwable e) {
       }
       return null;
   }

   @Nullable
   public static String get(@NonNull Context context, @NonNull String key) {
       // Each call parses the APK again through getChannelInfoMap; a null map and an absent key
       // both give null.
       Map<String, String> channelMap = getChannelInfoMap(context);
       if (channelMap == null) {
           return null;
       }
       return channelMap.get(key);
   }

   @Nullable
   public static ChannelInfo getChannelInfo(@NonNull Context context) {
       String source = getApkPath(context);
       if (TextUtils.isEmpty(source)) {
           return null;
       }
       File apk = new File(source);
       return ChannelReader.get(apk);
   }
}
