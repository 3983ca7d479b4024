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
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The host's gallery in the tests: JPEGs written under DCIM, listed by a MediaStore "media" provider
 * (id in the order they were made, name, path, folder name; newest first for a descending sort; the
 * path column also read as a blob, NUL-ended, as the platform's cursor gives it). An inserted image n
 * is the file DCIM/IMG_n.jpg at content://media/external/images/media/n.
 */
public class Gallery extends ContentProvider {

    private static int made;
    private final List<File> inserted = new ArrayList<>();

    public static File dcim() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    public static Gallery register() {
        return Robolectric.setupContentProvider(Gallery.class, "media");
    }

    /** Registers the gallery and writes count 40x30 photos of distinct colours to DCIM/Photos. */
    public static List<String> photos(int count) throws IOException {
        register();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int color = Color.HSVToColor(new float[]{60 * i, 1, 1});
            paths.add(photo("Photos", "photo" + i + ".jpg", 40, 30, color, color, 0).getPath());
        }
        return paths;
    }

    /** A photo in the gallery, drawn in one colour, as the gallery app would hand it over. */
    public Uri add(int color) throws IOException {
        Uri uri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        photo(file(uri), 40, 40, color, color, 0);
        return uri;
    }

    public File file(Uri uri) {
        return inserted.get(Integer.parseInt(uri.getLastPathSegment()));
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
        if (uri.getLastPathSegment().matches("\\d+")) {
            files.add(file(uri));
        } else {
            collect(dcim(), files);
            files.sort(Comparator.comparing(File::lastModified).thenComparing(File::getName));
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "_id", "_display_name", "bucket_display_name", "description"}) {
            @Override
            public byte[] getBlob(int column) {
                return (getString(column) + "\0").getBytes(StandardCharsets.UTF_8);
            }
        };
        boolean newestFirst = sortOrder != null && sortOrder.endsWith("DESC");
        for (int i = 0; i < files.size(); i++) {
            int id = newestFirst ? files.size() - 1 - i : i;
            File file = files.get(id);
            cursor.addRow(new Object[]{file.getPath(), id + 1, file.getName(), file.getParentFile().getName(), null});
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
        dcim().mkdirs();
        inserted.add(new File(dcim(), "IMG_" + inserted.size() + ".jpg"));
        return Uri.parse("content://media/external/images/media/" + (inserted.size() - 1));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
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
