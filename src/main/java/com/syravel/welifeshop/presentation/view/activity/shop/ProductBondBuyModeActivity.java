/*
 * The bond-purchase payment step, built on ProductBuyModeActivity. getCallingIntent packs the
 * order fields into extras. bondBuyOrNorBuy shows a pay-password dialog, and on OK it sends a
 * SubmitBondOrderLogic request with the entered password and the current time. The Boolean result
 * leads to paySuccess or a failure toast, while three connection-failure messages instead bring up
 * a dialog that sends the user to the order list.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;

import com.syravel.welifeshop.component.OrderComponent;
import com.syravel.welifeshop.domain.order.logic.SubmitBondOrderLogic;
import com.syravel.welifeshop.domain.util.DateTool;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;

public class ProductBondBuyModeActivity extends ProductBuyModeActivity {
    private static final String Error = "提交订单失败";
    private PayPassWordDialog mPayPassWordDialog;
    public static Intent getCallingIntent(Context context, String goods_id, String goods_list_qty, String cartInfo, String action, String good_list_pay, String receiver, String receiver_phone, String receiver_address, String num, String note, String goodsIDList, String tag, String productAllPrice, String couponIds, String couponCodes) {
        Intent intent = new Intent(context, ProductBondBuyModeActivity.class);
        intent.putExtra("goodIds", goods_id);
        intent.putExtra("goodsListQty", goods_list_qty);
        intent.putExtra("cartInfo", cartInfo);
        intent.putExtra("action", action);
        intent.putExtra("goodListPay", good_list_pay);
        intent.putExtra("receiver", receiver);
        intent.putExtra("receiverPhone", receiver_phone);
        intent.putExtra("receiverAddress", receiver_address);
        intent.putExtra("num", num);
        intent.putExtra("note", note);
        intent.putExtra("goodsIDList", goodsIDList);
        intent.putExtra("tag", tag);
        // Some keys differ from the parameter names: couponCodes goes under "quota", couponIds
        // under "scoreBuyIsNeedLingQing" and productAllPrice under "productAllPriceToShowUI".
        // Whatever reads the extras must use these keys.
        intent.putExtra("quota", couponCodes);
        intent.putExtra("productAllPriceToShowUI", productAllPrice);
        intent.putExtra("scoreBuyIsNeedLingQing", couponIds);
        return intent;
    }

    @Override
    protected void bondBuyOrNorBuy(String goods_id, String goods_list_qty, String cartInfo, String action, String good_list_pay, String receiver, String receiver_phone, String receiver_address, String num, String note, String tag) {

        // Each call makes a new dialog. It is kept in the field so the OK handler reads the
        // password from this same dialog.
        mPayPassWordDialog = new PayPassWordDialog(this);
        mPayPassWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {

            @Override
            public void onClick() {
                SubmitBondOrderLogic submitBondOrderLogic = OrderComponent.submitBondOrderLogic();
                // The password is read, and the time stamp taken, at the moment OK is pressed
                // rather than when the dialog opened.
                submitBondOrderLogic.setParams(good_list_pay, receiver, receiver_phone, receiver_address, mPayPassWordDialog.getPassword(), goods_id, goods_list_qty, num, note, DateTool.getCurrentTime(), tag);
                submitBondOrderLogic.execute(new SubmitBondOrderResult(ProductBondBuyModeActivity.this));
            }
        });
    }
    private class SubmitBondOrderResult extends ShowLoadingSubscriber<Boolean> {

        public SubmitBondOrderResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // These are exact string matches, so only these three messages count as a lost
            // connection. Here the payment may have gone through without its result arriving, so a
            // dialog points to the order list instead of a toast.
            if ("网络连接不可用,请检查您的网络设置".equals(e.getMessage()) ||
                    "无法连接服务".equals(e.getMessage()) ||
                    "服务无响应".equals(e.getMessage())) {
                showDialog("提示",
                        e.getMessage() + "，由于网络原因，获取支付结果失败，请点击确定，" +
                                "进入订单列表，确认支付是否成功",
                        true);

            } else {
                showToastMessage(e.getMessage());
            }
        }

        @Override
        public void onNext1(Boolean aBoolean) {
            // Only true calls paySuccess; false shows the fixed message in Error.
            if (aBoolean) {
                paySuccess();
            }  else {
                showToastMessage(Error);
            }
        }

    }
}
