package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves composed pictures to the gallery (DCIM/Camera, registered with the media store).
 */
public class BitmapSaver {

    /**
     * Saves what the view shows to the gallery; null when the view has no size or the file can't be written.
     */
    public static Uri saveViewToUri(Activity activity, View view) {
        Bitmap bitmap = viewToBitmap(view);
        return bitmap == null ? null : saveBitmap(activity, bitmap);
    }

    /**
     * Draws the view on white; a scroll view gives its whole content, also the part scrolled out.
     * Null when there is nothing to draw.
     */
    public static Bitmap viewToBitmap(View view) {
        if ((view instanceof ScrollView || view instanceof NestedScrollView) && ((ViewGroup) view).getChildCount() > 0) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves to the gallery: DCIM/Camera/<yyyyMMddHHmmssSSS>.jpg, then the media scanner adds it.
     */
    public static Uri saveBitmap(Activity activity, Bitmap bitmap) {
        String name = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()) + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return Uri.fromFile(file);
    }

    /**
     * Downloads the picture on a worker thread and sends it to the handler as what=11.
     */
    public static void downloadBitmap(String url, Handler handler) {
        BitmapUtils.load(url, handler, 11);
    }
}
