/*
 * Carries only a status code and a user-facing message, with no payload.
 */
package com.daldarix.app.data.entity;

public class EmptyDataEntity {
    public int status;
    /**
     * 错误信息，仅展示给用户
     */
    public String message;
}
