/*
 * Builds Aliyun Log Service records as key/value content and posts them asynchronously to one
 * project and logstore. The three public upload methods each fill a record for one event:
 * listening behaviour, keepalive or app activation. Each then hands it to the private
 * asyncUploadLog, which wraps it in a topic-tagged group and sends it with a newly built client.
 * The behaviour record depends on recordStartTime, so resetRecordStartTime must run when listening
 * begins. Until then the start time is 0, and the elapsed span is the whole epoch time. In debug
 * builds nothing is sent.
 */
package com.daldarix.app.report;

import android.support.annotation.NonNull;

import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.SLSLog;
import com.daldarix.app.MyApplication;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.entity.channel.PostEntity;
import com.daldarix.app.util.AppUtil;
import com.daldarix.app.util.ChannelUtil;

public class ReportPostLogHelper {

    private static final String LOG_TAG = "[ReportPostLogHelper]";

    /**
     * Read on every upload to build the credential provider, so reassigning these static fields
     * affects only later uploads.
     */
    public static String accesskeyID = "YOUR_ACCESS_KEY_ID";
    public static String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";

    public static String topic = "u_behavior_listen";
    /**
     * Sent as the source of every log group, whatever the event.
     */
    public static String source_ip = "android";
    public static String endpoint = "cn-hangzhou.log.aliyuncs.com";

    /** 行为数据上传的logstore */
    public static String logStore = "behavior";
    public static String project = "YOUR_SLS_PROJECT";
    /**
     * Fallback topic used when the caller passes a null or empty topic, as asyncUploadAppActive
     * does.
     */
    public static String topic_common = "u_behavior";

    // 用户听专辑的各种行为类型.

    /** 收听了2秒~50% */
    public static String BHV_slide_2 = "slide_2";
    /** 收听了50%~80% */
    public static String BHV_slide_3 = "slide_3";
    /** 收听了80%~95% */
    public static String BHV_slide_4 = "slide_4";
    /** 收听了95%以上 */
    public static String BHV_slide_5 = "slide_5";

    private static String KEY_action = "action";
    /** 用户ID */
    private static String KEY_user_id = "user_id";

    private static String KEY_act_obj = "act_obj";

    private static String KEY_obj_type = "obj_type";

    private static String KEY_bhv_datetime = "bhv_datetime";

    private static String KEY_bhv_type = "bhv_type";

    private static String KEY_client_type = "client_type";

    /**
     * Listened for under 2 seconds.
     */
    public static String BHV_slide_1 = "slide_1";

    /**
     * Epoch milliseconds set by resetRecordStartTime; stays 0 until that is first called.
     */
    private long recordStartTime = 0;

    /**
     *
     * @param userId 用户ID，不大于0时使用设备ID
     * @param postEntity 音频对象
     */
    public void asyncUploadLog(long userId, @NonNull PostEntity postEntity){

        // Computed from the time elapsed since the last resetRecordStartTime, read at the moment
        // this method runs.
        String behaviorType = decideBehaviorType(postEntity);

        // 创建一条日志，一条日志中可以有多对 key/value 内容
        com.aliyun.sls.android.sdk.model.Log logGroup = new com.aliyun.sls.android.sdk.model.Log();

        logGroup.PutContent(KEY_action, "behavior");
        logGroup.PutContent(KEY_bhv_type, behaviorType);
        logGroup.PutContent(KEY_user_id, decideUserId(userId));
        logGroup.PutContent(KEY_act_obj, String.valueOf(postEntity.postId));
        logGroup.PutContent(KEY_obj_type, "post");
        logGroup.PutContent(KEY_client_type, "2" );
        logGroup.PutContent("mc", ChannelUtil.getChannel(MyApplication.getContext()));  //channel
        logGroup.PutContent("cv", AppUtil.getLocalVersionName(MyApplication.getContext())); //version

        // Uses the behaviour topic rather than topic_common.
        asyncUploadLog(topic, logGroup);
    }

