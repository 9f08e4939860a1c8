/*
 * Generic response envelope: status 0 means success, and data carries the payload.
 */
package com.daldarix.app.data.net.response;

public class HttpResult<T> {

    //共同的结果
    public int status;         /*0: 成功、非0：错误码*/
    public String message;     //消息文本

    //具体存储的数据，解析时有具体的class类处理
    public T data;
}
