// Stand-in for the old WeChat SDK's (libammsdk) WXAPIFactory: a WeChat that answers every pay or sign-in request, through the app's <package>.wxapi entry activity, as cancelled: never paid, never signed in. A sign-in answer that a test sets to 0 carries a fresh code.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.UUID;

public class WXAPIFactory {
    /** errCode of every answer: -2 (cancelled). Only tests may set 0 (paid / signed in). */
    public static int answerCode = -2;
    private static final String TYPE = "_wxapi_command_type", CODE = "_wxapi_baseresp_errcode", AUTH = "_wxapi_sendauth_resp_token", STATE = "_wxapi_sendauth_resp_state";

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
                if (req instanceof SendAuth.Req && answerCode == 0) {
                    answer.putExtra(AUTH, UUID.randomUUID().toString()).putExtra(STATE, ((SendAuth.Req) req).state);
                }
                if (answer.resolveActivity(context.getPackageManager()) == null) return false;
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra(TYPE)) return false;
                final int type = intent.getIntExtra(TYPE, 0);
                BaseResp resp;
                if (type == 1) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(AUTH);
                    auth.state = intent.getStringExtra(STATE);
                    resp = auth;
                } else {
                    resp = new BaseResp() {
                        @Override
                        public int getType() {
                            return type;
                        }
                    };
                }
                resp.errCode = intent.getIntExtra(CODE, -2);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
