/*
 * Binds a vendor order to a payment order through the shop's binding logic, retrying on errors
 * before giving up. The two public entry points choose which parameter set the logic gets, then
 * excute runs it with a loading subscriber. A true or false result goes straight to the listener,
 * while an error starts another excute until the retry budget runs out, after which
 * saveFailedOrder runs and failure is reported. The retry counter lives on the instance, so
 * reusing one tool for several orders shares the budget.
 */
package com.syravel.welifeshop.util;

import android.content.Context;

import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.domain.shop.logic.WeiChuangBaoOrderBindingLogic;
import com.syravel.welifeshop.domain.util.DateTool;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

/**
 * 威创保订单绑定 封装成工具
 */
public class WCBOrderBindingTool {

    /**
     * Number of retries after the first attempt; with the counter starting at 0, the logic runs at
     * most six times.
     */
    private static final int MaxNetCount = 5;
    /**
     * Never reset in this class, so it counts errors across every excute call on the same
     * instance.
     */
    private int mCurrectNetCount = 0;

    private WeiChuangBaoOrderBindingListener mWeiChuangBaoOrderBindingListener;

    public void setWeiChuangBaoOrderBindingListener(WeiChuangBaoOrderBindingListener weiChuangBaoOrderBindingListener) {
        mWeiChuangBaoOrderBindingListener = weiChuangBaoOrderBindingListener;
    }

    public void excuteNorWeiChuangBao(String vendor_order_id, String pie_order_id, final Context context) {
        excute(vendor_order_id, pie_order_id, context, true);
    }

    public void excuteWangWuWuLiang(String vendor_order_id, String pie_order_id, final Context context) {
        excute(vendor_order_id, pie_order_id, context, false);
    }

    /**
     * true sends the normal parameter set and false the other one; each call reads the current
     * time again, so a retry carries a new timestamp.
     */
    private void excute(final String vendor_order_id, final String pie_order_id, final Context context, final Boolean isNorOrWanWu) {
        WeiChuangBaoOrderBindingLogic weiChuangBaoOrderBindingLogic = ShopComponent.getWeiChuangBaoOrderBindingLogic();
        if (isNorOrWanWu) {
            weiChuangBaoOrderBindingLogic.setParamsNor(vendor_order_id, pie_order_id, DateTool.getCurrentTime());
        } else {
            weiChuangBaoOrderBindingLogic.setParamsWangWuWuLiang(vendor_order_id, pie_order_id, DateTool.getCurrentTime());
        }

        weiChuangBaoOrderBindingLogic.execute(new ShowLoadingSubscriber<Boolean>(context) {

            @Override
            public void onNext1(Boolean isSuccess) {
                // A true result reports success and any other result reports failure. The listener
                // must be set before executing, because it is dereferenced without a null check.
                if (isSuccess) {
                    mWeiChuangBaoOrderBindingListener.bandSuccess(vendor_order_id, pie_order_id);
                } else {
                    mWeiChuangBaoOrderBindingListener.bandFailed(vendor_order_id, pie_order_id, "支付失败");
                }
            }

            @Override
            public void onError1(Throwable e) {
                // Trace: errors seen at counts 0 to 4 each start a new attempt and then raise the
                // count, so the sixth error sees 5 and gives up.
                if (mCurrectNetCount >= MaxNetCount) {
                    saveFailedOrder(vendor_order_id, pie_order_id);
                    mWeiChuangBaoOrderBindingListener.bandFailed(vendor_order_id, pie_order_id, "支付失败" + e.getMessage());
                } else {
                    excute(vendor_order_id, pie_order_id, context, isNorOrWanWu);
                    mCurrectNetCount ++;
                }
            }
        });
    }

    //重试用尽后失败订单的处理，默认为空
    protected void saveFailedOrder(String vendor_order_id, String pie_order_id) {
    }

    /**
     * bandFailed covers both a false result and exhausted retries; in the second case the detail
     * appends the last exception's message to 支付失败.
     */
    public interface WeiChuangBaoOrderBindingListener{

        void bandSuccess(String vendor_order_id, String pie_order_id);

        void bandFailed(String vendor_order_id, String pie_order_id, String errorDetail);
    }



}
