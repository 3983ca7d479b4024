/*
 * Draws a 270 degree arc whose start angle follows the drawable's level, so a host that changes
 * the level from 0 to 10000 turns the arc; each level change triggers a redraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Spinner of the loading dialog: a three-quarter arc that the ProgressBar turns through its level.
 */
public class LoadingDrawable extends Drawable {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6);
        paint.setColor(0xFFFAD505);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        // Insetting by the stroke width keeps the half of the stroke that lies outside the arc's
        // path within the bounds, so it is not clipped.
        rect.inset(paint.getStrokeWidth(), paint.getStrokeWidth());
        // The level maps to the start angle, with 10000 being a full turn; for example, level 2500
        // starts the arc at 90 degrees.
        canvas.drawArc(rect, getLevel() * 360f / 10000, 270, false, paint);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returning true tells Drawable that the look changed with the level.
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
