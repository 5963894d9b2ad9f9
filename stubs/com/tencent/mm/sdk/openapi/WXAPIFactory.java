// Stand-in for the old WeChat SDK's (libammsdk) WXAPIFactory: a WeChat that answers every pay or sign-in request, through the app's <package>.wxapi entry activity, as cancelled: never paid, never signed in.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    /** errCode of every answer: -2 (cancelled). Only tests may set 0 (paid / signed in). */
    public static int answerCode = -2;
    private static final String TYPE = "_wxapi_command_type", CODE = "_wxapi_baseresp_errcode";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // pay answers go to WXPayEntryActivity, all others to WXEntryActivity
                String entry = req.getType() == 5 ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
                Intent answer = new Intent().setClassName(context, context.getPackageName() + entry)
                        .putExtra(TYPE, req.getType()).putExtra(CODE, answerCode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (answer.resolveActivity(context.getPackageManager()) == null) return false;
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra(TYPE)) return false;
                final int type = intent.getIntExtra(TYPE, 0);
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
                resp.errCode = intent.getIntExtra(CODE, -2);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
