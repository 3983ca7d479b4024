/*
 * Static string helpers: exact array membership, a null-or-empty check and UTF-8 encoding.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class StringUtils {

    /**
     * 判断包含字符串
     */
    public static boolean containsString(String v, String[] arrs) {
        // Linear scan calling equals on each element, so a null v gives false, but a null element
        // reached before a match throws.
        for (int i = 0; i < arrs.length; i++) {
            if (arrs[i].equals(v)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(String str) {
        return str == null || "".equals(str);
    }

    public static byte[] toUtf8Bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
