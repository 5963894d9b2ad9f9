/*
 * Reads the device call log through the content resolver and returns one CallInfo per call, newest
 * first. Each CallInfo holds the cached contact name, the number and the call time formatted as
 * yyyy-MM-dd HH:mm:ss.
 */
package com.syravel.welifeshop.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import com.syravel.welifeshop.beans.CallInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 获取通话记录信息
 */
public class ContactsUtils {
	/**
	 * 获取到通话记录信息
	 * 
	 * @param context
	 *            上下文
	 * @return 通话记录信息集合
	 */
	public static List<CallInfo> getCallLog(Context context) {
		List<CallInfo> infos = new ArrayList<CallInfo>();
		ContentResolver resolver = context.getContentResolver();
		// Sorting by DATE descending puts the most recent call at index 0 of the returned list.
		Cursor cs = resolver.query(CallLog.Calls.CONTENT_URI, new String[] {
				CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER,
				CallLog.Calls.DATE }, null, null, CallLog.Calls.DATE + " DESC");

		while (cs.moveToNext()) {
			String name = cs.getString(cs
					.getColumnIndex(CallLog.Calls.CACHED_NAME));
			String number = cs.getString(cs
					.getColumnIndex(CallLog.Calls.NUMBER));
			// DATE is milliseconds since the epoch; SimpleDateFormat renders it in the device's
			// default time zone.
			long date = cs.getLong(cs.getColumnIndex(CallLog.Calls.DATE));
			SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String time1 = sfd.format(new Date(date));
			SimpleDateFormat sfd2 = new SimpleDateFormat("HH:mm");
			String time2 = sfd2.format(new Date(date));

			infos.add(new CallInfo(name, number, time1));
		}
		// The cursor is closed after the last row has been read, before the list is returned.
		cs.close();
		return infos;
	}
}
