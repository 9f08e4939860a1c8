package logging.core;

import com.daldarix.app.log.LogUtil;

/**
 * 推送初始化/绑定过程的日志, written to the app's error log so it shows in release builds too.
 */
public class ErrorLogger {

    private static final String LOG_TAG = "[Push] ";

    public static void log(String message) {
        LogUtil.e(LOG_TAG + message);
    }
}
