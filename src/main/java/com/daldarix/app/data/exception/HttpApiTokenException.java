/*
 * Runtime exception that can carry an API status and message. It has the same fields and
 * constructors as HttpApiException but does not override getMessage or toString, so Throwable's
 * default text is used.
 */
package com.daldarix.app.data.exception;

public class HttpApiTokenException extends RuntimeException {

    private String apiMessage;
    /**
     * Zero unless the status-and-message constructor was used.
     */
    private int apiStatus = 0;

    public HttpApiTokenException(){}

    public HttpApiTokenException(String detailMessage) {
        super(detailMessage);
    }

    public HttpApiTokenException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public HttpApiTokenException(Throwable throwable) {
        super(throwable);
    }

    public HttpApiTokenException(int apiStatus, String message) {
        super(message);
        this.apiMessage = message;
        this.apiStatus = apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public int getApiStatus() {
        return apiStatus;
    }
}
