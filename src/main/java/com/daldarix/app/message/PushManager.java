/*
 * Keeps one push service connection and ties the device to a user account and to date-based tags.
 * Construction runs initPush, whose registration callback calls bindTag; ListTagsCallback then
 * unbinds stale tags and calls bindTagsReal for new ones. bind and unBind share one
 * AccountBindCallback. The API debug flag picks dev or prod names for both accounts and tags.
 */
package com.daldarix.app.message;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.daldarix.app.logic.LogicFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import logging.core.ErrorLogger;

public class PushManager {

    private static final String LOG_TAG = "[PushManager] ";

    /**
     * Set only by getInstance; constructing with new also runs initPush but leaves this field
     * untouched.
     */
    private static PushManager INSTANCE;

    Context mContext;
    CloudPushService mPushService;

    private CommonCallback mPushCallback = new AccountBindCallback(this);

    private String devPrefix = "dev_appname_";
    private String prodPrefix = "prod_appname_";
    /**
     * These formatters use the default locale and time zone; ww is the week of year, which getTags
     * pairs with weekYear rather than yyyy.
     */
    private DateFormat yearTagFormatter = new SimpleDateFormat("yyyy");
    private DateFormat monthTagFormatter = new SimpleDateFormat("yyyy_MM");
    private DateFormat weekTagFormatter = new SimpleDateFormat("ww");
    private DateFormat dayTagFormatter = new SimpleDateFormat("yyyy_MM_dd");

    public PushManager(Context mContext) {
        super();
        // Keeps the application context, so the long-lived instance holds no shorter-lived
        // context.
        this.mContext = mContext.getApplicationContext();
        initPush();
    }

    final void bindTagsReal(String[] tags) {
        if (tags != null && tags.length > 0) {
            mPushService.bindTag(CloudPushService.DEVICE_TARGET, tags, null, new BindTagsCallback(this, tags));
        }
    }

    /**
     * Builds the PushManager on the first call only, so initPush runs once.
     */
    public static synchronized PushManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PushManager(context);
        }
        // Later calls return the first instance and ignore their context argument.
        return INSTANCE;
    }

    /**
     * Year that owns the week of the given date in the default locale's calendar.
     */
    private int weekYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Week 1 in December counts toward the next year, and week 52 or later in January toward
        // the previous one, so the week tag never pairs week 01 with the ending year.
        if (week == 1 && month == Calendar.DECEMBER) {
            return year + 1;
        }
        if (week >= 52 && month == Calendar.JANUARY) {
            return year - 1;
        }
        return year;
    }

    private String[] getTags(boolean isDebug) {
        String[] tags = new String[4];
        String prefix = isDebug ? devPrefix : prodPrefix;
        Date date = new Date();
        // 按年、月、周、日绑定推送标签
        tags[0] = prefix + yearTagFormatter.format(date);
        tags[1] = prefix + monthTagFormatter.format(date);
        tags[2] = prefix + weekYear(date) + "_" + weekTagFormatter.format(date);
        tags[3] = prefix + dayTagFormatter.format(date);
        return tags;
    }

    /**
     * 初始化阿里推送服务, 并在初始化成功后注册小米和华为通道
     */
    private void initPush() {
        // Initialises the factory before fetching the service that every other method here calls.
        PushServiceFactory.init(mContext);
        mPushService = PushServiceFactory.getCloudPushService();
        mPushService.register(mContext, new InitChannelCallback(this));
    }

    /**
     * 绑定推送账号
     *
     * @param uid 逻辑用户 id
     */
    public void bind(Long uid) {
        if (!(uid == null || uid == 0L)) {
            String pushAccount = uid.toString();
            boolean isDebug = LogicFactory.getApiLogic(mContext).isApiDebug();
            if (isDebug) {
                // Example: uid 42 with debug on binds account dev_42; a null or 0 uid binds
                // nothing.
                pushAccount = "dev_" + pushAccount;
            }
            ErrorLogger.log("start bind push account is " + pushAccount);
            mPushService.bindAccount(pushAccount, mPushCallback);
        } else {
            ErrorLogger.log("unable to bind push account because uid is null or 0L!");
        }
    }

    public void bindTag() {
        boolean isDebug = LogicFactory.getApiLogic(mContext).isApiDebug();
        final String[] tags = getTags(isDebug);
        mPushService.listTags(CloudPushService.DEVICE_TARGET, new ListTagsCallback(this, tags));
    }

    /**
     * 取消绑定账号
     */
    public void unBind() {
        mPushService.unbindAccount(mPushCallback);
        MiPushRegister.unregister(mContext);  // 关闭小米推送
    }
    
}
