package com.renmera.com.ui.bean;

/**
 * Answer of compositeImage: the URL of the composed group photo.
 */
public class CompositeBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
