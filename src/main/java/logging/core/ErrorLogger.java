package logging.core;

import com.daldarix.app.log.LogUtil;

/**
 * Log of the push initialization/binding process, written to the app's error log so it shows in
 * release builds too.
 */
public class ErrorLogger {

    private static final String LOG_TAG = "[Push] ";

    public static void log(String message) {
        LogUtil.e(LOG_TAG + message);
    }
}
