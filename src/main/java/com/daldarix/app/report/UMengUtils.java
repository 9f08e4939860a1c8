/*
 * Starts Umeng analytics with an app key and channel, and gathers device identifiers.
 * getDeviceInfo builds JSON holding the MAC address and a device id. The id comes from the
 * telephony id when READ_PHONE_STATE is granted, otherwise the MAC, otherwise ANDROID_ID.
 * checkPermission decides whether the telephony id is read at all.
 */
package com.daldarix.app.report;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 友盟统计.
 *
 */

public class UMengUtils {

    public static void init(Context context, String channel) {
        String appkey = "YOUR_UMENG_APP_KEY";
        /*
          初始化并设置应用appkey</br>
         */
        UMConfigure.init(context, appkey, channel, 1, null);
    }

    public static String getDeviceInfo(Context context) {
        try{
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;
            // Without the permission, device_id stays null and the fallbacks below apply.
            if(checkPermission(context, Manifest.permission.READ_PHONE_STATE)){
                device_id = tm.getDeviceId();
            }
            String mac = null;
            FileReader fstream = null;
            // Tries wlan0 first; if eth0 is also missing, that FileNotFoundException reaches the
            // outer catch and the method returns null.
            try{
                fstream = new FileReader("/sys/class/net/wlan0/address");
            }catch(FileNotFoundException e){
                fstream = new FileReader("/sys/class/net/eth0/address");
            }
            BufferedReader in = null;
            try{
                in = new BufferedReader(fstream, 1024);
                // Only the first line is read; an IOException leaves mac null, but the method
                // carries on.
                mac = in.readLine();
            }catch(IOException e){
            } finally {
                try{
                    fstream.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
                if(in != null){
                    try{
                        in.close();
                    }catch(IOException e){
                        e.printStackTrace();
                    }
                }
            }
            json.put("mac", mac);
            // The MAC is the first fallback and ANDROID_ID the second, each used only when the
            // previous value is null or empty.
            if( TextUtils.isEmpty(device_id) ){
                device_id = mac;
            }
            if( TextUtils.isEmpty(device_id) ){
                device_id = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);

            return json.toString();
        }catch(Exception e){
            e.printStackTrace();
        }
        // Reached only when an exception escaped; callers must handle null.
        return null;
    }

    /**
     * On API 23 and up, calls Context.checkSelfPermission by reflection, and any reflection
     * failure yields false. Below 23, asks the PackageManager about this app's own package name.
     */
    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;
        if(Build.VERSION.SDK_INT >= 23) {
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                int rest = (Integer) method.invoke(context, permission);
                if(rest == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Exception e) {
                result = false;
            }
        } else {
            PackageManager pm = context.getPackageManager();
            if(pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }
        return result;
    }
}
