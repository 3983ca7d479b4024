package cn.sharesdk.wechat.moments;

/**
 * Stand-in for ShareSDK, which no registry serves: the name of the WechatMoments platform for
 * {@link cn.sharesdk.framework.ShareSDK#getPlatform}.
 */
public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
