package com.renmera.com.ui.bean.ad;

/**
 * Answer of the ad switch; the splash screen loads its ad when the code is 200.
 */
public class AdControlBean {

    private int code;

    public int getCode() {
        return code;
    }
}
