/*
 * Holds a status code and a list of message entries. Each entry carries its author's id, name and
 * picture, the text and a creation time kept as plain text.
 */
package com.renmera.com.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Messages left on a group.
 */
public class CommentBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only the entries are Serializable, so a single message can be written into a Bundle or
     * stream, but the outer bean can't.
     */
    public static class DataBean implements Serializable {
        private int id;
        private int userId;
        private String nickName;
        private String content;
        private String createTime;
        private String userPic;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUserPic() {
            return userPic;
        }
    }
}
