/*
 * Handles a points-purchase screen. It reads which payment option the view has checked, checks the
 * input, and sends a purchase request through the BuyPointLogic use case. Each request gets a
 * loading subscriber that reports back to the view. Bank transfer builds a remitter description
 * from the form fields and refuses to send without it. WeChat Pay uses the order id returned by
 * the request to start a payment task. setView must run first, because every path uses mView and
 * mContext.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jalsalor.shop.R;
import com.jalsalor.shop.wxapi.WXPayEntryActivity;
import com.syravel.welifeshop.domain.pointbusiness.logic.BuyPointLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IIntegralBuyView;
import com.syravel.welifeshop.presentation.view.dialog.HintDialog;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.weixin_pay.WeiXinPayTaskChildThread;

public class UserIntegralBuyPresenter{

    private IIntegralBuyView mView;
    private final BuyPointLogic mBuyPointLogic;
    private Context mContext;

    public UserIntegralBuyPresenter(BuyPointLogic buyPointLogic) {
        mBuyPointLogic = buyPointLogic;
    }

    public void setView(IIntegralBuyView view,Context context) {
        mView = view;
        // The view object itself is cast and kept as the Context, so the view must be a Context
        // such as an Activity; the context argument is not stored.
        mContext = (Context) view;
    }
    public void buy(String integral,String name,String Bank,String Account,String amount) {
        // bankDec is left empty when any of name, bank or account is empty; amount is not checked.
        // For example, name "A", bank "B", account "1" and amount "50" give a description with
        // four labelled parts.
        String bankDec = (TextUtils.isEmpty(name) || TextUtils.isEmpty(Bank) || TextUtils.isEmpty(Account)) ? ""
                : "汇款人："+name+"，汇款银行："+Bank+"，汇款账号："+Account+"，汇款金额："+amount;

        // An empty points amount shows a hint dialog and returns before any payment path runs,
        // whatever option is checked.
        if (TextUtils.isEmpty(integral)) {
            HintDialog.showDialog(false, mContext.getString(R.string.menu_layout_integral_buy_hint_dialog_edittext_null), mContext);
            return;
        }
        // getCheck gives 2 when WeChat is checked, else 3 when Alipay is checked, else 1, so a
        // request always takes one branch.
        switch (getCheck()){
            case 1:
                bankBuy(integral,bankDec,"","");
                break;
            case 2:
                weixinPay(integral,"积分购买");
                break;
            case 3:
                aliPay(integral,"积分购买","积分购买");
                break;
        }
    }

    private void aliPay(String integral, String subject, String body) {

    }

    /**
     * Checks exactly one option and shows the bank-details section only for 1 (bank); any other
     * value leaves the view unchanged.
     */
    public void checkStatus(int check) {
        switch (check){
            case 1:
                mView.setWeninCheck(false);
                mView.setZhiFuBaoCheck(false);
                mView.setBankCheck(true);
                isShowBankMoudle(true);
                break;
            case 2:
                mView.setWeninCheck(true);
                mView.setZhiFuBaoCheck(false);
                mView.setBankCheck(false);
                isShowBankMoudle(false);
                break;
            case 3:
                mView.setWeninCheck(false);
                mView.setZhiFuBaoCheck(true);
                mView.setBankCheck(false);
                isShowBankMoudle(false);
                break;
        }
    }
    // 1 = bank transfer, 2 = WeChat Pay, 3 = Alipay
    private int getCheck(){
        // WeChat is tested before Alipay, so it wins if both are checked. Bank is the fallback
        // even when the view's bank box is not checked.
        if (mView.getWeixinCheck()){
            return 2;
        }else if(mView.getZhiFuBaoCheck()){
            return 3;
        }else {
            return 1;
        }
    }
    private void isShowBankMoudle(boolean isShow){
        mView.setBankMoudleIsShow(isShow);
    }
    private void weixinPay(String amount,String body){
        // The payment type sent is getCheck() as a string, "2" here, with an empty description
        // because WeChat needs no remitter details.
        mBuyPointLogic.setParams(getCheck()+"",amount,"");
        mBuyPointLogic.execute(new BuyPointweixinPaySubscriber(mContext,amount));
    }
    protected void bankBuy(String amount,String bankDec,String subject,String body) {
        // An empty description means one of the three bank details was missing, so a toast is
        // shown and no request is made.
        if (TextUtils.isEmpty(bankDec)) {
            ErrorHandler.toastShort(mContext, mContext.getString(R.string.menu_layout_integral_buy_hint_dialog_edittext_bankDec_null));
            return;
        }
        // Sends type "1" with the remitter description built in buy.
        mBuyPointLogic.setParams(getCheck()+"",amount,bankDec);
        mBuyPointLogic.execute(new BuyPointBankPaySubscriber(mContext));
    }


    private class BuyPointBankPaySubscriber extends ShowLoadingSubscriber<String> {
        public BuyPointBankPaySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable e) {
            // Passes the throwable's message to the view; getMessage can be null.
            mView.BuyFailed(e.getMessage());
        }

        @Override
        public void onNext1(String integralBuyModel) {
            mView.BankBuySuccess();
        }
    }

    private class BuyPointweixinPaySubscriber extends ShowLoadingSubscriber<String> {
        public String mScore;
        public BuyPointweixinPaySubscriber(Context context,String score) {
            super(context);
            mScore = score;
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable e) {
            mView.BuyFailed(e.getMessage());
        }

        @Override
        public void onNext1(String orderId) {
            // The order id is stored in a static field before the payment starts. The amount that
            // follows is mScore times 100 as a string, so "50" gives "5000", and mScore must be a
            // plain integer string to parse.
            WXPayEntryActivity.OrderId = orderId;
            // the amount is passed in cents
            new WeiXinPayTaskChildThread().pay(mContext,orderId,"积分购买", "https://callback.shop.example/api/v2/notify.weixin?action=score",""+Integer.valueOf(mScore).intValue()*100);
        }
    }
}
