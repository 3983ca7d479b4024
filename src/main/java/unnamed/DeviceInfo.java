/*
 * Holds device and screen details, serialized with Gson under the keys named in its
 * @SerializedName annotations. Values are set field by field, through setters or the public fields
 * directly, and nothing here is computed or checked.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    /**
     * Each key repeats its field name, so the JSON keys stay fixed even if code shrinking renames
     * the fields.
     */
    @SerializedName("appStoreVersion")
    public int appStoreVersion;
    @SerializedName("elapseTime")
    public long elapseTime;
    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("dpi")
    public int dpi;
    @SerializedName("imei")
    public String imei;
    @SerializedName("orientation")
    public int orientation;
    @SerializedName("imsi")
    public String imsi;
    @SerializedName("ppi")
    public int ppi;
    @SerializedName("language")
    public String language;
    @SerializedName("screenHeight")
    public int screenHeight;
    @SerializedName("mac")
    public String mac;
    @SerializedName("screenWidth")
    public int screenWidth;
    @SerializedName("model")
    public String model;
    @SerializedName("net")
    public String net;
    @SerializedName("oaid")
    public String oaid;
    @SerializedName("os")
    public String os;
    @SerializedName("osVersion")
    public String osVersion;
    @SerializedName("systemV")
    public String systemV;
    @SerializedName("vendor")
    public String vendor;


    /**
     * Like every setter in this class, this stores the value as given. Strings may be null, and by
     * default Gson omits null fields while writing unset numeric fields as 0.
     */
    public void setAppStoreVersion(int appStoreVersion) {
        this.appStoreVersion = appStoreVersion;
    }

    public void setElapseTime(long elapseTime) {
        this.elapseTime = elapseTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setPpi(int ppi) {
        this.ppi = ppi;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSystemV(String systemV) {
        this.systemV = systemV;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
