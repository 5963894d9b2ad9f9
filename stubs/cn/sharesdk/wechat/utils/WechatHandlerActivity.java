// Stand-in for ShareSDK's WechatHandlerActivity: the Activity base for the WeChat entry screen; with no WeChat, no message ever arrives.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
