package com.welvovio.mobius.api.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the mobius ad SDK's toolbar of its ad landing page, which no registry serves: a
 * close control and the page title in a row. Tapping the close control calls the click listener.
 */
public class MobiusAdToolBarView extends LinearLayout {

    public interface OnADToolbarClickListener {
        void onClick(View view);
    }

    public final TextView close;
    public final TextView title;

    public MobiusAdToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        close = new TextView(context);
        close.setText("×");
        close.setTextSize(20);
        close.setPadding(32, 0, 32, 0);
        addView(close);
        title = new TextView(context);
        title.setTextSize(17);
        title.setVisibility(GONE);
        addView(title);
    }

    public void setWebTitle(String text) {
        title.setText(text);
    }

    public void setTitleVisibility(int visibility) {
        title.setVisibility(visibility);
    }

    public void setOnADToolbarClickListener(OnADToolbarClickListener listener) {
        close.setOnClickListener(listener::onClick);
    }
}
