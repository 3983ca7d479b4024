/*
 * Unlike the response beans, this one has setters and no constructor, so its caller fills it field
 * by field. Until setCount runs, count stays 0 and the three strings stay null.
 */
package com.renmera.com.ui.bean;

/**
 * A folder that holds photos: its path, name, first photo and photo count.
 */
public class ImageFolder {

    private String dir;
    private String firstImagePath;
    private String name;
    private int count;

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
