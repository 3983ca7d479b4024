/*
 * Holds a status code and a list of id and URL pairs. There are no setters or constructors, so the
 * private fields can be filled only from outside the class.
 */
package com.renmera.com.ui.bean;

import java.util.List;

/**
 * Backgrounds the user can choose.
 */
public class BgBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String url;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
