/*
 * Holds a response status code and message; isSuccess accepts only 0, so for example status 1 or
 * -1 counts as failure.
 */
package com.daldarix.app.data.entity;

public class StatusEntity {
    public int status;
    public String message;
    // status为0表示成功
    public boolean isSuccess() {
        return status == 0;
    }

    @Override
    public String toString() {
        return "StatusEntity{" +
                "status=" + status +
                ", message='" + message + '\'' +
                '}';
    }
}
