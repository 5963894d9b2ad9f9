package com.syravel.welifeshop.beans;

import org.xutils.http.annotation.HttpResponse;

/**
 * The VoIP account answer (balance and user), read by xUtils through MyJsonParse: errorCode 2000
 * is success.
 */
@HttpResponse(parser = MyJsonParse.class)
public class UserBean {

    private int errorCode;
    private Json json;

    public int getErrorCode() {
        return errorCode;
    }

    public Json getJson() {
        return json;
    }

    public static class Json {
        private String money;
        private Info info;

        public String getMoney() {
            return money;
        }

        public Info getInfo() {
            return info;
        }
    }

    public static class Info {
        private String id;

        public String getId() {
            return id;
        }
    }
}
