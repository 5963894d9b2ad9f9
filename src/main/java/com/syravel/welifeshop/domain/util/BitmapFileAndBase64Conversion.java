package com.syravel.welifeshop.domain.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Base64 text (no line breaks) of bitmaps, files and strings, for uploads and password encoding.
 */
public class BitmapFileAndBase64Conversion {
	/**
	 * The bitmap as a JPEG at quality 100.
	 */
	public static String bitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	/**
	 * The UTF-8 bytes of the text.
	 */
	public static String StringencodeBase64(String text) {
		return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
	}

	public static class Base64Encoder {
		/**
		 * The whole content of the file.
		 */
		public static String encode(File file) throws IOException {
			InputStream in = new FileInputStream(file);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
				return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
			} finally {
				in.close();
			}
		}
	}
}
