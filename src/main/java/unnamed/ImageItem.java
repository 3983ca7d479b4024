package unnamed;

/**
 * One photo of a folder: its path and the day it was last changed.
 */
public class ImageItem {

    private final String path;
    private final String date;

    public ImageItem(String path, String date) {
        this.path = path;
        this.date = date;
    }

    public String getPath() {
        return path;
    }

    public String getDate() {
        return date;
    }
}
