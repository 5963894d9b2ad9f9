/*
 * Callback for product order parameters: success passes one GetProductBuyParamsEntity, and failure
 * passes a message.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.my_common.entity.GetProductBuyParamsEntity;

public interface IGetProductOrderParamsView {
    void GetProductOrderParamsSuccess(GetProductBuyParamsEntity list);
    void GetProductOrderParamsFailed(String smg);
}
