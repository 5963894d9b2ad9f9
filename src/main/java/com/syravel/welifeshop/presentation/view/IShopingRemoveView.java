/*
 * Callback for removing cart products: success passes the removed cart item IDs, and failure
 * passes a message.
 */
package com.syravel.welifeshop.presentation.view;

import java.util.List;

public interface IShopingRemoveView {
    void removehopCardProductFailed(String msg);

    void removeShopCardProductSuccess(List<String> removeShopCradIds);

}
