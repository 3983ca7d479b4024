package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads pictures from the network and keeps the cropped ones under a key on external storage.
 */
public class BitmapUtils {

    /**
     * Downloads the picture on a worker thread and sends it to the handler as what=10
     * (obj null when it could not be loaded).
     */
    public static void loadBitmap(String url, Handler handler) {
        load(url, handler, 10);
    }

    static void load(String url, Handler handler, int what) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            handler.obtainMessage(what, bitmap).sendToTarget();
        }).start();
    }

    /**
     * Writes the bitmap as PNG to external storage + "/pintu/" + key + ".png", where UploadActivity
     * uploads it from.
     */
    public static void saveBitmap(Bitmap bitmap, String key) {
        new File(path(key)).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path(key))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The bitmap saved under the key, or null.
     */
    public static Bitmap getBitmap(String key) {
        return BitmapFactory.decodeFile(path(key));
    }

    private static String path(String key) {
        return Environment.getExternalStorageDirectory().getPath() + "/pintu/" + key + ".png";
    }
}
