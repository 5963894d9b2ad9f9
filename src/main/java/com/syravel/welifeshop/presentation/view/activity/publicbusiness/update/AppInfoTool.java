/*
 * Both getters look up this app's own package with no flags, and fall back to an empty name or to
 * code 0 when the lookup fails.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version name and code, read from PackageManager.
 */
public class AppInfoTool {

	public static String getVersion(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? "" : info.versionName;
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		// A code of 0 from a failed lookup cannot be told apart from a real version code of 0.
		return info == null ? 0 : info.versionCode;
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// Turns a failed lookup into null, which the getters check before reading any field.
			return null;
		}
	}
}
