/*
 * Reconciles the device's bound tags with the tags PushManager.getTags computed for today. The
 * list call returns the currently bound tags as a comma-separated string. Tags no longer wanted
 * are unbound, tags already bound are kept, and only the rest are passed to
 * PushManager.bindTagsReal.
 */
package com.daldarix.app.message;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.daldarix.app.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;

import logging.core.ErrorLogger;

class ListTagsCallback implements CommonCallback {

    final PushManager pushManager;
    final String[] tags;

    ListTagsCallback(PushManager pushManager, String[] tags) {
        this.pushManager = pushManager;
        this.tags = tags;
    }

    @Override
    public void onSuccess(String response) {
        ErrorLogger.log("[initPush] list tags=" + response);

        // 比较已经绑定的tags 和 当前的tags, 取消已经无用的tags, 绑定新的tags
        ArrayList<String> needBindTags = new ArrayList<>();
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // removeAll below could throw on it.
        needBindTags.addAll(Arrays.asList(tags));
        final ArrayList<String> stillNeeded = new ArrayList<>();
        if (StringUtils.isNotEmpty(response)) {
            String[] existTags = response.split(",");
            final ArrayList<String> noNeedExistTagList = new ArrayList<>();
            for (String existTag : existTags) {
                // 已经存在的tag不需要重新绑定
                if (needBindTags.contains(existTag)) {
                    stillNeeded.add(existTag);
                } else {
                    // 取消无用的tag
                    noNeedExistTagList.add(existTag);
                }
            }
            if (noNeedExistTagList.size() > 0) {
                ErrorLogger.log("[initPush] unbind tags=" + noNeedExistTagList.toString());
                // With a null callback, the unbind outcome is neither logged nor awaited before
                // the binding below.
                pushManager.mPushService.unbindTag(CloudPushService.DEVICE_TARGET,
                        noNeedExistTagList.toArray(new String[noNeedExistTagList.size()]),
                        null,
                        null);
            }
        }
        // Example: wanted tags a,b,c,d and the response "a,x" give x unbound, a kept and b,c,d
        // bound; an empty response binds all four.
        needBindTags.removeAll(stillNeeded);
        if (needBindTags.size() > 0) {
            pushManager.bindTagsReal(needBindTags.toArray(new String[needBindTags.size()]));
        } else {
            ErrorLogger.log("[initPush] no tags to bind.");
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {
        ErrorLogger.log("[initPush] list tag failed!");
        // With no list available, binds every wanted tag and unbinds nothing.
        pushManager.bindTagsReal(tags);
    }
    
}
