/*
 * Bundles three PaymentParamsEntity objects read from the JSON keys double, three and five; each
 * stays null if its key is absent.
 */
package com.syravel.welifeshop.data.pointbusiness.entity;

import com.google.gson.annotations.SerializedName;

public class PaymentParamsAllEntity {

    /**
     * The fields are package-private with public getters and setters, and the accessor names keep
     * the m prefix, as in getmTwoPaymentParams.
     */
    @SerializedName("double")
    PaymentParamsEntity mTwoPaymentParams;
    @SerializedName("three")
    PaymentParamsEntity mThressPaymentParams;
    @SerializedName("five")
    PaymentParamsEntity mFivePaymentParams;

    public PaymentParamsEntity getmTwoPaymentParams() {
        return mTwoPaymentParams;
    }

    public void setmTwoPaymentParams(PaymentParamsEntity mTwoPaymentParams) {
        this.mTwoPaymentParams = mTwoPaymentParams;
    }

    public PaymentParamsEntity getmThressPaymentParams() {
        return mThressPaymentParams;
    }

    public void setmThressPaymentParams(PaymentParamsEntity mThressPaymentParams) {
        this.mThressPaymentParams = mThressPaymentParams;
    }

    public PaymentParamsEntity getmFivePaymentParams() {
        return mFivePaymentParams;
    }

    public void setmFivePaymentParams(PaymentParamsEntity mFivePaymentParams) {
        this.mFivePaymentParams = mFivePaymentParams;
    }
}
