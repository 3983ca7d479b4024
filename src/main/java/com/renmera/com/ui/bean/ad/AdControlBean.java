package com.renmera.com.ui.bean.ad;

/**
 * Answer of the ad switch; the splash screen loads its ad when the code is 200 and the switch is on.
 */
public class AdControlBean {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private boolean adSwitch;

        public boolean isAdSwitch() {
            return adSwitch;
        }
    }
}
