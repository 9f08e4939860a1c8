/*
 * Stand-in for com.alibaba.sdk.android.push.noonesdk.PushServiceFactory of Alibaba Cloud push (not
 * served by any registry). There is no push server here: the service it hands out answers
 * register, account and tag calls itself (see CloudPushService), and pushes arrive by broadcast
 * (see MessageReceiver).
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps one CloudPushService made by the first init call. Unlike Alibaba Cloud push, whose
 * register, account and tag calls go to its push servers, this stub answers every call locally and
 * runs each callback at once on the caller's thread.
 */
public class PushServiceFactory {

    private static CloudPushService sService;

    public static synchronized void init(Context context) {
        if (sService == null) {
            sService = new LocalPushService();
        }
    }

    public static synchronized CloudPushService getCloudPushService() {
        return sService;
    }

    private static final class LocalPushService implements CloudPushService {
        private final String deviceId = UUID.randomUUID().toString().replace("-", "");
        private final Set<String> tags = new LinkedHashSet<>();
        private String account;

        private static void ok(CommonCallback callback, String response) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            ok(callback, deviceId);
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            this.account = account;
            ok(callback, account);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            ok(callback, account);
            account = null;
        }

        @Override
        public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
            synchronized (this.tags) {
                this.tags.addAll(Arrays.asList(tags));
            }
            ok(callback, join(tags));
        }

        @Override
        public void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
            synchronized (this.tags) {
                this.tags.removeAll(Arrays.asList(tags));
            }
            ok(callback, join(tags));
        }

        @Override
        public void listTags(int target, CommonCallback callback) {
            String list;
            synchronized (tags) {
                list = join(tags.toArray(new String[0]));
            }
            ok(callback, list);
        }

        private static String join(String[] values) {
            StringBuilder sb = new StringBuilder();
            for (String value : values) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(value);
            }
            return sb.toString();
        }
    }
}
