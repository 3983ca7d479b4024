package unnamed;

import android.util.Log;

/**
 * Stand-in for the adklein ad SDK's logger, which no registry serves: writes to the Android log.
 */
public class LogUtil {

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
