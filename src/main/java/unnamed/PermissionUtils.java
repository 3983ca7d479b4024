package unnamed;

import android.content.pm.PackageManager;

/**
 * Permission request results.
 */
public class PermissionUtils {

    /**
     * True when every requested permission was granted.
     */
    public static boolean isGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }
}
