package com.renmera.com.ui.bean;

import java.io.File;

/**
 * A photo file with the template drawable shown over it.
 */
public class ImagePreviewBean {

    private int image;
    private File file;

    public int getImage() {
        return image;
    }

    public File getFile() {
        return file;
    }
}
