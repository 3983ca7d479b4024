package com.renmera.com.ui.bean;

/**
 * A head position on the template: its x and y offsets.
 */
public class LocationBean {

    private int x;
    private int y;
    private int id;

    public LocationBean(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public LocationBean(int x, int y, int id) {
        this(x, y);
        this.id = id;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getId() {
        return id;
    }
}
