package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of one folder, newest first; its date is that of the newest photo.
 */
public class ImageGroup {

    private final String date;
    private final List<ImageItem> images = new ArrayList<>();

    public ImageGroup(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public List<ImageItem> getImages() {
        return images;
    }
}
