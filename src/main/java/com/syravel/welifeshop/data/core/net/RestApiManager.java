/*
 * Entry point for API calls. It returns an error without calling out when AppNetworkStatus reports
 * no connection, and otherwise delegates to ApiExecuteLogic. The typed overloads then deserialize
 * the resp text into the given type with a JsonSerializer and store the result via setObj.
 * Failures come back as entities carrying an error rather than as exceptions.
 */
package com.syravel.welifeshop.data.core.net;

import android.content.Context;

import com.syravel.welifeshop.data.core.exception.RestApiException;
import com.syravel.welifeshop.data.util.AppNetworkStatus;
import com.syravel.welifeshop.data.util.JsonSerializer;

import java.lang.reflect.Type;

public class RestApiManager {
    final Context mContext;
    private final ApiExecuteLogic mApiExecuteLogic;

    public RestApiManager(Context context, ApiExecuteLogic newExecuteLogic) {
        if (context == null) {
            throw new IllegalArgumentException("Context should not been null at RestApiManager constructor!");
        }

        this.mContext = context;
        this.mApiExecuteLogic = newExecuteLogic;
    }

    public ApiResponseEntity execute(String url) {
        return this.execute(url, new ApiRequestEntity());
    }

    public ApiResponseEntity execute(String url, ApiRequestEntity reqParams) {
        // When offline, this returns a network-unavailable error without building any request or
        // reading the token.
        if (AppNetworkStatus.getInstance().isNotConnected()) {
            ApiResponseEntity resp = new ApiResponseEntity();
            resp.setError(ApiExceptionManager.networkUnavailableException());
            return resp;
        }

        ApiResponseEntity resp = this.mApiExecuteLogic.execute(url, reqParams);

        if (!resp.isSuccess()) {
        }

        return resp;
    }

    public ApiResponseEntity execute(String url, Type respType, JsonSerializer jsonSer) {
        return execute(url, new ApiRequestEntity(), respType, jsonSer);
    }

    public ApiResponseEntity execute(String url, ApiRequestEntity params, Type respType, JsonSerializer jsonSer) {
        ApiResponseEntity result = this.execute(url, params);
        if (!result.isSuccess()) {
            return result;
        }

        // Runs only on success. The text of the resp field is passed to the serializer, and a null
        // result counts as a parse failure.
        Object respObj = jsonSer.deserialize(result.getRespAsString(), respType);
        if (respObj == null) {
            // 解析数据失败, 返回结果
            result.setError(new RestApiException(ApiExceptionManager.invalidResponseException()));
            return result;
        }

        result.setObj(respObj);
        return result;
    }
}
