package com.anythink.nativead.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: the material of the
 * placeholder native ad (a title, a description and one image url that
 * {@link ATNativeImageView} shows as a plain box). No network.
 */
public class ATNativeMaterial {

    private static final String MAIN_IMAGE_URL = "placeholder://ad/main-image";

    public String getTitle() {
        return "AD";
    }

    public String getDescriptionText() {
        return "Placeholder ad";
    }

    /**
     * The placeholder has no video or media view of its own.
     */
    public View getAdMediaView(Object... objects) {
        return null;
    }

    public String getMainImageUrl() {
        return MAIN_IMAGE_URL;
    }

    public List<String> getImageUrlList() {
        return Collections.singletonList(MAIN_IMAGE_URL);
    }
}
