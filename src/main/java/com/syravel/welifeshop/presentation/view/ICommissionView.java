/*
 * Callback for the WeiXin setting request: success passes a WXUserBean, and failure passes a
 * message.
 */
package com.syravel.welifeshop.presentation.view;

import com.jalsalor.shop.wxapi.WXUserBean;

public interface ICommissionView {

    void setWeiXinSuccess(WXUserBean name);

    void setWeiXinFailed(String msg);
}
