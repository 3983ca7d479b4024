package com.renmera.com.ui.bean;

/**
 * Answer of a background upload: the new background's id.
 */
public class UploadBgBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
