// Stand-in for the old WeChat SDK's (libammsdk) PayReq: the pay request (type 5), for the missing weixin_pay.WeiXinPayTaskChildThread.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    @Override
    public int getType() {
        return 5;
    }
}
