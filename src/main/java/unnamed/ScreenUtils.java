package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    private final Context context;

    public ScreenUtils(Context context) {
        this.context = context;
    }

    /**
     * "width" gives the screen width, any other key the height.
     */
    public int getScreenSize(String key) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return "width".equals(key) ? metrics.widthPixels : metrics.heightPixels;
    }
}
