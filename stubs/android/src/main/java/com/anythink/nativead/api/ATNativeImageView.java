package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: an image of a native ad.
 * Nothing is downloaded: it shows a plain coloured box in place of the image at the url.
 */
public class ATNativeImageView extends ImageView {

    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
        setImageDrawable(new ColorDrawable(0xFFFFD54F));
        setMinimumHeight((int) (120 * getResources().getDisplayMetrics().density));
    }
}
