package com.renmera.com.ui.bean.ad;

/**
 * Answer of the feedback submit.
 */
public class YjBean {

    private int httpStatus;

    public int getHttpStatus() {
        return httpStatus;
    }
}
