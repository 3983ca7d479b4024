/*
 * Static conversions to pixels using the context's display metrics and resources.
 */
package unnamed;

import android.content.Context;

/**
 * Converts sizes to pixels.
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 15dp at density 1.5 is 22.5, which gives 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDimenPixel(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
