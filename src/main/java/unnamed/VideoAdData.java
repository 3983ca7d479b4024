/*
 * Holds the video part of an ad, filled by Gson from JSON keys that match the field names and
 * Serializable so it can be passed as one object. When JSON omits autoLanding, prefetch or
 * clickAble, they keep false, because the explicit no-argument constructor runs their
 * initializers. Getters cover some fields; prefetch and clickAble are reached only through their
 * public fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 视频广告信息
 */
public class VideoAdData implements Serializable {

    @SerializedName("videoUrl")
    public String videoUrl;

    @SerializedName("videoDuration")
    public int videoDuration;

    @SerializedName("buttonText")
    public String buttonText;

    @SerializedName("coverUrls")
    public List<String> coverUrls;

    @SerializedName("autoLanding")
    public boolean autoLanding = false;

    @SerializedName("prefetch")
    public boolean prefetch = false;

    @SerializedName("clickAble")
    public boolean clickAble = false;

    @SerializedName("endHtml")
    public String endHtml;

    @SerializedName("endImgUrls")
    public List<String> endImgUrls;

    public VideoAdData() {
    }

    public String getButtonText() {
        return buttonText;
    }

    public List<String> getCoverUrls() {
        return coverUrls;
    }

    public String getEndHtml() {
        return endHtml;
    }

    public List<String> getEndImgUrls() {
        return endImgUrls;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isAutoLanding() {
        return autoLanding;
    }
}
