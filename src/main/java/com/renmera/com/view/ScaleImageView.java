/*
 * Moves and zooms the picture by changing its image matrix from touch events, and can clip drawing
 * to a four-cornered shape made from four pixel sizes. At the start of each gesture the current
 * matrix is copied into savedMatrix. Each move rebuilds the matrix from that copy, so distances
 * and scale factors are measured from the gesture's start and do not add up event by event.
 * setCropShape fills the crop fields and onDraw reads them.
 */
package com.renmera.com.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Collage cell: the photo can be dragged with one finger and pinch-zoomed with two, and the cell
 * can be cut to a slanted shape.
 */
@SuppressLint("AppCompatCustomView")
public class ScaleImageView extends ImageView {

    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    // 0: none, 1: drag, 2: zoom
    public int mode = 0;
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    public float oldDist = 1f;

    public boolean crop;
    public boolean cropFromLeft;
    public int cropTop, cropBottom, cropLeft, cropRight;
    public Path cropPath = new Path();

    public ScaleImageView(Context context) {
        super(context);
        // MATRIX scale type is needed for setImageMatrix to change how the picture is drawn.
        setScaleType(ScaleType.MATRIX);
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
        invalidate();
    }

    /**
     * Cuts the cell to the four-sided shape whose top and bottom edges are top and bottom wide and
     * whose left and right edges are left and right high (dimen ids). It leans on the cell's left
     * edge when fromLeft, else on its right edge. The shape code names the template piece.
     */
    public void setCropShape(int top, int bottom, int left, int right, boolean fromLeft, int shape, boolean enable) {
        // The four dimen ids are turned into whole pixels here, so onDraw works only with pixel
        // values.
        cropTop = getResources().getDimensionPixelSize(top);
        cropBottom = getResources().getDimensionPixelSize(bottom);
        cropLeft = getResources().getDimensionPixelSize(left);
        cropRight = getResources().getDimensionPixelSize(right);
        cropFromLeft = fromLeft;
        setCrop(enable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (crop) {
            int w = getWidth();
            cropPath.reset();
            // Corners in order are (0,0), (cropTop,0), (cropBottom,cropRight) and (0,cropLeft);
            // with 100, 60, 200 and 150 that gives (0,0), (100,0), (60,200) and (0,150).
            if (cropFromLeft) {
                cropPath.moveTo(0, 0);
                cropPath.lineTo(cropTop, 0);
                cropPath.lineTo(cropBottom, cropRight);
                cropPath.lineTo(0, cropLeft);
            } else {
                // The same shape mirrored onto the right edge, with x measured back from the width
                // w.
                cropPath.moveTo(w - cropTop, 0);
                cropPath.lineTo(w, 0);
                cropPath.lineTo(w, cropRight);
                cropPath.lineTo(w - cropBottom, cropLeft);
            }
            cropPath.close();
            canvas.clipPath(cropPath);
        }
        super.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The gesture starts from the matrix in use, so a new drag carries on from where
                // the last gesture left the picture.
                matrix.set(getImageMatrix());
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                mode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Zoom starts only when the fingers are more than 10 pixels apart, which keeps a
                // tiny starting distance out of the scale ratio below.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    // The pivot is the midpoint of the first two fingers when the second one
                    // lands, and it stays fixed for the whole pinch.
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = 2;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Lifting any finger ends the gesture, and later moves leave the matrix as it is
                // until the next ACTION_DOWN.
                mode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (mode == 2) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // The scale is relative to the starting spread: fingers 200 pixels apart
                        // that move to 300 give 1.5.
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                setImageMatrix(matrix);
                break;
        }
        // Every event is consumed, so the moves and ups that follow are still delivered to this
        // view.
        return true;
    }

    /**
     * The straight-line distance between pointers 0 and 1. It is only called while at least two
     * pointers are down.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
