package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The typeface of the template screen's action labels.
 */
public class TypefaceUtils {

    public static void apply(Context context, TextView textView) {
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
