package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Times from the server, in the pattern yyyy-MM-dd HH:mm:ss.
 */
public class TimeUtils {

    /**
     * How long before now the time was: 刚刚, N分钟前, N小时前, N天前, or its date after 30 days.
     */
    public static String getRelativeTime(String time, String now) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            long minutes = (format.parse(now).getTime() - format.parse(time).getTime()) / 60000;
            if (minutes < 1) {
                return "刚刚";
            } else if (minutes < 60) {
                return minutes + "分钟前";
            } else if (minutes < 24 * 60) {
                return minutes / 60 + "小时前";
            } else if (minutes < 30 * 24 * 60) {
                return minutes / (24 * 60) + "天前";
            }
            return time.substring(0, 10);
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }
}
