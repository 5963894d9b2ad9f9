package com.syravel.welifeshop.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Pays an order in one of the two wallet apps, WeiChuangBao and WangWuWuLiang. The app is started
 * with a WCBPayRequestModel string in the "request" extra; it answers with a broadcast of
 * ACTION_PAY_RESULT carrying a WCBPayResponseModel string in the "result" extra, which the
 * receiver registered by registerBroadcast hands to the listener. Only a sender holding
 * PERMISSION_PAY_RESULT (signature level, declared in the manifest) can deliver it.
 */
public class WCBPayTool {

    private static final String PACKAGE_WEI_CHUANG_BAO = "com.example.weichuangbao";
    private static final String PACKAGE_WANG_WU_WU_LIANG = "com.example.wangwuwuliang";
    private static final String ACTION_PAY_RESULT = "com.jalsalor.shop.action.WCB_PAY_RESULT";
    private static final String PERMISSION_PAY_RESULT = "com.jalsalor.shop.permission.WCB_PAY_RESULT";
    private static final String EXTRA_REQUEST = "request";
    private static final String EXTRA_RESULT = "result";

    private static BroadcastReceiverLiustener sListener;
    private static BroadcastReceiver sReceiver;

    public static boolean serchMoblieIsHaveWeiChuangBao(Context context) {
        return MoblieAppManager.isAvilible(context, PACKAGE_WEI_CHUANG_BAO);
    }

    public static void gotoWeiChuangBao(int amount, String orderNo, Context context) {
        gotoPay(PACKAGE_WEI_CHUANG_BAO, amount, orderNo, context);
    }

    public static void gotoWangWuWuLiang(int amount, String orderNo, Context context) {
        gotoPay(PACKAGE_WANG_WU_WU_LIANG, amount, orderNo, context);
    }

    private static void gotoPay(String packageName, int amount, String orderNo, Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ErrorHandler.toastShort(context, "未安装支付应用");
            return;
        }
        WCBPayRequestModel request = new WCBPayRequestModel();
        request.orderNo = orderNo;
        request.amount = String.valueOf(amount);
        context.startActivity(intent.putExtra(EXTRA_REQUEST, request.toString()));
    }

    public static void setReceiverLiustener(BroadcastReceiverLiustener listener) {
        sListener = listener;
    }

    public static void registerBroadcast(Context context) {
        unRegisterBroadcast(context);
        sReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (sListener == null) {
                    return;
                }
                WCBPayResponseModel response = WCBPayResponseModel.createModel(intent.getStringExtra(EXTRA_RESULT));
                if (response != null && response.isPaySuccess()) {
                    sListener.success(response.payTrackNo);
                } else {
                    sListener.failed();
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_PAY_RESULT);
        // The answer comes from another app, so the receiver must be exported, to senders holding
        // the permission alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(sReceiver, filter, PERMISSION_PAY_RESULT, null, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(sReceiver, filter, PERMISSION_PAY_RESULT, null);
        }
    }

    /** Safe to call when nothing is registered. */
    public static void unRegisterBroadcast(Context context) {
        if (sReceiver != null) {
            context.unregisterReceiver(sReceiver);
            sReceiver = null;
        }
    }

    public interface BroadcastReceiverLiustener {
        /** Paid; the wallet's pay track number. */
        void success(String out_trade_no);

        /** Cancelled, refused, or an answer that cannot be read. */
        void failed();

        /**
         * Paid, with the result printed by the wallet. WCBPayResponseModel carries no print flag,
         * so the answers read here come through success instead.
         */
        void successAndOutprintResult(String out_trade_no);
    }
}
