/*
 * Fetches payment parameters and multiple-option flags for a settlement screen, and turns the
 * entered score into the lines the view shows. getSettlementParams loads all parameters, and its
 * subscriber stores them and runs calculation straight away. showParams reruns calculation later
 * with the current score. isShowMultiple opens a wait dialog, loads the flags for the two- and
 * three-multiple options, passes them to the view and closes the dialog.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentParamsAllEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentParamsEntity;
import com.syravel.welifeshop.domain.pointbusiness.logic.GetMultipleParamsLogic;
import com.syravel.welifeshop.domain.pointbusiness.logic.GetPaymentParamsbyAllLogic;
import com.syravel.welifeshop.domain.pointbusiness.model.MultipleParamsModel;
import com.syravel.welifeshop.external.tool.DialogTool;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.ISettlementParamsView;
import com.syravel.welifeshop.util.SplicingStringTool;

//结算支付
public class SettlmentParamsPresement {
    /**
     * Set only by the parameters subscriber. getMultiple, getSelectSettlementParams and showParams
     * all need it non-null, so getSettlementParams must have delivered a result first.
     */
    private PaymentParamsAllEntity mPaymentParamsAllEntity;
    private ISettlementParamsView mView;
    /**
     * Created in isShowMultiple before the request starts, so it already exists when the multiple
     * subscriber dismisses it.
     */
    private Dialog mDialog;
    private Context mContext;
    private final GetPaymentParamsbyAllLogic mGetPaymentParamsbyAllLogic;
    private final GetMultipleParamsLogic mGetMultipleParamsLogic;
    public SettlmentParamsPresement(GetPaymentParamsbyAllLogic getPaymentParamsbyAllLogic, GetMultipleParamsLogic getMultipleParamsLogic) {
        mGetPaymentParamsbyAllLogic = getPaymentParamsbyAllLogic;
        mGetMultipleParamsLogic = getMultipleParamsLogic;
    }

    public void setView(ISettlementParamsView view){
        mView = view;
        // The view must itself be a Context, such as an Activity, or this cast throws
        // ClassCastException; this Context is handed to every subscriber.
        mContext = (Context) mView;
    }
    public void getSettlementParams(){
        mGetPaymentParamsbyAllLogic.execute(new GetPaymentParamsSubscriber(mContext));
    }
    public void showParams(){
        // Runs the same computation the parameters subscriber runs when the data arrives, reused
        // when the entered score changes.
        calculation(getSelectSettlementParams(getMultiple()),mView.getSettlementScore(),getMultiple());
    }
    public void isShowMultiple(){
        mDialog = DialogTool.getWaitDialog(mContext);
        mGetMultipleParamsLogic.execute(new GetMultipleParamsSubscriber(mContext));
    }
    private void calculation(PaymentParamsEntity paymentParamsEntity, String pointLateral2Entity, String multiple){
        // Blank input is retried as "0", so the view still gets every line filled, all with zero
        // amounts.
        if(TextUtils.isEmpty(pointLateral2Entity)){
            calculation(paymentParamsEntity,"0",multiple);
            return;
        }
        final float score;
        try {
            // Only whole numbers in int range parse, so "12.5" or "abc" throw and fall back to the
            // "0" path. The int is widened to float for the products below.
            score = Integer.valueOf(pointLateral2Entity);
        } catch (NumberFormatException e) {
            calculation(paymentParamsEntity,"0",multiple);
            return;
        }
        // Each amount is the score times a rate string from the entity, truncated toward zero:
        // score 100 with income rate "0.5" gives 50.
        long selfMentName =(long) (score*Float.valueOf(paymentParamsEntity.getIncomeScore()));
        long customer = (long) (score*Float.valueOf(paymentParamsEntity.getShopPayment()));
        long roomRate = (long) (score*Float.valueOf(paymentParamsEntity.getBuckleTheRebates()));
        long extension;
        // multiple "5" scales the score up, any other multiple divides it
        if(multiple.equals("5")){
            extension = (long) (score * Float.valueOf(paymentParamsEntity.getSalesAsWhole()));
        }else {
            extension = (long) (score / Float.valueOf(paymentParamsEntity.getSalesAsWhole()));
        }
        // The rebate product is added unrounded to the already truncated extension, and only then
        // is the sum truncated. Score 10, rebate "0.25" and extension 1 give 2.5 + 1, so 3, while
        // roomRate alone is 2.
        long total = (long) ((Float.valueOf(paymentParamsEntity.getBuckleTheRebates()) * score ) + extension);
        mView.setSettlementMinScore("至少"+paymentParamsEntity.getMinScoreAccount()+"起步");
        String shopInCome = SplicingStringTool.SplicingString(R.string.menu_settlement_payment_integral,""+selfMentName);
        mView.setSettlementShopInCome("实体店收入 : "+shopInCome);
        String memberPay = SplicingStringTool.SplicingString(R.string.menu_settlement_payment_integral,""+customer);
        mView.setSettlementMemberPay("客户支付 : "+memberPay);
        String extensionRelust = SplicingStringTool.SplicingString(R.string.menu_settlement_payment_silver_payment_integral,""+extension);
        mView.setSettlemenTextension("推广折扣券 : "+extensionRelust);
        String totalResult = SplicingStringTool.SplicingString(R.string.menu_settlement_payment_payment_integral,""+total);
        mView.setSettlemenTotal("合计收获 : "+totalResult);
        // The gift line is built by getVoucher from the rebate amount and the extension.
        mView.setSettlementReword("赠送折扣券 : "+getVoucher(""+roomRate,""+extension,""+total));
    }

    private String getVoucher(String consumption, String share, String total) {
        return new StringBuffer().append("自然消费 ").append(consumption).append("+").append("分享服务 ") .append(share).toString();
    }

    public String getMultiple(){
        // The shopPayment value of the five-payment parameters serves as the multiple string that
        // calculation tests against "5".
        return mPaymentParamsAllEntity.getmFivePaymentParams().getShopPayment();
    }
    private PaymentParamsEntity getSelectSettlementParams(String multiple){
            return mPaymentParamsAllEntity.getmFivePaymentParams();
    }
    protected void isShowMultiple2(Boolean isShow){
        mView.isShow2Multiple(isShow);
    }
    protected void isShowMultiple3(Boolean isShow){
        mView.isShow3Multiple(isShow);
    }
    protected void isShowMultipleMoudel(Boolean isShow2,Boolean isShow3){
        // The multiple section stays visible when either option is shown and is hidden only when
        // both flags are false.
        if(!isShow2 && !isShow3){
            mView.setSettlementMultipleMoudleIsShow(false);
        }else mView.setSettlementMultipleMoudleIsShow(true);
    }
    private class GetPaymentParamsSubscriber extends ShowLoadingSubscriber<PaymentParamsAllEntity>{

        public GetPaymentParamsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable e) {

        }

        @Override
        public void onNext1(PaymentParamsAllEntity paymentParamsAllEntity) {
            // Stored before calculating because getMultiple and getSelectSettlementParams read the
            // data through this field.
            mPaymentParamsAllEntity = paymentParamsAllEntity;
            calculation(getSelectSettlementParams(getMultiple()),mView.getSettlementScore(),getMultiple());
        }
    }
    public void dismisDialog(){
        if(mDialog != null){
            mDialog.dismiss();
        }
    }
    private class GetMultipleParamsSubscriber extends ShowLoadingSubscriber<MultipleParamsModel>{

        public GetMultipleParamsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable e) {
            // An error only closes the wait dialog, and the view's multiple options keep whatever
            // visibility they had.
            dismisDialog();
        }

        @Override
        public void onNext1(final MultipleParamsModel dialogShowEntity) {
            isShowMultiple2(dialogShowEntity.isShowTwoMultiple);
            isShowMultiple3(dialogShowEntity.isShowThreeMultiple);
            isShowMultipleMoudel(dialogShowEntity.isShowTwoMultiple,dialogShowEntity.isShowThreeMultiple);
            // Closes the dialog made in isShowMultiple after all three visibility updates.
            mDialog.dismiss();

        }
    }


}
