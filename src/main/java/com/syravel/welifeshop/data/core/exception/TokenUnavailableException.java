/*
 * A RestApiException subtype that offers only a message constructor.
 */
package com.syravel.welifeshop.data.core.exception;

public class TokenUnavailableException extends RestApiException {
    private static final long serialVersionUID = -1370719958788227095L;

    public TokenUnavailableException(String detailMessage) {
        super(detailMessage);
    }
}
