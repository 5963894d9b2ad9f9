/*
 * Fetches a piece of app display text from the server by its type number and hands the returned
 * string to a listener the caller supplies. getAppText stores the listener, sets the type number
 * on the logic object from CommonComponent and runs it with an AppGetTextResult subscriber. That
 * subscriber shows a toast with the message when the request fails. On success it forwards the
 * content to whichever listener is stored when the result arrives.
 */
package com.syravel.welifeshop.util;

import android.content.Context;

import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.domain.common.logic.AppGetTextLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

public class GetAppTextMgr {

    /**
     * Each constant is a type number string meant to be passed as typeNo to getAppText.
     */
    public static final String BuySelectPayModeBottomText = "8";//购买支付方式提示文字

    public static final String DanCheShiYongSuoMing = "1";

    public static final String JieSuanZhiFuXiaFanWenZi = "2";

    public static final String HongBaoChuXiaoXiZe = "3";

    public static final String YIWUYiWu = "5";//以物易物提示文字

    public static final String YIWUYiWuBottomHint = "9";//以物易物确认收货底部提示文字

    public static final String 以物易物小钱包以物易物确认收货底部提示文字 = "7";

    public static final String 以物易物广隆金资产券以物易物确认收货底部提示文字 = "10";

    public static final String YIWUYiWuXiaoQianBao = "6";//以物易物小钱包提示文字

    public static final String YIWUYiWuAndXiaoQianBao = "56";//以物易物及以物易物小钱包提示文字拼接

    public static final String XiaoQianBao = "4";//小钱包提示文字

    private Context mContext;

    /**
     * Replaced on every getAppText call, so if two requests overlap, both results go to the
     * listener of the later call.
     */
    public GetAppTextMgrListener mListener;

    public GetAppTextMgr(Context mContext) {
        this.mContext = mContext;
    }

    public void getAppText(String typeNo, GetAppTextMgrListener mListener){
        this.mListener = mListener;

        AppGetTextLogic logic = CommonComponent.AppGetTextLogic();
        logic.setParams(typeNo);
        logic.execute(new AppGetTextResult(mContext));
    }

    public interface GetAppTextMgrListener {
        void getText(String text);
    }

    private class AppGetTextResult extends ShowLoadingSubscriber<String>{

        public AppGetTextResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            ErrorHandler.toastShort(mContext,e.getMessage() );
        }

        @Override
        public void onNext1(String content) {
            if(mListener != null){
                mListener.getText(content);
            }
        }
    }



}
