/*
 * Reads and writes one private SharedPreferences file named pintu. The getters fall back to an
 * empty string, 0 or false when a key is missing. The writers all go through put, which picks the
 * typed setter and saves with apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: login state, profile name and avatar, consent and switches.
 */
public class PrefsUtils {

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("pintu", Context.MODE_PRIVATE);
    }

    public static String getString(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    /**
     * 0 when the key is absent.
     */
    public static int getInt(String key, Context context) {
        return prefs(context).getInt(key, 0);
    }

    public static boolean getBoolean(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }

    /**
     * Stores by the value's type: Integer, Boolean or String.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Any value that is neither Integer nor Boolean is cast to String, so another type such as
        // Long throws. A null value removes the key, as putString does with null.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after already sees the new value.
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        put(context, key, value);
    }

    public static void clear(Context context) {
        // Removes every key in the pintu file.
        prefs(context).edit().clear().apply();
    }
}
