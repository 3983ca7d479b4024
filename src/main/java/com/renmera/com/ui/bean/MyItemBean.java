package com.renmera.com.ui.bean;

/**
 * A row of the profile menu: title and icon resource.
 */
public class MyItemBean {

    private String title;
    private int iconId;

    public MyItemBean(String title, int iconId) {
        this.title = title;
        this.iconId = iconId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconId() {
        return iconId;
    }
}
