/*
 * Drives a settlement payment screen. It loads the user's addresses to prefill the default
 * shipping address, switches between two delivery choices, collects a pay password in a dialog and
 * submits the payment. The usual flow starts with showPayPassswordDialog. When the dialog is
 * confirmed, settlementPayment checks the view's fields and the dialog password, encrypts the
 * password and runs PaymentLogic. Validation, submission and the success callback all read
 * mPassWordDialog, so the dialog must exist before settlementPayment runs. setView must be called
 * before any of these.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.syravel.welifeshop.data.user.entity.UserAddressEntity;
import com.syravel.welifeshop.domain.pointbusiness.logic.PaymentLogic;
import com.syravel.welifeshop.domain.user.logic.GetUserAddressListLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.ISettlementAddressView;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;
import com.syravel.welifeshop.util.PasswordEncryptionTool;

import java.util.List;

public class SettlementAddressPresenter {

    private final GetUserAddressListLogic mGetUserAddressListLogic;
    private final PaymentLogic mPaymentLogic;
    private Context mContext;
    private ISettlementAddressView mView;
    /**
     * A new dialog is created on each showPayPassswordDialog call, and the field is null until the
     * first call.
     */
    private PayPassWordDialog mPassWordDialog;

    public SettlementAddressPresenter(GetUserAddressListLogic getUserAddressListLogic,PaymentLogic paymentLogic){
        mGetUserAddressListLogic = getUserAddressListLogic;
        this.mPaymentLogic = paymentLogic;
    }

    public void setView(ISettlementAddressView view,Context context){
        mView = view;
        mContext = context;
    }

    public void showPayPassswordDialog(){
        mPassWordDialog =new PayPassWordDialog(mContext);
        mPassWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {
            @Override
            public void onClick() {
                settlementPayment();
            }
        });
    }

    public void settlementPayment(){
        // Validation reports its own message to the view, so an invalid form simply returns here.
        if(!checkSettlementParams()){
            return;
        }
        String phoneOrCode = mView.getSettlementPaymentPhone();
        String score = mView.getSettlementScore();
        // The password is read from the dialog and encrypted before it is passed on.
        String password = PasswordEncryptionTool.encryption(mPassWordDialog.getPassword());
        String name = mView.getSettlementRealName();

        // score must be a decimal integer string, because Integer.valueOf parses it. "5" is a
        // fixed argument. The address select type is "1" when check1 is set and "2" otherwise.
        mPaymentLogic.setParams(Integer.valueOf(score),phoneOrCode,password,"5",getSettlementPaymentAddressSelectType(),mView.getSettlemenAddressName(),mView.getSettlemenAddressPhone(),mView.getSettlemenAddressText(),mView.getSettlemenAddressMessage(),name);
        mPaymentLogic.execute(new PaymentSubscriber(mContext));
    }

    /**
     * When check1 is selected the address fields are hidden; otherwise they are shown.
     */
    public void isShowTransferAddressInfo() {
        if (mView.getCheck1()) {
            mView.setSettlemenAddressIsShow(false);
        } else {
            mView.setSettlemenAddressIsShow(true);
        }
    }

    /**
     * Keeps the two checkboxes mutually exclusive: true selects check1 and false selects check2.
     * The address visibility is then updated to match.
     */
    public void setCheckStatus(Boolean aBoolean) {
        if (aBoolean) {
            mView.setCheck1(true);
            mView.setCheck2(false);
            isShowTransferAddressInfo();
        } else {
            mView.setCheck1(false);
            mView.setCheck2(true);
            isShowTransferAddressInfo();
        }
    }

    public void bandAddressInfoByNet() {
        mGetUserAddressListLogic.execute(new GetUserAddressListSubscriber(mContext));
    }

    private String getSettlementPaymentAddressSelectType(){
        if(mView.getCheck1()){
            return "1";
        }
        return "2";

    }

    /**
     * Checks run in order and stop at the first empty field: phone or code, score, then password.
     * Only when check1 is off are receiver name, phone and address text also required. Each
     * failure shows its own message through failedTransfer.
     */
    private boolean checkSettlementParams() {
        if (TextUtils.isEmpty(mView.getSettlementPaymentPhone())){
            mView.failedTransfer("对方编号或手机不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mView.getSettlementScore())) {
            mView.failedTransfer("现金结算额不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mPassWordDialog.getPassword())) {
            mView.failedTransfer("支付密码不能为空");
            return false;
        }
        if(!mView.getCheck1()){
            if(TextUtils.isEmpty(mView.getSettlemenAddressName())){
                mView.failedTransfer("收货人不能为空");
                return false;
            }else if(TextUtils.isEmpty(mView.getSettlemenAddressPhone())){
                mView.failedTransfer("联系电话不能为空");
                return false;
            }else if(TextUtils.isEmpty(mView.getSettlemenAddressText())){
                mView.failedTransfer("收货地址不能为空");
                return false;
            }
        }
        return true;
    }

    private  class GetUserAddressListSubscriber extends ShowLoadingSubscriber<List<UserAddressEntity>>{

        public GetUserAddressListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onNext1(List<UserAddressEntity> userAddressEntities) {
            // A null list leaves the address fields unchanged.
            if(userAddressEntities == null){
                return;
            }
            int index = 0;
            boolean isDefault = false;
            // The first entry whose default mark is "1" is used. For example, marks "0", "1", "1"
            // pick index 1. If no entry is marked, the view shows a prompt to set a default
            // address and blanks name and phone.
            for (int i = 0;i <userAddressEntities.size(); i++){
                if(userAddressEntities.get(i).getDefaultMark().equals("1")){
                    index = i;
                    isDefault = true;
                    break;
                }
            }
            if(isDefault){
                UserAddressEntity userAddressEntity = userAddressEntities.get(index);
                mView.setSettlemenAddressName(userAddressEntity.getName());
                mView.setSettlemenAddressPhone(userAddressEntity.getTelephone());
                mView.setSettlemenAddressText(AddressGetPresenter.addressCombined(userAddressEntity.getProvinceName(),userAddressEntity.getCityName(),userAddressEntity.getAreaName(),userAddressEntity.getAddress()));
            }else {
                mView.setSettlemenAddressText("点击设置默认地址");
                mView.setSettlemenAddressName("");
                mView.setSettlemenAddressPhone("");
            }

        }

        /**
         * Address loading errors have no handling, so the fields keep whatever they showed before.
         */
        @Override
        public void onError1(Throwable throwable) {

        }


    }

    private class PaymentSubscriber extends ShowLoadingSubscriber<Boolean> {

        public PaymentSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable throwable) {
            mView.failedTransfer(throwable.getMessage());
        }

        @Override
        public void onNext1(Boolean aBoolean) {
            // The dialog is dismissed on any delivered result, true or false. On error it is not
            // dismissed here.
            mPassWordDialog.dismiss();
            if(aBoolean){
                mView.successTransfer();
            }else {
                mView.failedTransfer("结算支付失败");
            }
        }
    }
}
