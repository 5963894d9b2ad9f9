/*
 * Reads and stores the token that token-mode requests send.
 */
package com.syravel.welifeshop.data.core.net;

public interface ApiTokenManager {
    String getToken();

    void setToken(String token);
}
