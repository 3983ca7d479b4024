/*
 * Draws its drawable clipped to a circle. onDraw renders the drawable into an offscreen bitmap,
 * scaled so its shorter side fills the view width. It then masks that bitmap with a black circle
 * under DST_IN, which keeps only the pixels that lie under the opaque circle. The masked result is
 * held through a weak reference and reused on later draws. invalidate drops that result and
 * recycles the mask. onMeasure makes the view square, so the circle fits.
 */
package com.renmera.com.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

@SuppressLint("AppCompatCustomView")
public class CircleView extends ImageView {
    /**
     * DST_IN keeps the destination scaled by the source alpha, so the drawn circle acts as the
     * mask.
     */
    public Xfermode xfermode;
    public Paint paint;
    /**
     * Last masked result; the garbage collector may clear it, which simply triggers a re-render in
     * onDraw.
     */
    public WeakReference<Bitmap> cacheRef = null;
    /**
     * Circle mask reused between renders until invalidate recycles it.
     */
    public Bitmap cachedBitmap;

    public CircleView(Context context) {
        super(context);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        initPaint();
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        initPaint();
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        initPaint();
    }

    public void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // Centre and radius both use the width, which equals the height after onMeasure.
        canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, paint);
        return bitmap;
    }

    @Override
    public void invalidate() {
        // Clearing both caches makes the next onDraw rebuild the image from the current drawable.
        cacheRef = null;
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        super.invalidate();
    }


    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        Bitmap bitmap = (cacheRef == null) ? null : cacheRef.get();
        if (bitmap == null || bitmap.isRecycled()) {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                int dWidth = drawable.getIntrinsicWidth();
                int dHeight = drawable.getIntrinsicHeight();
                bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(bitmap);
                // 拉伸缩放
                float scale = (getWidth() * 1.0f) / Math.min(dWidth, dHeight);
                // Bounds start at the origin, so the overflow is cut on the right or bottom. For a
                // 200x100 drawable in a 300-wide view, scale is 3 and the bounds are 600x300, of
                // which the left 300x300 shows.
                drawable.setBounds(0, 0, (int) (scale * dWidth), (int) (scale * dHeight));
                drawable.draw(canvas1);

                if (cachedBitmap == null || cachedBitmap.isRecycled()) {
                    cachedBitmap = getBitmap();
                }
                // reset drops any earlier state before the transfer mode is set for the mask pass.
                paint.reset();
                paint.setFilterBitmap(false);
                paint.setXfermode(xfermode);
                canvas1.drawBitmap(cachedBitmap, 0, 0, paint);
                paint.setXfermode(null);
                // The screen canvas gets the bitmap only after masking; with a null drawable
                // nothing is drawn.
                canvas.drawBitmap(bitmap, 0, 0, null);
                cacheRef = new WeakReference<Bitmap>(bitmap);
            }
        } else if (bitmap != null) {
            paint.setXfermode(null);
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the smaller measured side for both dimensions.
        int min = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(min, min);
    }
}
