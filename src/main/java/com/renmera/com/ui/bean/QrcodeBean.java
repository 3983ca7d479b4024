/*
 * The code and data are read only through getters.
 */
package com.renmera.com.ui.bean;

/**
 * Invite QR code of a group and its composed photo.
 */
public class QrcodeBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The two URLs arrive together in one object: the invite code image and the composed group
     * photo.
     */
    public static class DataBean {
        private String qrcodeUrl;
        private String compositeImage;

        public String getQrcodeUrl() {
            return qrcodeUrl;
        }

        public String getCompositeImage() {
            return compositeImage;
        }
    }
}
