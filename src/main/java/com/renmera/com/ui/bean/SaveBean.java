package com.renmera.com.ui.bean;

/**
 * Answer of a slot or title save: the group key and whether every slot is filled.
 */
public class SaveBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean isFull;
        private String unionKey;

        public boolean isIsFull() {
            return isFull;
        }

        public String getUnionKey() {
            return unionKey;
        }
    }
}
