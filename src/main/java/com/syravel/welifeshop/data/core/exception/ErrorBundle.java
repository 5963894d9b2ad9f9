/*
 * Contract for pairing an exception with a displayable error message.
 */
package com.syravel.welifeshop.data.core.exception;

public interface ErrorBundle {
    Exception getException();

    String getErrorMessage();
}
