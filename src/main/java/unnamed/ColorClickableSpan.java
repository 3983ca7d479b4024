package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in text: drawn in the given colour without underline, the listener runs on a tap.
 */
public class ColorClickableSpan extends ClickableSpan {

    public int color;
    public View.OnClickListener listener;

    public ColorClickableSpan(String color, View.OnClickListener listener) {
        this.color = Color.parseColor(color);
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
