package com.renmera.com.ui.bean;

/**
 * Common answer whose data is a string (for the avatar update, the stored picture URL).
 */
public class DefaultBean {

    private int code;
    private String msg;
    private int httpStatus;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public String getData() {
        return data;
    }
}
