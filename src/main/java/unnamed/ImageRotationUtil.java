package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;

/**
 * EXIF rotation of photos and the starting matrix that fits a photo into its cell.
 */
public class ImageRotationUtil {

    /**
     * The EXIF rotation of the photo: 0, 90, 180 or 270.
     */
    public static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Turns the bitmap by the degree; a null bitmap gives null.
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Sizes the view to width x height and sets a centred matrix that fills that cell with the
     * bitmap (the view needs ScaleType.MATRIX); a broken photo (null) leaves the cell empty.
     */
    public static void fitToView(ImageView imageView, Bitmap bitmap, int width, int height) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
        if (bitmap != null) {
            imageView.setImageMatrix(fitMatrix(bitmap, width, height));
        }
    }

    /**
     * The same fill of a width x height cell, moved by the cell's offset inside the view.
     */
    public static void setMatrixTransform(ImageView imageView, Bitmap bitmap, int width, int height,
                                          float offsetX, float offsetY) {
        Matrix matrix = fitMatrix(bitmap, width, height);
        matrix.postTranslate(offsetX, offsetY);
        imageView.setImageMatrix(matrix);
    }

    private static Matrix fitMatrix(Bitmap bitmap, int width, int height) {
        float scale = Math.max(width * 1f / bitmap.getWidth(), height * 1f / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2, (height - bitmap.getHeight() * scale) / 2);
        return matrix;
    }
}
