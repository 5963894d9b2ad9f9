/*
 * Holds the outcome of one API call: the parsed reply object, its code, an error and an optional
 * deserialized object. A response counts as successful only when its code equals kOkey. Every resp
 * accessor checks this first and returns null, rather than throwing, on failure or on a type
 * mismatch. The resp field is read from the stored reply on each call, so the same entity can be
 * read as an object, an array or a string.
 */
package com.syravel.welifeshop.data.core.net;

import android.text.TextUtils;

import com.syravel.welifeshop.data.core.exception.DefaultErrorBundle;

import moon.android.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponseEntity {
    public static final String kNameCode = "code";
    public static final String kNameCodeMessage = "msg";
    public static final String kNameResp = "resp";
    private final String LOG_TAG = "ApiResponseEntity";
    private final String kOkey = "01";

    private JSONObject response;
    private String respCode;
    /**
     * Set by RestApiManager's typed execute to the deserialized reply.
     */
    private Object obj;
    /**
     * Null until a failure is recorded.
     */
    private Throwable error;

    public String getRespCode() {
        return this.respCode;
    }

    public JSONObject getRespAsJSONObject() {
        if (this.isSuccess()) {
            try {
                return this.response.getJSONObject(kNameResp);
            } catch (JSONException ex) {
                Logger.warn(LOG_TAG, "JSONException:" + ex.toString());
            }
        } else {
            Logger.warn(LOG_TAG, "Api Response was not successed, respCode:" + this.respCode);
        }

        return null;
    }

    public JSONArray getRespAsJSONArray() {
        if (this.isSuccess()) {
            try {
                return this.response.getJSONArray(kNameResp);
            } catch (JSONException ex) {
                Logger.warn(LOG_TAG, "JSONException:" + ex.toString());
            }
        } else {
            Logger.warn(LOG_TAG, "Api Response was not successed, respCode:" + this.respCode);
        }

        return null;
    }

    /**
     * Unlike the object and array getters, this returns null on a non-success code without
     * logging.
     */
    public String getRespAsString() {
        String result = null;
        if (this.isSuccess()) {
            try {
                result = this.response.getString(kNameResp);
            } catch (JSONException ex) {
                Logger.warn(LOG_TAG, "JSONException:" + ex.toString());
            }
        }

        return result;
    }

    /**
     * Looks up a nested object inside resp. For example, name "user" with resp {"user":{...}}
     * returns that inner object. An empty name, a missing key, a non-object value or a failed
     * response gives null.
     */
    public JSONObject getJSONObjectFormResp(String name) {
        if (TextUtils.isEmpty(name)) {
            Logger.warn(LOG_TAG, "Argument should not been null!");
            return null;
        }
        JSONObject resp = getRespAsJSONObject();
        if (resp == null) {
            return null;
        }

        if (!resp.has(name)) {
            Logger.warn(LOG_TAG, "Name[%s] does not exist at resp!", name);
            return null;
        }

        JSONObject result = null;
        try {
            result = resp.getJSONObject(name);
        } catch (JSONException ex) {
            Logger.warn(LOG_TAG, "JSONException:" + ex.toString());
            result = null;
        }

        return result;
    }

    /**
     * Same lookup as getJSONObjectFormResp, but returns the field as a string.
     */
    public String getStringFormResp(String name) {
        if (TextUtils.isEmpty(name)) {
            Logger.warn(LOG_TAG, "Argument should not been null!");
            return null;
        }

        JSONObject resp = getRespAsJSONObject();
        if (resp == null) {
            return null;
        }

        if (!resp.has(name)) {
            Logger.warn(LOG_TAG, "Name[%s] does not exist at resp!", name);
            return null;
        }

        String result = null;
        try {
            result = resp.getString(name);
        } catch (JSONException ex) {
            Logger.warn(LOG_TAG, "JSONException:" + ex.toString());
            result = null;
        }

        return result;
    }

    public boolean isSuccess() {
        return kOkey.equals(this.respCode);
    }

    public void setRespCode(String newCode) {
        this.respCode = newCode;
    }

    /**
     * Stores the full reply; the getters extract the resp field from it.
     */
    public void setResonse(JSONObject respContent) {
        this.response = respContent;
    }

    /**
     * With no error set, which includes successful responses, this returns a fresh "Unknown error"
     * exception from DefaultErrorBundle, so callers never see null.
     */
    public Throwable getError() {
        return (this.error == null) ? new DefaultErrorBundle().getException() : this.error;
    }

    public void setError(Throwable ex) {
        this.error = ex;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