    public void asyncUploadAppAlive(long userId, long alivetime) {
        // 创建一条日志，一条日志中可以有多对 key/value 内容
        com.aliyun.sls.android.sdk.model.Log logGroup = new com.aliyun.sls.android.sdk.model.Log();

        logGroup.PutContent(KEY_action, "keepalive");
        logGroup.PutContent(KEY_client_type, "2" );
        logGroup.PutContent("cv", AppUtil.getLocalVersionName(MyApplication.getContext())); //version
        logGroup.PutContent("mc", ChannelUtil.getChannel(MyApplication.getContext()));  //channel
        logGroup.PutContent("alivetime", String.valueOf(alivetime)); //活跃时间
        // Unlike the other two methods, the raw id is sent, so 0 or a negative id is written as-is
        // instead of falling back to the device identifier.
        logGroup.PutContent(KEY_user_id, String.valueOf(userId));

        asyncUploadLog("u_behavior_keepalive", logGroup);
    }

    public void asyncUploadAppActive(long userId) {
        // 创建一条日志，一条日志中可以有多对 key/value 内容
        com.aliyun.sls.android.sdk.model.Log logGroup = new com.aliyun.sls.android.sdk.model.Log();

        logGroup.PutContent(KEY_action, "alive");
        logGroup.PutContent(KEY_user_id, decideUserId(userId));
        logGroup.PutContent("mc", ChannelUtil.getChannel(MyApplication.getContext()));  //channel
        logGroup.PutContent("cv", AppUtil.getLocalVersionName(MyApplication.getContext())); //version

        // A null topic makes the group use topic_common.
        asyncUploadLog(null, logGroup);
    }

    private String decideUserId(long userId) {
        // A positive id is sent as its decimal text; for example userId 0 gives the device
        // identifier, passed through ensureNotEmpty.
        return userId > 0 ? String.valueOf(userId) : StringUtils.ensureNotEmpty(MyApplication.getDeviceIdentifier());
    }


    /**
     * Buckets elapsed listening time against the post duration, compared directly with the
     * millisecond span. For example, duration 100000 and 60000 elapsed fails the 50000 check but
     * passes the 80000 check, giving slide_3. Exactly 2000 elapsed moves past slide_1.
     */
    public String decideBehaviorType(PostEntity post) {
        // A zero or negative duration skips the time checks and counts as fully listened.
        if (post.resourceDuration <= 0) {
            return BHV_slide_5;
        }

        // Math.abs keeps the span non-negative if the clock has moved back since the reset.
        long playedTime = Math.abs(System.currentTimeMillis() - recordStartTime);
        if (playedTime < 2000L) {
            return BHV_slide_1;  //收听不足2秒
        }
        if (playedTime < 0.5 * post.resourceDuration) {
            return BHV_slide_2;  // 收听了2秒~50%
        }
        if (playedTime < 0.8 * post.resourceDuration) {
            return BHV_slide_3; // 收听了50%~80%
        }
        if (playedTime < 0.95 * post.resourceDuration) {
            return BHV_slide_4; // 收听了80%~95%
        }
        return BHV_slide_5;
    }

    /**
     * Call when listening to a post starts, before asyncUploadLog(long, PostEntity).
     */
    public void resetRecordStartTime() {
        recordStartTime = System.currentTimeMillis();
    }

    private void asyncUploadLog(String usedTopic, @NonNull com.aliyun.sls.android.sdk.model.Log logGroup){

        // Returns before any credentials, client or request are created.
        if(MyApplication.getApplication().isDebug()){
            return;
        }
        // 构建鉴权对象
        PlainTextAKSKCredentialProvider credentialProvider = new PlainTextAKSKCredentialProvider(accesskeyID, accessKeySecret);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        // Turns on SDK logging on every upload call.
        SLSLog.enableLog();

        // sdk的核心类，需要endpoint、鉴权对象和配置对象
        LOGClient client = new LOGClient(endpoint, credentialProvider, conf);

        // 按topic和source打包日志，未指定topic时使用通用topic
        com.aliyun.sls.android.sdk.model.LogGroup logItem = new com.aliyun.sls.android.sdk.model.LogGroup(StringUtils.isNotEmpty(usedTopic) ? usedTopic : topic_common, source_ip);
        // Each group carries exactly one record.
        logItem.PutLog(logGroup);
        com.aliyun.sls.android.sdk.request.PostLogRequest request = null;
        try {
            // If the request constructor throws LogException, the stack trace is printed and the
            // record is dropped without retry.
            request = new com.aliyun.sls.android.sdk.request.PostLogRequest(project, logStore, logItem);

            // Completion goes to UploadCallback, which takes no action on success or failure.
            client.asyncPostLog(request, new UploadCallback(this));
        } catch (LogException e) {
            e.printStackTrace();
        }
    }

}
