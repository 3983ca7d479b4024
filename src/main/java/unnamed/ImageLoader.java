/*
 * Gives callers Glide requests in two ways. An instance fetches one RequestManager for a context
 * and hands back unfinished request builders for a path, a resource id or a file, which the caller
 * must finish itself. The static helpers instead fetch a manager on each call and finish the
 * request into a view or the cache in one step.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;

/**
 * The app's image loading, done by Glide: with(context).loadPath/loadResource/loadFile(..).into(view).
 */
public class ImageLoader {

    private final RequestManager requestManager;

    private ImageLoader(Context context) {
        requestManager = Glide.with(context);
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /**
     * Nothing loads until the caller ends the returned builder, for example with into(view).
     */
    public RequestBuilder<Drawable> loadPath(String path) {
        return requestManager.load(path);
    }

    public RequestBuilder<Drawable> loadResource(Integer resId) {
        return requestManager.load(resId);
    }

    public RequestBuilder<Drawable> loadFile(File file) {
        return requestManager.load(file);
    }

    /**
     * Decodes the image into Glide's caches ahead of its first show.
     */
    public static void preload(Context context, String path) {
        Glide.with(context).load(path).preload();
    }

    public static void load(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    public static void loadRounded(Context context, String path, ImageView imageView, int radius) {
        // RoundedCorners takes its radius in pixels and is applied to the decoded image before it
        // is shown.
        Glide.with(context).load(path).transform(new RoundedCorners(radius)).into(imageView);
    }
}
