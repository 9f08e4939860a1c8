/*
 * Writes voice-engine errors, with their stack traces, to the app's error log.
 */
package util.errors;

import com.daldarix.app.log.LogUtil;

/**
 * 语音引擎的错误日志
 */
public class ErrorLogger {

    public static void log(Throwable throwable) {
        LogUtil.e("[Agora] error", throwable);
    }
}
