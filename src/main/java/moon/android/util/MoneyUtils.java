/*
 * Checks and converts amount strings between a dotted form with two decimals, such as "20.00", and
 * forms without the dot; input the checks reject gives null.
 */
package moon.android.util;

import android.text.TextUtils;

public class MoneyUtils {

	/**
	 * 是否金额, 如20.00
	 */
	public static boolean isAmount(String amount) {
		// Fewer than 4 characters cannot hold a digit, the dot and two decimals.
		if (amount == null || amount.length() < 4) {
			return false;
		}

		if (!isStringDigitOrDot(amount)) {
			return false;
		}

		// The dot must sit third from the end: "20.00" has it at index 2, which is 5 - 3.
		return amount.indexOf(".") == amount.length() - 3;// 浮点数小数点第三位
	}

	/**
	 * 将字符串转为浮点数
	 * 
	 * @param str
	 * @return
	 * @throws NumberFormatException
	 */
	public static String toFloat(String str) {
		// 字符串必须都是数字
		if (TextUtils.isEmpty(str) || !TextUtils.isDigitsOnly(str)) {
			return null;
		}

		// Three leading zeros ensure at least two digits before the last two: "5" becomes "0005",
		// splits into "00" and "05", and gives "0.05", while "12345" gives "123.45".
		StringBuilder zeros = new StringBuilder("000");
		zeros.append(str);
		String amt = zeros.toString();
		String beforeDot = amt.substring(0, amt.length() - 2);
		String afterDot = amt.substring(amt.length() - 2);

		// Parsing the whole part strips the padding zeros.
		int right = Integer.parseInt(beforeDot);

		StringBuilder html = new StringBuilder();
		html.append(right);
		html.append(".");
		html.append(afterDot);
		return html.toString();
	}

	/**
	 * 浮点数转为字符串
	 * 
	 * @param str
	 *            金额
	 * @param bits
	 *            总位数, 不足补0
	 * @return String 为null时表示str不是金额
	 */
	public static String toString(String str, int bits) {
		StringBuilder html = null;
		if (!isAmount(str)) {
			return null;
		}

		// 实际位数
		int size = str.length();

		int dotIndex = str.indexOf('.');

		// 获取小数点前后数字
		String before = str.substring(0, dotIndex);
		String after = str.substring(dotIndex + 1, size);

		// 去除小数点后的数字
		StringBuilder buffer = new StringBuilder();
		buffer.append(before).append(after);

		html = new StringBuilder();
		String fstr = buffer.toString();
		if (bits <= 0) {
			// With no width the digits are parsed, so leading zeros go: "02.50" gives "250".
			html.append(Integer.parseInt(fstr));
		} else {
			// Pads so the result has bits digits: "20.00" with bits 12 gives eight zeros followed
			// by "2000".
			for (int i = 0; i < bits + 1 - size; i++) {
				html.append('0');
			}
			html.append(fstr);
		}

		return html.toString();
	}

	/**
	 * <p>
	 * 处理金额, 如把传入的11000 处理后返回的就是110.00
	 * </p>
	 */
	public static String formatAmount(String amount) {
		String result = null;

		if (!isStringDigitOrDot(amount)) {
			return null;
		}

		// 判断是否有小数点
		int index = amount.indexOf('.');
		// Without a dot the number is kept whole and ".00" is added, so "11000" gives "11000.00".
		if (index == -1) {
			String builder = "" + Integer.parseInt(amount);//去除可能存在的0
			result = builder + ".00";
		} else {
			String before = amount.substring(0, index);
			before = "" + Integer.parseInt(before);//去除可能存在的0

			String rightStr = amount.substring(index + 1);

			// More than two decimals are cut, not rounded, so "1.239" gives "1.23"; a single
			// decimal is padded, so "1.5" gives "1.50".
			if (TextUtils.isEmpty(rightStr)) {
				rightStr = "00";
			} else if (rightStr.length() == 1) {
				rightStr = rightStr + "0";
			} else if (rightStr.length() > 2) {
				rightStr = rightStr.substring(0, 2);
			}

			StringBuilder builder = new StringBuilder();
			builder.append(before).append(".").append(rightStr);

			result = builder.toString();
		}

		return result;
	}

	/**
	 * 判断字符串 是否全是数字 或者小数点(.)，小数点最多允许一个
	 * 
	 * @param str
	 *            待检测字符串
	 * @return true/false
	 */
	private static boolean isStringDigitOrDot(String str) {
		// Accepts digits and at most one dot; a second dot or any other character fails.
		if (TextUtils.isEmpty(str))
			return false;

		boolean b = false;
		for (int i = 0; i < str.length(); i++) {
			boolean isDigit = Character.isDigit(str.charAt(i));
			if (!isDigit) {
				if (b) {
					return false;
				}
				if (str.charAt(i) != '.') {
					return false;
				}
				b = true;
			}
		}

		return true;
	}
}
