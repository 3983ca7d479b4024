/*
 * Lays out children over a background bitmap scaled to the measured width. Width is the exact spec
 * or the bitmap width. Height is the exact spec or the bitmap height, scaled up when the view is
 * wider than the bitmap. In onLayout, child 0 fills the scaled background area. Each of children 1
 * to n takes a frame at the matching location, scaled by the same ratio. Child n+1 fills the
 * background area again. The first child after that is a text row centred at the top, and the rest
 * are centred near the bottom.
 */
package com.renmera.com.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.renmera.com.R;
import com.renmera.com.ui.bean.LocationBean;

import java.util.List;

public class DrawViewLayout extends ViewGroup {
    /**
     * Its pixel width is the base of the scale ratio used in layout.
     */
    public Bitmap bgBitmap;
    public List<LocationBean> locations;
    /**
     * Frame size in bitmap pixels; layout multiplies it by the ratio.
     */
    public int frameWidth, frameHeight;


    public DrawViewLayout(Context context) {
        super(context);
        initDefaults();
    }

    public DrawViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }


    public int dpToPx(float dp) {
        // Rounds to nearest; 103dp at density 3 gives 309.5, truncated to 309.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void initDefaults() {
        // 框的默认宽高
        frameWidth = 46;
        frameHeight = 46;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Keeps the file's pixel size, so location coordinates match the bitmap's own pixels.
        options.inScaled = false;
        bgBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.bg, options);
    }

    public final int measureHeight(int widthMeasureSpec, int heightMeasureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            int childCount = getChildCount();

            if (childCount > 0) {
                int height;

                // With a 1080 width and a 750x1000 bitmap the ratio is 1.44, giving height 1440;
                // when the view is no wider, the bitmap height is used unscaled.
                if (measureWidth(widthMeasureSpec) > bgBitmap.getWidth()) {
                    float rate = measureWidth(widthMeasureSpec) * 1.0f / bgBitmap.getWidth();
                    height = (int) (bgBitmap.getHeight() * rate);
                } else {
                    height = bgBitmap.getHeight();
                }

                // Under UNSPECIFIED the larger of the spec size and the computed height wins;
                // under AT_MOST the computed height is used as is.
                result = (specMode == MeasureSpec.UNSPECIFIED) ? Math.max(specSize, height) : height;
            } else {
                // With no children the view collapses to zero height.
                result = 0;
            }
        }
        return result;
    }

    public final int measureWidth(int widthMeasureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {

            int childCount = getChildCount();
            if (childCount > 0) {
                int width = bgBitmap.getWidth();
                // Same rule as the height: UNSPECIFIED takes the larger value, AT_MOST takes the
                // bitmap width.
                result = (specMode == MeasureSpec.UNSPECIFIED) ? Math.max(specSize, width) : width;
            } else {
                result = 0;
            }
        }

        return result;
    }


    public void setFrameSize(int w, int h) {
        frameWidth = w;
        frameHeight = h;
    }

    public Bitmap getBgBitmap() {
        return bgBitmap;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        // Leaves the bitmap untouched when there is nothing to place.
        if (childCount <= 0) return;

        // measuredWidth / 原始宽
        float rate = getMeasuredWidth() * 1.0f / bgBitmap.getWidth();

        // 是否第一个文字布局
        boolean firstAddTxt = true;

        // 循环布局子view本身
        for (int j = 0; j < childCount; j++) {
            View view = getChildAt(j);


            // With 3 locations, children 1 to 3 take frames and child 4 falls to the full-area
            // branch. With null locations, only child 0 does; with an empty list, child 1 also
            // does.
            if (j >= 1 && (locations == null || locations.size() + 1 != j)) {
                if (locations != null && locations.size() != 0 && locations.size() >= j) {
                    LocationBean location = locations.get(j - 1);
                    // A location's x and y are the frame's left and top offsets. With
                    // a measured width of 1080 and a 750-wide bitmap, rate is 1.44, so an offset
                    // of 100 lands at 144.
                    int left = (int) (location.getX() * rate + getPaddingLeft());
                    int top = (int) (location.getY() * rate + getPaddingTop());
                    view.layout(left, top, (int) (left + frameWidth * rate), (int) (top + frameHeight * rate));
                } else if (firstAddTxt) {
                    // First text row: 103dp wide, centred, 7dp below the top, 20dp tall.
                    int left = (getMeasuredWidth() - dpToPx(103f)) / 2;
                    int top = dpToPx(7f);
                    view.layout(left, top, left + dpToPx(103f), top + dpToPx(20f));
                    firstAddTxt = false;
                } else {
                    // Later text rows share one slot: 150dp wide, centred, 26dp above the bottom
                    // edge.
                    int left = (getMeasuredWidth() - dpToPx(150f)) / 2;
                    int top = getMeasuredHeight() - dpToPx(26f);

                    view.layout(left, top, left + dpToPx(150f), top + dpToPx(20f));
                }

            } else {
                int left = getPaddingLeft();
                int top = getPaddingTop();

                // The bottom is the scaled bitmap height below the top padding, minus the bottom
                // padding.
                view.layout(left, top, getMeasuredWidth() - getPaddingRight(), (int) (top + (bgBitmap.getHeight() / 1.0f * rate)) - getPaddingBottom());
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec also goes to measureHeight, so the height follows the chosen width.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(widthMeasureSpec, heightMeasureSpec));
    }

    public void setBgBitmap(Bitmap bgBitmap) {
        this.bgBitmap = bgBitmap;
        // Measured size depends on the bitmap, so a new layout pass is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setLocations(List<LocationBean> locations) {
        // No layout is requested here; the new positions apply on the next layout pass.
        this.locations = locations;
    }
}
