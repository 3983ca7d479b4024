package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK, which no registry serves: gives the share platform of a name.
 */
public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
