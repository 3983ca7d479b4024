/*
 * Writes screenshots to the DCIM/Camera folder of external storage. One overload captures a view
 * through its drawing cache, and the other takes a ready bitmap, such as the one shotScrollView
 * renders from a ScrollView's children. Both build a file name from the current second, encode the
 * bitmap as PNG and broadcast a media-scan request for the file. They then return the shared
 * static file field, which each call overwrites.
 */
package com.cyberia.test.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import com.renmera.com.R;

import unnamed.ShareDialogs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveImageUtils {
    /**
     * Both overloads share this field, and it holds the last file chosen, or null once a write
     * failed (the failure is shown as a toast). When storage is not mounted, it is returned
     * unchanged, which is null before any save.
     */
    public static File file;

    /**
     * 以下是将包含有view的layout保存为图片
     * c: Activity
     * v: 需要截屏的view
     */
    public static File saveImage(Activity c, View v) {
        Bitmap.createBitmap(
                c.getWindow().getDecorView().getRootView().getWidth(),
                c.getWindow().getDecorView().getRootView().getHeight(),
                Bitmap.Config.ARGB_8888);
        // The drawing cache is enabled and built so getDrawingCache returns the view's current
        // rendering; the cache is left enabled after the call.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();

        // Names have one-second resolution, so two saves in the same second pick the same path;
        // the existing file then skips the exists branch and is overwritten by the stream.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String filePath = Environment.getExternalStorageDirectory()
                    + File.separator
                    + Environment.DIRECTORY_DCIM
                    + File.separator
                    + "Camera"
                    + File.separator
                    + sdf.format(new Date()) + ".jpg";
            file = new File(filePath);
            // This creates DCIM/Camera if it is absent. A failed createNewFile is only logged, and
            // opening the stream below then fails on its own, which returns null.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                // 立即刷新“相册”应用让其马上可以看到该图片
                Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                // The scan request carries a file Uri built from the new file, set as the intent's
                // data before it is broadcast through the activity.
                Uri localUri = Uri.fromFile(file);
                String filePath2 = file.getAbsolutePath();
                Log.e("lzm", file.getName() + "===" + filePath2);
                localIntent.setData(localUri);
                c.sendBroadcast(localIntent);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                file = null;
                Toast.makeText(c, R.string.save_failed, Toast.LENGTH_SHORT).show();
            }
        }
        return file;
    }

    public static File saveImage(Activity c, Bitmap bitmap) {
        // These are the same steps as the view overload, but the caller supplies the bitmap, for
        // example one from shotScrollView.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String filePath = Environment.getExternalStorageDirectory()
                    + File.separator
                    + Environment.DIRECTORY_DCIM
                    + File.separator
                    + "Camera"
                    + File.separator
                    + sdf.format(new Date()) + ".jpg";
            file = new File(filePath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                // 立即刷新“相册”应用让其马上可以看到该图片
                Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri localUri = Uri.fromFile(file);
                String filePath2 = file.getAbsolutePath();
                Log.e("lzm", file.getName() + "===" + filePath2);
                localIntent.setData(localUri);
                c.sendBroadcast(localIntent);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                file = null;
                Toast.makeText(c, R.string.save_failed, Toast.LENGTH_SHORT).show();
            }
        }
        // This runs on every path, including unmounted storage and a failed write, so it always
        // happens before the file or null reaches the caller.
        ShareDialogs.dismissLoadingDialog();
        return file;
    }

    public static Bitmap shotScrollView(ScrollView scrollView) {
        int height = 0;
        // The bitmap height is the sum of all child heights, so children 300 and 500 pixels high
        // give 800. With no children, or only unmeasured ones, the sum is 0, and
        // Bitmap.createBitmap rejects a zero size with an exception.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
            // 防止子布局没有背景色
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // RGB_565 has no alpha channel, which is why every child was given an opaque white
        // background above; that background change stays on the children after the call.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }
}
