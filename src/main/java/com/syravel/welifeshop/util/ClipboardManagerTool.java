package com.syravel.welifeshop.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.syravel.welifeshop.ThisApplication;

/**
 * 复制、粘贴 使用类
 * 
 * 
 */
public class ClipboardManagerTool {
	// 一、复制................................................................
	/**
	 * @param data
	 *            要存放在剪切板中的数据
	 * @param label
	 *            标签
	 */
	private static void clipboard(String data, String label) {
		// Uses the application context, so this works without an Activity.
		ClipboardManager cmb = (ClipboardManager) ThisApplication
				.getInstance().getContextObject()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The label only describes the clip. Data is always stored as plain text.
		cmb.setPrimaryClip(ClipData.newPlainText(label, data));
	}

	/**
	 * 复制纯文本
	 */
	public static void clipboardFromText(String data) {
		clipboard(data, "text");
	}

	public static void clipboardFromURI(String data) {
		clipboard(data, "uri");
	}

	public static void clipboardFromIntent(String data) {
		clipboard(data, "intent");
	}

	// 二、粘贴................................................................
	/**
	 * 返回 系统剪切板中的数据
	 * 
	 * 
	 */
	public static String getClipboardData() {
		ClipboardManager cmb = (ClipboardManager) ThisApplication
				.getInstance().getContextObject()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Reads only the first item. An empty clipboard, or an item with no text, yields an
		// empty string.
		ClipData clip = cmb.getPrimaryClip();
		if (clip == null || clip.getItemCount() == 0
				|| clip.getItemAt(0).getText() == null) {
			return "";
		}
		return clip.getItemAt(0).getText().toString();
	}
}
