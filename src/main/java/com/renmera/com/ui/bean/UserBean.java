/*
 * Wraps a profile answer. Code, msg and httpStatus are three separate status fields kept beside
 * data. Data holds only a nickname and a picture URL, and everything is read through getters.
 */
package com.renmera.com.ui.bean;

/**
 * User profile.
 */
public class UserBean {

    private int code;
    private String msg;
    private int httpStatus;
    /**
     * Carries the profile itself. It is a nested object rather than a string or an id, unlike
     * DefaultBean and LoginBean.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickName;
        private String userPic;

        public String getNickName() {
            return nickName;
        }

        public String getUserPic() {
            return userPic;
        }
    }
}
