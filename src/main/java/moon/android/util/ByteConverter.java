/*
 * Converts between byte arrays and strings of hexadecimal characters, two characters per byte with
 * the high nibble first. The range overloads take a half-open range [begin, end) and return null
 * rather than throwing when the input is null or empty or the range is empty or out of bounds. The
 * shorter overloads check their input and delegate to them.
 */
package moon.android.util;

public class ByteConverter {
	/**
	 * 将BCD字节数组以16进制表示后转换为ASCII码字符串
	 * 
	 * @param bytes
	 *            BCD码字节数组
	 * @return 对应的ASCII码字符串
	 */
	public static String bcdToAscii(byte[] bytes) {
		if (bytes == null || bytes.length == 0) {
			return null;
		}

		return bcdToAscii(bytes, 0, bytes.length);
	}

	/**
	 * 将BCD字节数组以16进制表示后转换为ASCII码字符串
	 * 
	 * @param bytes
	 *            BCD码字节数组
	 * @param begin
	 *            开始转换的位置
	 * @param end
	 *            转换结束位置的下一个位置
	 * @return 对应的ASCII码字符串
	 */
	public static String bcdToAscii(byte[] bytes, int begin, int end) {
		if (bytes == null || bytes.length == 0 || begin >= end
				|| begin >= bytes.length || end > bytes.length) {
			return null;
		}

		// Each byte yields two characters, so 3 bytes give a 6-character string; 0x3A becomes
		// "3A".
		char[] ascii = new char[(end - begin) * 2];
		for (int i = begin; i < end; i++) {
			// The mask after the shift keeps the value in 0..15, so nibbles above 9 map to
			// 'A'..'F'.
			int c = (bytes[i] & 0xF0) >> 4;
			c &= 0x0f;
			ascii[(i - begin) * 2] = (c > 9) ? (char) (c + 'A' - 10)
					: (char) (c + '0');
			c = (bytes[i] & 0x0F);
			ascii[(i - begin) * 2 + 1] = (c > 9) ? (char) (c + 'A' - 10)
					: (char) (c + '0');
		}
		return new String(ascii);
	}

	/**
	 * ASCII码字符串转换为BCD字节数组
	 * 
	 * @param str
	 *            ASCII码字符串
	 * @return BCD字节数组
	 */
	public static byte[] asciiToBcd(String str) {
		if (str == null || str.isEmpty())
			return null;
		return asciiToBcd(str, 0, str.length());
	}

	/**
	 * ASCII码字符串转换为BCD字节数组
	 * 
	 * @param str
	 *            ASCII码字符串
	 * @param begin
	 *            开始转换的位置
	 * @return BCD字节数组
	 */
	public static byte[] asciiToBcd(String str, int begin) {
		if (str == null || str.isEmpty() || begin >= str.length())
			return null;
		return asciiToBcd(str, begin, str.length());
	}

	/**
	 * ASCII码字符串转换为BCD字节数组
	 * 
	 * @param str
	 *            ASCII码字符串
	 * @param begin
	 *            开始转换的位置
	 * @param end
	 *            转换结束位置的下一个位置
	 * @return BCD字节数组
	 */
	public static byte[] asciiToBcd(String str, int begin, int end) {
		if (str == null || str.isEmpty() || begin >= end || begin >= str.length() || end > str.length())
			return null;

		// Two characters make one byte, and with an odd count the floor drops the last character,
		// so "12345" gives {0x12, 0x34}.
		int length = (end - begin) / 2;
		if (0 == length) {
			return null;
		}
		byte[] bcd = new byte[length];
		for (int i = 0; i < length; i++) {
			// begin serves as the read cursor: the high nibble is read first and shifted left by
			// 4.
			bcd[i] = asciiToBcd(str.charAt(begin++));
			bcd[i] = (byte) ((bcd[i] << 4) + ((begin >= end) ? 0 : asciiToBcd(str.charAt(begin++))));
		}
		return bcd;
	}

	/**
	 * Maps one hex character, upper or lower case, to its value 0..15; any other character gives
	 * 0.
	 */
	private static byte asciiToBcd(char c) {
		byte bcd = 0;
		if (c >= '0' && c <= '9') {
			bcd = (byte) (c - '0');
		}

		if (c >= 'A' && c <= 'F') {
			bcd = (byte) (c - 'A' + 10);
		}

		if (c >= 'a' && c <= 'f') {
			bcd = (byte) (c - 'a' + 10);
		}

		return bcd;
	}
}
