/*
 * Submits a settlement payment through PaymentByVipLogic and reports the outcome to
 * IPaymentByVipView. Each of the four entry points parses its first argument into an int and hands
 * it, with the other fields, to one of four parameter setters on the shared logic. It then
 * executes the logic with a PaymentByVipSubscriber. The setter chosen decides between the
 * 3Multiple and 2Multiple variants and between face-to-face trade and express. setView must run
 * first, because the subscriber is built with mContext and reports through mView.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.domain.pointbusiness.logic.PaymentByVipLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IPaymentByVipView;

import moon.android.util.logging.Logger;

public class PaymentByVipPresenter {

    private static final String LOG_TAG = "PaymentByVipPresenter";
    private static final String LOG_TAG_ERROR1 = "字符串转整形失败";
    private static final String HINT_FAILED = "未知错误：结算支付失败";

    private IPaymentByVipView mView;
    private Context mContext;

    private final PaymentByVipLogic mPaymentByVipLogic;

    public PaymentByVipPresenter(PaymentByVipLogic paymentByVipLogic){
        mPaymentByVipLogic = paymentByVipLogic;
    }

    public void setView(IPaymentByVipView iPaymentByVipView, Context context){
        mContext = context;
        mView = iPaymentByVipView;
    }

    /**
     * pay_source must hold a decimal integer: "2" becomes payTypecode 2. With "abc",
     * Integer.valueOf throws, so the payment is never executed; only a stack trace and
     * LOG_TAG_ERROR1 are logged, and the view receives no callback.
     */
    public void settlementPaymentFaceToFaceTrade(String pay_source, String commodities_number, String phone, String merchant_id, String merchant_name,
                                                 String point_integral, String diamond, String payment_name){
        try{
            int payTypecode = Integer.valueOf(pay_source);
            mPaymentByVipLogic.setParamsBy3MultipleAndFaceToFaceTrade(payTypecode,commodities_number,phone,merchant_id,merchant_name,point_integral,diamond,payment_name);
            mPaymentByVipLogic.execute(new PaymentByVipSubscriber(mContext));
        }catch (Exception e){
            e.printStackTrace();
            Logger.error(LOG_TAG,LOG_TAG_ERROR1);
        }

    }

    /**
     * Same flow as the face-to-face variant, but the parameters go through
     * setParamsBy3MultipleAndExpress.
     */
    public void settlementPaymentExpress(String pay_source, String commodities_number, String phone, String merchant_id, String merchant_name,
                                         String point_integral, String diamond, String payment_name){
        try{
            int payTypecode = Integer.valueOf(pay_source);
            mPaymentByVipLogic.setParamsBy3MultipleAndExpress(payTypecode,commodities_number,phone,merchant_id,merchant_name,point_integral,diamond,payment_name);
            mPaymentByVipLogic.execute(new PaymentByVipSubscriber(mContext));
        }catch (Exception e){
            e.printStackTrace();
            Logger.error(LOG_TAG,LOG_TAG_ERROR1);
        }
    }

    /**
     * Here is_trade is parsed as the int, while payTypeCode is passed on as a string in second
     * position.
     */
    public void settlement2PaymentFaceToFaceTrade(String is_trade, String payTypeCode, String mobi, String customId, String customName,
                                                  String point_integral, String diamond, String payType_Name){
        try{
            int payTypecode = Integer.valueOf(is_trade);
            mPaymentByVipLogic.setParamsBy2MultipleAndFaceToFaceTrade(payTypecode,payTypeCode,mobi,customId,customName,point_integral,diamond,payType_Name);
            mPaymentByVipLogic.execute(new PaymentByVipSubscriber(mContext));
        }catch (Exception e){
            e.printStackTrace();
            Logger.error(LOG_TAG,LOG_TAG_ERROR1);
        }
    }

    /**
     * Mirrors settlement2PaymentFaceToFaceTrade, parsing s_type and using
     * setParamsBy2MultipleAndExpress.
     */
    public void settlement2PaymentExpress(String s_type, String payTypeCode, String mobi, String customId, String customName,
                                          String point_integral, String diamond, String payType_Name){
        try{
            int payTypecode = Integer.valueOf(s_type);
            mPaymentByVipLogic.setParamsBy2MultipleAndExpress(payTypecode,payTypeCode,mobi,customId,customName,point_integral,diamond,payType_Name);
            mPaymentByVipLogic.execute(new PaymentByVipSubscriber(mContext));
        }catch (Exception e){
            e.printStackTrace();
            Logger.error(LOG_TAG,LOG_TAG_ERROR1);
        }
    }

    private class PaymentByVipSubscriber extends ShowLoadingSubscriber<Boolean> {

        public PaymentByVipSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            mView.paymentByVipFailed(e.getMessage());
        }

        @Override
        public void onNext1(Boolean isSuccessd) {
            // A false result arrives as normal data rather than as an error, so the view gets
            // HINT_FAILED instead of an exception message.
            if(isSuccessd){
                mView.paymentByVipSuccess();
            }else{
                mView.paymentByVipFailed(HINT_FAILED);
            }
        }

    }
}
