/*
 * Checked exception that ApiExecuteLogic attaches to results for invalid URLs, empty or unparsable
 * replies and server error codes.
 */
package com.syravel.welifeshop.data.core.exception;

public class RestApiException extends Exception {
    private static final long serialVersionUID = 20160413143801L;

    public RestApiException() {
    }

    public RestApiException(String detailMessage) {
        super(detailMessage);
    }

    public RestApiException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public RestApiException(Throwable throwable) {
        super(throwable);
    }
}
