package com.renmera.com.ui.bean;

/**
 * Answer that carries only a status code.
 */
public class DefaultNewBean {

    private int code;

    public int getCode() {
        return code;
    }
}
