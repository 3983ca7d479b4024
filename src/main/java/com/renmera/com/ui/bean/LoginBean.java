package com.renmera.com.ui.bean;

/**
 * Answer of register (login by phone and code); data is the user id.
 */
public class LoginBean {

    private int code;
    private String msg;
    private int httpStatus;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public int getData() {
        return data;
    }
}
