package com.cyberia.test;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;


import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's MediaStore for the older picker: the images under DCIM, numbered in name order.
 * DATA comes as the bytes a TEXT column gives to getBlob, with the closing NUL.
 */
public class Gallery extends ContentProvider {

    /** Registers the provider and writes count photos of one colour each; returns their paths. */
    public static List<String> photos(int count) throws IOException {
        Robolectric.setupContentProvider(Gallery.class, "media");
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Photos");
        dir.mkdirs();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(dir, "photo" + i + ".jpg");
            write(file, Color.HSVToColor(new float[]{60 * i, 1, 1}));
            paths.add(file.getPath());
        }
        return paths;
    }

    /** Writes a 40x30 JPEG of one colour, as the camera would. */
    public static void write(File file, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_display_name", "_data", "description"});
        for (int i = 0; i < files.size(); i++) {
            int id = sortOrder != null && sortOrder.endsWith("DESC") ? files.size() - 1 - i : i;
            File file = files.get(id);
            cursor.addRow(new Object[]{id + 1, file.getName(), (file.getPath() + "\0").getBytes(StandardCharsets.UTF_8), null});
        }
        return cursor;
    }

    private static void collect(File dir, List<File> files) {
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        Arrays.sort(list);
        for (File file : list) {
            if (file.isDirectory()) {
                collect(file, files);
            } else if (file.getName().endsWith(".jpg")) {
                files.add(file);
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
