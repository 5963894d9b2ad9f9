/*
 * Builds a device identifier from the IMID given by SystemInfoTool, Build.FINGERPRINT and
 * Build.SERIAL, using fixed defaults when any of them is empty. The result is the IMID, the
 * character '0', then the first 16 characters of the MD5 of the IMID, of the fingerprint and of
 * the serial, in that order. For the same device it therefore differs from the value
 * GetPhoneOnlyIDTool produces.
 */
package com.syravel.welifeshop.util;

import android.os.Build;
import android.text.TextUtils;

import com.syravel.welifeshop.domain.util.Md5Tool;

import moon.android.util.logging.Logger;

/**
 * 获取唯一码工具类
 */
public class GetPhoneOnlyIDTool_old {

    private static final String TAG_LOG = "GetPhoneOnlyIDTool";

    private static final String DefaultUniqueCode = "123456";
    private static final String DefaultHdSeqNo = "123456";
    private static final String DefaultIMID = "5201314";

    public static String getPhoneOnlyID(){


        String IMID = new SystemInfoTool().getIMID();
        String uniqueCode = Build.FINGERPRINT;
        String hdSeqNo = Build.SERIAL;
        if(TextUtils.isEmpty(IMID)){
            IMID = DefaultIMID;
        }
        if(TextUtils.isEmpty(uniqueCode)){
            uniqueCode = DefaultUniqueCode;
        }
        if(TextUtils.isEmpty(hdSeqNo)){
            hdSeqNo = DefaultHdSeqNo;
        }

        String oneEncryptionStr = oneEncryption( IMID, uniqueCode, hdSeqNo);

        Logger.debug(TAG_LOG, "imei:" +IMID + " uniqueCode:"+ uniqueCode + " hdSeqNo:"+hdSeqNo);
        String onlyID = secondEncryption( IMID, oneEncryptionStr);
        return onlyID;
    }



    private static String oneEncryption( String IMEI, String uniqueCode, String hdSeqNo){
        String IMEI1 = Md5Tool.md5(IMEI).substring(0,16);
        String uniqueCode1 = Md5Tool.md5(uniqueCode).substring(0,16);
        // Three 16-character prefixes make the hashed part 48 characters, so the ID is the IMID's
        // length plus 49 characters.
        String hdSeqNo1 = Md5Tool.md5(hdSeqNo).substring(0,16);
        String oneStr = IMEI1+uniqueCode1+hdSeqNo1;
        return oneStr;
    }


    private static String secondEncryption(String IMEI, String oneStr ){

        return IMEI+"0"+oneStr;
    }
}
