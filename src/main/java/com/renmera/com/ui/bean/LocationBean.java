package com.renmera.com.ui.bean;

/**
 * A head position on the template: width and height hold the x and y offsets.
 */
public class LocationBean {

    private int width;
    private int height;
    private int id;

    public LocationBean(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public LocationBean(int width, int height, int id) {
        this(width, height);
        this.id = id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }
}
