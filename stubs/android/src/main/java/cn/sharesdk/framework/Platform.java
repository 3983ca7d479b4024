package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Stand-in for ShareSDK, which no registry serves: a share platform (WeChat, Moments, QQ, Weibo).
 * Nothing goes to the network: share keeps what is shared under the app's files, as
 * files/shared/&lt;platform&gt;-&lt;n&gt;.png for an image (given or read from its path) or .txt for text, and answers the
 * listener on the main looper. MobSDK.init must have given the context.
 */
public class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WXMINIPROGRAM = 11;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        Throwable error = null;
        File dir = new File(MobSDK.getContext().getFilesDir(), "shared");
        dir.mkdirs();
        String[] names = dir.list();
        String base = name + "-" + (names == null ? 1 : names.length + 1);
        try {
            if (params.shareType == SHARE_IMAGE) {
                try (OutputStream out = new FileOutputStream(new File(dir, base + ".png"))) {
                    Bitmap image = params.imageData != null ? params.imageData : BitmapFactory.decodeFile(params.imagePath);
                    image.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } else {
                String text = params.title + "\n" + params.wxPath + "\n";
                try (OutputStream out = new FileOutputStream(new File(dir, base + ".txt"))) {
                    out.write(text.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            error = e;
        }
        if (listener != null) {
            Throwable result = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result == null) {
                    listener.onComplete(this, ACTION_SHARE, new HashMap<>());
                } else {
                    listener.onError(this, ACTION_SHARE, result);
                }
            });
        }
    }

    /**
     * What is shared.
     */
    public static class ShareParams {

        private int shareType;
        private Bitmap imageData;
        private String imagePath;
        private String title;
        private String wxPath;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }
    }
}
