/*
 * Builds a device identifier from the ID returned by SystemInfoTool.getIMID and from Build.SERIAL,
 * using fixed defaults when either is empty. The result is the ID, then the character '0', then
 * the first 16 characters of the MD5 of the ID and the first 16 of the MD5 of the serial.
 */
package com.syravel.welifeshop.util;

import android.os.Build;
import android.text.TextUtils;

import com.syravel.welifeshop.domain.util.Md5Tool;

import moon.android.util.logging.Logger;

public class GetPhoneOnlyIDTool {

    private static final String TAG_LOG = "GetPhoneOnlyIDTool";

    private static final String DefaultHdSeqNo = "123456";
    private static final String DefaultIMID = "5201314";

    public static String getPhoneOnlyID(){


        String IMID = new SystemInfoTool().getIMID();
        String hdSeqNo = Build.SERIAL;
        if(TextUtils.isEmpty(IMID)){
            IMID = DefaultIMID;
        }
        if(TextUtils.isEmpty(hdSeqNo)){
            hdSeqNo = DefaultHdSeqNo;
        }

        String oneEncryptionStr = oneEncryption( IMID, hdSeqNo);

        Logger.debug(TAG_LOG, "imei:" +IMID + " hdSeqNo:"+hdSeqNo);
        String onlyID = secondEncryption( IMID, oneEncryptionStr);
        return onlyID;
    }



    private static String oneEncryption( String IMEI, String hdSeqNo){
        // Each hashed half is cut to exactly 16 characters, so the returned ID is the IMID's
        // length plus 33 characters.
        String IMEI1 = Md5Tool.md5(IMEI).substring(0,16);
        String uniqueCode1 = Md5Tool.md5(hdSeqNo).substring(0,16);
        String oneStr = IMEI1+uniqueCode1;
        return oneStr;
    }


    private static String secondEncryption(String IMEI, String oneStr ){

        return IMEI+"0"+oneStr;
    }
}
