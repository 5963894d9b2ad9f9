/*
 * Runs one API call. The caller's URL carries a two-character token mode prefix that decides
 * whether the stored token is added. Device parameters are then appended, the request is posted,
 * and the JSON reply is turned into an ApiResponseEntity. Failures, from a malformed URL to an I/O
 * error or bad JSON, are reported by returning an entity with its error set rather than by
 * throwing.
 */
package com.syravel.welifeshop.data.core.net;

import android.text.TextUtils;
import android.util.Log;

import com.syravel.welifeshop.data.core.exception.RestApiException;
import com.syravel.welifeshop.data.util.HttpClient;

import java.io.IOException;

import moon.android.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiExecuteLogic {
    private final String LOG_TAG = "ApiExecuteLogic";
    private final ApiRequestParamsManager mParamsManager;
    private final ApiTokenManager mTokenManager;

    public ApiExecuteLogic(ApiRequestParamsManager newParamsManager, ApiTokenManager newTokenManager) {
        this.mParamsManager = newParamsManager;
        this.mTokenManager = newTokenManager;
    }

    public ApiResponseEntity execute(String url) {
        return execute(url, new ApiRequestEntity());
    }

    /**
     * Expects the form produced by RestApiUrl.makeUrl, for example "02" followed by the full
     * address: getTokenMode yields "02" and getUrl yields the address, so the token path is taken.
     * An input of two characters or fewer, such as the "" returned for an unknown device type,
     * gives a null mode and an "Invalid url" error.
     */
    public ApiResponseEntity execute(String url, ApiRequestEntity params) {
        String tokenModel = RestApiUrl.getTokenMode(url);
        if (tokenModel == null) {
            ApiResponseEntity result = new ApiResponseEntity();
            result.setError(new RestApiException("Invalid url:" + url + "!"));
            return result;
        } else {
            String requestUrl = RestApiUrl.getUrl(url);
            if (requestUrl != null) {
                if (RestApiUrl.kNoToken.equals(tokenModel)) {
                    return executeRequest(requestUrl, params);
                } else if (RestApiUrl.kNeedToken.equals(tokenModel)) {
                    return executeWithToken(requestUrl, params);
                } else {
                    ApiResponseEntity result = new ApiResponseEntity();
                    result.setError(new RestApiException("Invalid url model"));
                    return result;
                }
            } else {
                ApiResponseEntity result = new ApiResponseEntity();
                result.setError(new RestApiException("Invalid url:" + url + "!"));
                return result;
            }
        }
    }

    /**
     * The token is read before executeRequest adds the device fields. A null token is sent as an
     * empty value, because add turns null into "".
     */
    private ApiResponseEntity executeWithToken(String url, ApiRequestEntity params) {
        String token = mTokenManager.getToken();
        params.add("token", token);
        return executeRequest(url, params);
    }

    /**
     * Mutates the caller's params. The device fields overwrite any entries with the same names,
     * but dev_type is added only when it is absent, so a caller-supplied dev_type is kept.
     */
    private ApiResponseEntity executeRequest(String url, ApiRequestEntity params) {
        params.add("dev_mac", mParamsManager.getDevMac());
        params.add("dev_id", mParamsManager.getDevId());
        params.add("version_code", mParamsManager.getAppVersionCode());
        if (!params.has("dev_type")) {
            params.add("dev_type", mParamsManager.getDevType());
        }

        String reqStr = params.toRequest();
        // 日志中隐藏token的值
        String logReqStr = (reqStr == null) ? null : reqStr.replaceAll("(^|&)token=[^&]*", "$1token=***");
        Log.i(LOG_TAG, "send:" + url + "?" + logReqStr);
        String respStr;
        ApiResponseEntity result = new ApiResponseEntity();

        try {
            // 执行网络访问
            respStr = HttpClient.post(url, reqStr);

            if (TextUtils.isEmpty(respStr)) {
                result.setError(ApiExceptionManager.emptyResponseException());
                return result;
            }

            Log.i(LOG_TAG, "recv:" + respStr);
        } catch (IOException ioe) {
            Logger.warn(LOG_TAG, "IOException:" + ioe.toString());
            result.setError(ApiExceptionManager.connectFailedException());
            return result;
        }

        // 网络访问执行成功, 进行数据解析
        JSONObject respTemp;
        try {
            respTemp = new JSONObject(respStr);
            // getString throws when code or msg is missing, which leads to the JSONException
            // branch below.
            String respCode = respTemp.getString(ApiResponseEntity.kNameCode);
            String codeMsg = respTemp.getString(ApiResponseEntity.kNameCodeMessage);
            // Must be set before isSuccess, which compares this code. It is also kept on failures,
            // so callers can still read it.
            result.setRespCode(respCode);

            if (result.isSuccess()) {
                if (respTemp.has(ApiResponseEntity.kNameResp)) {
                    // The whole reply object is stored, not just resp; the ApiResponseEntity
                    // getters extract resp from it later.
                    result.setResonse(respTemp);
                } else {
                    result.setError(ApiExceptionManager.invalidResponseException());
                }
            } else {
                ApiCodeManager codeManager = new ApiCodeManager();
                String errMsg = codeManager.getCodeDesc(respCode, codeMsg);
                result.setError(new RestApiException(errMsg));
            }
        } catch (JSONException je) {
            Logger.warn(LOG_TAG, "JSONException:" + je.toString());
            result.setError(ApiExceptionManager.invalidResponseException());
            return result;
        }

        return result;
    }
}
