package com.syravel.welifeshop.domain.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers. Dates as text are "yyyy-MM-dd"; months passed in and out follow the comment of
 * each method.
 */
public class DateTool {
	private static final String kDateFormat = "yyyy-MM-dd";
	private static final long kDayMillis = 24L * 60 * 60 * 1000;

	/**
	 * The current time as Unix seconds, the form the server's request times (reqTime) take.
	 */
	public static String getCurrentTime() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	public static Date getCurrentDataObj() {
		return new Date();
	}

	public static Date StringToDate(String date) throws ParseException {
		return new SimpleDateFormat(kDateFormat, Locale.getDefault()).parse(date);
	}

	public static String DateToString(Date date) {
		return new SimpleDateFormat(kDateFormat, Locale.getDefault()).format(date);
	}

	/**
	 * Formats a Unix time in seconds as "yyyy-MM-dd HH:mm:ss".
	 */
	public static String LongToStringSeconds(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(seconds * 1000));
	}

	/**
	 * Now moved by the given number of days; negative goes back.
	 */
	public static Date getDayByAgoOrAfter(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	/**
	 * Whole days from start to end, negative when end is before start.
	 */
	public static int daysBetween(Date start, Date end) {
		TimeZone zone = TimeZone.getDefault();
		long span = end.getTime() + zone.getOffset(end.getTime()) - start.getTime() - zone.getOffset(start.getTime());
		return (int) (span / kDayMillis);
	}

	public static int getYearByDate(Date date) {
		return get(date, Calendar.YEAR);
	}

	/**
	 * 0-based, as Calendar counts months (January is 0).
	 */
	public static int getMonthByDate(Date date) {
		return get(date, Calendar.MONTH);
	}

	public static int getDayByDate(Date date) {
		return get(date, Calendar.DAY_OF_MONTH);
	}

	/**
	 * Number of days in the month; month is 1-based (1 to 12).
	 */
	public static int getDaysByYearMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, 1);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	private static int get(Date date, int field) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(field);
	}
}
