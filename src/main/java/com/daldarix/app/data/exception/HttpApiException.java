/*
 * Runtime exception for failed API calls that can carry a numeric status along with the server
 * message. The status constructor stores that message both here and in the superclass, and
 * getMessage and toString give it first.
 */
package com.daldarix.app.data.exception;

public class HttpApiException extends RuntimeException {

    private String apiMessage;
    /**
     * Stays 0 unless the status-and-message constructor is used, so 0 also marks exceptions built
     * only from a message or a cause.
     */
    private int apiStatus = 0;

    public HttpApiException(){}

    public HttpApiException(String detailMessage) {
        super(detailMessage);
    }

    public HttpApiException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public HttpApiException(Throwable throwable) {
        super(throwable);
    }

    public HttpApiException(int apiStatus, String message) {
        super(message);
        this.apiMessage = message;
        this.apiStatus = apiStatus;
    }

    /**
     * Returns null for every constructor except the status one. getMessage returns the same text
     * in that case and falls back to the superclass message otherwise.
     */
    @Deprecated
    public String getApiMessage() {
        return apiMessage;
    }

    public int getApiStatus() {
        return apiStatus;
    }

    /**
     * Returns apiMessage when set, otherwise the superclass message; toString falls back to the
     * class name when there is no message.
     */
    @Override
    public String getMessage() {
        return apiMessage != null ? apiMessage : super.getMessage();
    }

    @Override
    public String toString() {
        String message = getMessage();
        return message != null ? message : getClass().getName();
    }
}
