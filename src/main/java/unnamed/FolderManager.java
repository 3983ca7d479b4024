/*
 * Reads image paths from MediaStore on a worker thread, newest modified first, and groups them by
 * parent directory into ImageGroup objects. It keeps the result in one shared instance before
 * passing it to the callback on the main thread. getFolders returns only what the last finished
 * load stored, so it is null until the first callback has run.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the gallery's photos from MediaStore and groups them by folder.
 */
public class FolderManager {

    public interface LoadCallback {
        void onLoaded(List<ImageGroup> folders);
    }

    /**
     * One instance created eagerly and shared by every caller.
     */
    private static final FolderManager INSTANCE = new FolderManager();

    /**
     * The folders of the last load; null before the first one ends.
     */
    private List<ImageGroup> folders;

    public static FolderManager getInstance() {
        return INSTANCE;
    }

    public List<ImageGroup> getFolders() {
        return folders;
    }

    /**
     * Queries MediaStore on a worker thread and answers on the main thread.
     */
    public void loadFolders(final Activity activity, final LoadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageGroup> result = queryFolders(activity);
                // The result is stored and delivered on the UI thread, so main-thread code calling
                // getFolders sees a complete list, never one still being built.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        folders = result;
                        callback.onLoaded(result);
                    }
                });
            }
        }).start();
    }

    private static List<ImageGroup> queryFolders(Activity activity) {
        // LinkedHashMap keeps folders in the order their first photo appears, so the folder
        // holding the most recently modified photo comes first.
        Map<String, ImageGroup> groups = new LinkedHashMap<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                File file = new File(cursor.getString(0));
                // Files that are empty or missing report length 0 and are skipped.
                if (file.length() > 0) {
                    String date = format.format(new Date(file.lastModified()));
                    ImageGroup group = groups.get(file.getParent());
                    if (group == null) {
                        // Because the rows come newest first, the group's date is the date of that
                        // folder's newest photo.
                        group = new ImageGroup(date);
                        groups.put(file.getParent(), group);
                    }
                    group.getImages().add(new ImageItem(file.getPath(), date));
                }
            }
            // The cursor is closed only after every row has been read.
            cursor.close();
        }
        return new ArrayList<>(groups.values());
    }
}
