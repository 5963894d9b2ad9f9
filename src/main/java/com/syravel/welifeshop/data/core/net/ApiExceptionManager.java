/*
 * Factory for the exceptions the REST layer attaches to failed responses. Connection problems
 * become NetworkConnectionException, while empty, invalid or mistyped replies become
 * RestApiException. Each exception carries one of the user-facing message constants below, and
 * each call builds a new exception.
 */
package com.syravel.welifeshop.data.core.net;

import com.syravel.welifeshop.data.core.exception.RestApiException;

import moon.android.net.NetworkConnectionException;

public class ApiExceptionManager {
    public static final String kErrorNetworkUnavailable = "网络连接不可用,请检查您的网络设置";
    public static final String kConnectErrorMsg = "无法连接服务";
    public static final String kEmptyResponseMsg = "服务无响应";
    public static final String kServerResponseErrorMsg = "系统升级中，请您耐心等候系统的升级完成";
    public static final String kErrorInvalidRespType = "数据解析类型不匹配";

    public static NetworkConnectionException networkUnavailableException() {
        return new NetworkConnectionException(kErrorNetworkUnavailable);
    }

    public static NetworkConnectionException connectFailedException() {
        return new NetworkConnectionException(kConnectErrorMsg);
    }

    public static RestApiException emptyResponseException() {
        return new RestApiException(kEmptyResponseMsg);
    }

    /**
     * Uses the server-upgrade message, not kErrorInvalidRespType. ApiExecuteLogic raises this for
     * unparsable JSON and for success codes that have no resp field.
     */
    public static RestApiException invalidResponseException() {
        return new RestApiException(kServerResponseErrorMsg);
    }

    public static RestApiException dataTypeNotMatchException() {
        return new RestApiException(kErrorInvalidRespType);
    }
}
