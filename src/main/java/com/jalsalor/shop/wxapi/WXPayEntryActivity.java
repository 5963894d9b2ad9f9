/*
 * Receives WeChat's callback after a payment and asks the server whether the order was paid before
 * telling the user. onCreate and onNewIntent hand each incoming intent to the IWXAPI, which calls
 * back onResp. For a pay response that was not cancelled, onResp passes the static OrderId to the
 * status logic and runs it with a loading subscriber. A true status shows a success dialog whose
 * button opens the main page; a false status or an error shows a toast and closes the activity.
 */
package com.jalsalor.shop.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.syravel.welifeshop.component.OrderComponent;
import com.syravel.welifeshop.domain.order.logic.GetWeiXinPayOrderStatusLogic;
import com.syravel.welifeshop.external.tool.DialogTool;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.util.ErrorHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private Dialog mDialog;
    /**
     * Order to verify. It must be assigned before the payment response arrives, because onResp
     * reads it without checking.
     */
    public static String OrderId;
    private IWXAPI api;

    private static final String kLogTag = "_VS_PAY_RESULT";

    private GetWeiXinPayOrderStatusLogic mGetWeiXinPayOrderStatusLogic = OrderComponent.getWeiXinPayOrderStatusLogic();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this callback rather than
        // the one that launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {
        //do nothing
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i(kLogTag, "onPayFinish, errCode = " + baseResp.errCode);


        // 5: WeChat pay response
        if (baseResp.getType() == 5) {
            // Per the log text, -2 means the user cancelled, so the activity closes without asking
            // the server. Any other code, failures included, goes on to the status check.
            if (baseResp.errCode == -2) {
                Log.i("_VS_","微信支付，用户自己按了取消");
                finish();
                return;
            }
            mGetWeiXinPayOrderStatusLogic.setParams(OrderId);
            mGetWeiXinPayOrderStatusLogic.execute(new GetWeiXinPayOrderStatus(this));


        }

    }

    /**
     * Handles the Boolean paid or unpaid result, or an error, coming from the status logic.
     */
    private class GetWeiXinPayOrderStatus extends ShowLoadingSubscriber<Boolean> {

        public GetWeiXinPayOrderStatus(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            ErrorHandler.toastShort(WXPayEntryActivity.this, e.getMessage());
            WXPayEntryActivity.this.finish();

        }

        @Override
        public void onCompleted1() {
        }

        @Override
        public void onNext1(Boolean status) {
            if (status) {
                // On success the activity stays open behind the dialog, and only the button
                // navigates away.
                DialogTool.getHintDialog(WXPayEntryActivity.this, "提示", "购买成功！", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //首页
                        Navigator navigator = new Navigator();
                        navigator.navigateToMainPage(WXPayEntryActivity.this);
                    }
                });
            } else {
                ErrorHandler.toastShort(WXPayEntryActivity.this, "购买失败");
                WXPayEntryActivity.this.finish();

            }

        }
    }


}
