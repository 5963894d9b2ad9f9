// Stand-in for the zxing demo module's EncodingHandler: real QR encoding through com.google.zxing:core.
package com.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

public final class EncodingHandler {
    /** A black-on-white QR code of the text, widthAndHeight pixels square. */
    public static Bitmap createQRCode(String str, int widthAndHeight) throws WriterException {
        BitMatrix m = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "utf-8"));
        int w = m.getWidth(), h = m.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) pixels[y * w + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
