package cn.sharesdk.tencent.qq;

/**
 * Stand-in for ShareSDK, which no registry serves: the name of the QQ platform for
 * {@link cn.sharesdk.framework.ShareSDK#getPlatform}.
 */
public class QQ {

    public static final String NAME = "QQ";
}
