package com.zalmetor.app.bean;

/**
 * The server's answer: code 0 is success, msg says why otherwise.
 */
public class Response<T> {

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
