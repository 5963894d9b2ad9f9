/*
 * Encodes JSON into a shop login URL that carries it as a Base64 query value, reverses that
 * encoding, and draws any text as a QR Bitmap with zxing's EncodingHandler. getQrInfo and
 * getJsonStr are a pair: the first writes "?K=" before the payload, and the second reads from the
 * first '='.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness.common;

import android.graphics.Bitmap;

import com.syravel.welifeshop.external.tool.Base64Utils;
import com.zxing.encoding.EncodingHandler;

public class QrCombinedTool {

    private static String  Url = "http://www.shop.example/login/index.html"  ;


    private static String STR_Encode = "K" ;

    public static  String getJsonStr(String qrstr) throws Exception {
        // the Base64 payload follows the first '='
        String Encode = qrstr.substring(qrstr.indexOf("=") + 1) ;
        // When qrstr has no '=', indexOf returns -1 and the whole string is decoded. A null qrstr
        // throws to the caller.
        return Base64Utils.decryptBASE64(Encode) ;
    }

    public  static String getQrInfo(String jsonStr)  {

        String encodeStr =  Base64Utils.encode(jsonStr) ;

        StringBuffer sb = new StringBuffer();
        sb.append(Url);
        sb.append("?");
        sb.append(STR_Encode + "=");
        sb.append(encodeStr);

        return sb.toString();
    }

    public  static Bitmap createCode(String text,int image){

        Bitmap bitmap = null ;
        try {

            // Empty text returns null without encoding. Null text or an encoder failure is caught
            // below and also yields null.
            if(text.equals("")){
                return bitmap;
            }
            bitmap = EncodingHandler.createQRCode(text, image)   ;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return  bitmap ;
    }
}
