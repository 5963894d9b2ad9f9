/*
 * Null-or-empty check for character sequences, and String.format bound to the default locale.
 */
package moon.android.util;

import java.util.Locale;

public class StringUtils {
	public static boolean isEmpty(CharSequence str) {		
			return (str == null) || (str.length() == 0);
	}
	
	public static String format(String format, Object... args) {
		return String.format(Locale.getDefault(), format, args);
	}
}
