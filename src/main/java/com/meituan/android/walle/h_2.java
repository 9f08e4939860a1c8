package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;

public final class h_2 {
   private h_2() {
   }

   @Nullable
   public static String a(@NonNull Context context) {
       // Passes null as the default, so a missing channel yields null.
       return b(context, null);
   }

   @Nullable
   public static String b(@NonNull Context context, @NonNull String defaultValue) {
       c_2 channelInfo = b(context);
       // defaultValue is used only when no channel info could be read from the APK.
       return channelInfo == null ? defaultValue : channelInfo.a();
   }

   @Nullable
   public static Map<String, String> c(@NonNull Context context) {
       String source = d(context);
       if (TextUtils.isEmpty(source)) {
           return null;
       }
       File apk = new File(source);
       return d_2.b(apk);
   }

   @Nullable
   private static String d(@NonNull Context context) {
       // Any Throwable while reading application info is swallowed and reported as null.
       try {
           ApplicationInfo applicationInfo = context.getApplicationInfo();
           if (applicationInfo == null) {
               return null;
           }
           // sourceDir is the installed APK's path, which is the file the channel data is read
           // from.
           return applicationInfo.sourceDir;
       } catch (Throwable e) {
       }
       return null;
   }

   @Nullable
   public static String a(@NonNull Context context, @NonNull String key) {
       Map<String, String> channelMap = c(context);
       if (channelMap == null) {
           return null;
       }
       // null covers both an unreadable map and an absent key.
       return channelMap.get(key);
   }

   @Nullable
   public static c_2 b(@NonNull Context context) {
       String source = d(context);
       // An empty or missing APK path means no channel data, not an error.
       if (TextUtils.isEmpty(source)) {
           return null;
       }
       File apk = new File(source);
       return d_2.a(apk);
   }
}
