/*
 * Builds a request to buy barter goods in one of two modes: delivery to a receiver, or taking the
 * product in person. Each setter fills every field and encrypts the password first.
 * buildUseCaseObservable then passes the stored values, including the is_self mode flag, to
 * barterConsigneeGoodsBuy.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;
import com.syravel.welifeshop.domain.util.DecEncryption;

import rx.Observable;

public class BarterConsigneeGoodsBuyLogic extends BaseCommonLogic {

    private String barter_id;
    private String goods_amount;
    private String password;
    private String receiver;
    private String receiver_phone;
    private String receiver_address;
    private String barter_note;
    /**
     * "1" for the delivery form set by setParams, "2" for setParamsByTakeProduct.
     */
    private String is_self;

    public BarterConsigneeGoodsBuyLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
        super(threadExecutor, postExecutionThread, commonDataRepository);
    }

    public void setParams(String barter_id, String goods_amount, String password, String receiver, String receiver_phone, String receiver_address, String barter_note) {
        this.barter_id = barter_id;
        this.goods_amount = goods_amount;
        try {
            // Only the encrypted form is stored; if encryption throws, the stack trace is printed
            // and password keeps whatever value it held before, which is null on a fresh instance.
            this.password = DecEncryption.encrypt(password, "YOUR_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.receiver = receiver;
        this.receiver_phone = receiver_phone;
        this.receiver_address = receiver_address;
        this.barter_note = barter_note;
        this.is_self = "1";
    }
    public void setParamsByTakeProduct(String barter_id,String password){
        this.barter_id = barter_id;
        // Delivery fields are blanked to empty strings rather than left alone, so values from an
        // earlier delivery call on the same instance are not sent again.
        this.goods_amount = "";
        try {
            this.password = DecEncryption.encrypt(password, "YOUR_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.receiver = "";
        this.receiver_phone = "";
        this.receiver_address = "";
        this.barter_note = "";
        this.is_self = "2";
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.barterConsigneeGoodsBuy(barter_id, goods_amount, password, receiver, receiver_phone, receiver_address, barter_note, is_self);
    }
}
