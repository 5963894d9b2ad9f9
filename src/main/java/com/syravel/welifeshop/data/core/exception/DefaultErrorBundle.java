/*
 * Wraps an optional exception so callers always get both an exception and a message. With no
 * exception supplied, both fall back to the "Unknown error" text.
 */
package com.syravel.welifeshop.data.core.exception;

public class DefaultErrorBundle implements ErrorBundle {
    private final String kDefaultErrorMsg = "Unknown error";
    private final Exception mException;

    public DefaultErrorBundle(Exception exception) {
        this.mException = exception;
    }

    public DefaultErrorBundle() {
        this(null);
    }

    @Override
    public Exception getException() {
        // A new fallback exception is built on each call, so two calls without a wrapped exception
        // return different objects.
        return (this.mException == null) ? new Exception(this.kDefaultErrorMsg) : this.mException;
    }

    @Override
    public String getErrorMessage() {
        return (this.mException != null) ? this.mException.getMessage() : this.kDefaultErrorMsg;
    }
}
