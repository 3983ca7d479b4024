package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a dragged view inside its container.
 */
public class ViewDragUtils {

    /**
     * Moves the view back inside the container where it sticks out (a view larger than the
     * container keeps its left and top edges inside).
     */
    public static void adjustBounds(ViewGroup container, View view) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        container.offsetDescendantRectToMyCoords(view, rect);
        int dx = Math.max(-rect.left, Math.min(0, container.getWidth() - rect.right));
        int dy = Math.max(-rect.top, Math.min(0, container.getHeight() - rect.bottom));
        view.offsetLeftAndRight(dx);
        view.offsetTopAndBottom(dy);
    }
}
