/*
 * Reads the system clock and returns it as a string in a given SimpleDateFormat pattern with the
 * default locale, or as whole seconds or days since the epoch.
 */
package moon.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateTimeUtils {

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
	 * @param format
	 *            // 指定时间的格式
	 * @return
	 */
	public static String get(String format) {
		// A new formatter is made on each call, so no instance is shared between threads.
		Date date = new Date(); // // 创建Date对象
		SimpleDateFormat formatter = new SimpleDateFormat(format,
				Locale.getDefault()); // 创建SimpleDateFormat对象
		return formatter.format(date); // 格式化时间，并返回
	}

	/**
	 * 获取当前秒数
	 */
	public static long getCurrentSeconds() {
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * 获取当前天数
	 */
	public static long getCurrentDays() {
		// Whole days are the seconds divided by 86400, rounded down.
		return TimeUnit.SECONDS.toDays(getCurrentSeconds());
	}
}
