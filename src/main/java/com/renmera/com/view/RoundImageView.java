/*
 * Wraps the normal ImageView drawing in a clip: each draw builds a rounded rectangle the full size
 * of the view, so whatever ImageView paints loses its corners.
 */
package com.renmera.com.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is drawn with rounded corners of 10dp.
 */
@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {

    public Path path = new Path();
    public RectF rect = new RectF();
    public float radius;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is converted from dp to pixels once; at density 3 it is 30 pixels.
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip has to be set before super.onDraw, because a clip only limits drawing that
        // comes after it.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
