/*
 * Lists the groups the user started under a status code. Each entry keeps its creation time as
 * plain text, along with a member count, a head picture URL and the identifiers needed to reopen
 * that group.
 */
package com.renmera.com.ui.bean;

import java.util.List;

/**
 * Groups the user started.
 */
public class UserTemplateBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An entry combines a template id and background id, as in NumTemplateBean, with a unionKey,
     * the same kind of key that SaveBean returns.
     */
    public static class DataBean {
        private String createTime;
        private int number;
        private String andHeadUrl;
        private int imageTemplateId;
        private int backgroundId;
        private String unionKey;

        public String getCreateTime() {
            return createTime;
        }

        public int getNumber() {
            return number;
        }

        public String getAndHeadUrl() {
            return andHeadUrl;
        }

        public int getImageTemplateId() {
            return imageTemplateId;
        }

        public int getBackgroundId() {
            return backgroundId;
        }

        public String getUnionKey() {
            return unionKey;
        }
    }
}
