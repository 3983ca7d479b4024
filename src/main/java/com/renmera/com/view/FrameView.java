package com.renmera.com.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Crop frame laid over the photo: everything outside the centred window is dimmed. Type 1 (head
 * photo) has a square window, type 2 (background) a 3:4 one.
 */
public class FrameView extends View {

    public int type = 1;
    public Rect window = new Rect();
    public Path maskPath = new Path();
    public Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /**
     * The window, centred: 80% of the width wide, or 80% of the height high if that is less.
     */
    private Rect getCropWindow() {
        int w = getWidth() * 4 / 5;
        int h = type == 2 ? w * 4 / 3 : w;
        if (h > getHeight() * 4 / 5) {
            h = getHeight() * 4 / 5;
            w = type == 2 ? h * 3 / 4 : h;
        }
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        window.set(left, top, left + w, top + h);
        return window;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = getCropWindow();
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addRect(r.left, r.top, r.right, r.bottom, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawRect(r, borderPaint);
    }

    /**
     * The part of the image view (same place and size as this frame) that shows in the window.
     */
    public Bitmap getCroppedBitmap(ImageView imageView) {
        Bitmap full = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(full));
        Rect r = getCropWindow();
        return Bitmap.createBitmap(full, r.left, r.top, r.width(), r.height());
    }
}
