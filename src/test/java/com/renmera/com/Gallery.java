package com.renmera.com;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;

import androidx.exifinterface.media.ExifInterface;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's gallery in the tests: JPEGs written under DCIM, listed newest first by a MediaStore
 * "media" provider (path and folder name; the path column also read as a blob, NUL-ended, as the
 * platform's cursor gives it).
 */
public class Gallery extends ContentProvider {

    private static int made;

    public static File dcim() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    public static void register() {
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    /** A w x h photo at DCIM/folder/name: left half in left, right half in right; EXIF orientation if not 0. */
    public static File photo(String folder, String name, int w, int h, int left, int right, int orientation)
            throws IOException {
        return photo(new File(new File(dcim(), folder), name), w, h, left, right, orientation);
    }

    public static File photo(File file, int w, int h, int left, int right, int orientation) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(right);
        Paint paint = new Paint();
        paint.setColor(left);
        canvas.drawRect(0, 0, w / 2f, h, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        if (orientation != 0) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        file.setLastModified(1_600_000_000_000L + 1000L * ++made);
        return file;
    }

    public static File photo(String folder, String name, int color) throws IOException {
        return photo(folder, name, 60, 60, color, color, 0);
    }

    /** True when the colour's strongest channel is that of expected (JPEG shifts values a little). */
    public static boolean near(int actual, int expected) {
        return Math.abs(Color.red(actual) - Color.red(expected)) < 60
                && Math.abs(Color.green(actual) - Color.green(expected)) < 60
                && Math.abs(Color.blue(actual) - Color.blue(expected)) < 60;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<File> files = new ArrayList<>();
        collect(dcim(), files);
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "bucket_display_name"}) {
            @Override
            public byte[] getBlob(int column) {
                return (getString(column) + "\0").getBytes(StandardCharsets.UTF_8);
            }
        };
        for (File file : files) {
            cursor.addRow(new Object[]{file.getPath(), file.getParentFile().getName()});
        }
        return cursor;
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            if (children[i].isDirectory()) {
                collect(children[i], files);
            } else if (children[i].getName().endsWith(".jpg")) {
                files.add(children[i]);
            }
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
