package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: the plain placeholder ad
 * that the splash and banner stand-ins show, a coloured box with the word "AD" and, when a close
 * action is given, a close control tagged "ad_close" in its top right corner. No network.
 */
public class PlaceholderAdView extends FrameLayout {

    public PlaceholderAdView(Context context, View.OnClickListener onClick, View.OnClickListener onClose) {
        super(context);
        setBackgroundColor(0xFFFFD54F);
        setOnClickListener(onClick);
        TextView label = new TextView(context);
        label.setText("AD");
        label.setTextColor(Color.DKGRAY);
        label.setTextSize(24);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("×");
            close.setTextSize(20);
            close.setPadding(24, 8, 24, 8);
            close.setTag("ad_close");
            close.setOnClickListener(onClose);
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }
}
