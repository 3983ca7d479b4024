package com.renmera.com.ui.bean;

/**
 * Answer of a head photo upload: its id and the URL of the processed image.
 */
public class UploadImageBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String disposeImgUrl;

        public int getId() {
            return id;
        }

        public String getDisposeImgUrl() {
            return disposeImgUrl;
        }
    }
}
