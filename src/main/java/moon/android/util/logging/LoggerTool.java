/*
 * Package-private clock helper for the logging classes; it formats the current time with a
 * SimpleDateFormat pattern and the default locale.
 */
package moon.android.util.logging;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class LoggerTool {

    private static final String kTimestamp = "yyyyMMddHHmmss";
    private static final String kDateFormat = "yyyy-MM-dd HH:mm:ss";

    /**
     * 获取时间戳(yyyyMMddHHmmss)
     */
    public static String getTimestamp() {
        return get(kTimestamp);
    }

    /**
     * 获取时间字符串(默认格式：yyyy-MM-dd HH:mm:ss)
     */
    public static String getTimeString() {
        return get(kDateFormat);
    }

    /**
     * 
     * @param format  // 指定时间的格式
     * @return
     */
    public static String get(String format) {
        Date date = new Date();                             // // 创建Date对象
        // A new formatter per call means none is shared between caller threads and the async
        // logging thread.
        SimpleDateFormat formatter = new SimpleDateFormat(format,Locale.getDefault()); // 创建SimpleDateFormat对象
        return formatter.format(date);                        // 格式化时间，并返回
    }
}
