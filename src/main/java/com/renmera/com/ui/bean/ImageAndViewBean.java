package com.renmera.com.ui.bean;

import android.widget.ImageView;

/**
 * A photo path of the long stitch and the row view that shows it.
 */
public class ImageAndViewBean {

    private String path;
    private ImageView view;

    public ImageAndViewBean(String path, ImageView view) {
        this.path = path;
        this.view = view;
    }

    public String getPath() {
        return path;
    }

    public ImageView getView() {
        return view;
    }

    public void setView(ImageView view) {
        this.view = view;
    }
}
