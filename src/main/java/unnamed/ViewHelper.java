package unnamed;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounded corners and shadow for a view.
 */
public class ViewHelper {

    /**
     * Clips the view to rounded corners of radius dp and raises it by elevation dp.
     */
    public static void applyRadiusAndElevation(Context context, View view, int radius, int elevation) {
        final float density = context.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius * density);
            }
        });
        view.setClipToOutline(true);
        view.setElevation(elevation * density);
    }
}
