/*
 * Holds a status code and a list of entries for one group size.
 */
package com.renmera.com.ui.bean;

import java.util.List;

/**
 * Templates for one group size.
 */
public class NumTemplateBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each entry pairs a template id with a background id and the URL of the template image.
     */
    public static class DataBean {
        private int imageTemplateId;
        private int backgroundId;
        private String imgUrl;

        public int getImageTemplateId() {
            return imageTemplateId;
        }

        public int getBackgroundId() {
            return backgroundId;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
