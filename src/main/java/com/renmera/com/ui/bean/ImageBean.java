package com.renmera.com.ui.bean;

import java.io.File;

/**
 * One photo of the picker grid and whether it is chosen.
 */
public class ImageBean {

    private File file;
    private boolean choose;

    public ImageBean(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
