package com.syravel.welifeshop.beans;

import org.xutils.http.annotation.HttpResponse;

/**
 * The VoIP recharge answer, read by xUtils through MyJsonParse: errorCode 2000 is success, data
 * the message.
 */
@HttpResponse(parser = MyJsonParse.class)
public class RechargeBeans {

    private int errorCode;
    private String data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getData() {
        return data;
    }
}
