package unnamed;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Shares a page of the WeChat mini-program to a WeChat friend, through ShareSDK.
 */
public class WechatShareHelper {

    /**
     * @param page  the mini-program page path with its query, e.g. "photo/photo?unionKey=..."
     * @param title the title of the share card
     */
    public static void share(Context context, String page, String title) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WXMINIPROGRAM);
        params.setTitle(title);
        params.setWxPath(page);
        ShareSDK.getPlatform(Wechat.NAME).share(params);
    }
}
