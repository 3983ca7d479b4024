package com.renmera.com.ui.bean;

/**
 * A row of the profile menu: title and icon resource.
 */
public class MyItemBean {

    private String title;
    private int id;

    public MyItemBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
