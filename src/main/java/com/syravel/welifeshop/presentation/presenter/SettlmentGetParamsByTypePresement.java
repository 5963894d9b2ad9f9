/*
 * Fetches payment parameters in one of three variants chosen by get2Params, get3Params or
 * get5Params and remembers the variant in mType. On arrival it caches the parameters, computes
 * zero-score display values and passes them to the view. calculation can be called later with a
 * real score to recompute from the cached parameters. setView must run before any request, and
 * calculation or getCurrectMultiple need a successful fetch first, because mPaymentParamsEntity
 * starts as null.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.syravel.welifeshop.data.pointbusiness.entity.PaymentParamsEntity;
import com.syravel.welifeshop.domain.pointbusiness.logic.GetPaymentParamsLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.ISettlmentGetParamsByTypeView;

import moon.android.util.logging.Logger;

public class SettlmentGetParamsByTypePresement {
    private static final String LOG_TAG = "SettlmentGetParamsByTypePresement";
    private final GetPaymentParamsLogic mGetPaymentParamsLogic;
    private ISettlmentGetParamsByTypeView mView;

    private Context mContext;
    private PaymentParamsEntity mPaymentParamsEntity;

    /**
     * Variant of the request in flight; each get method sets it before executing so onNext1 can
     * read it, and a second request started before the first returns overwrites it.
     */
    private int mType = 3;

    public SettlmentGetParamsByTypePresement(GetPaymentParamsLogic getPaymentParamsLogic) {
        mGetPaymentParamsLogic = getPaymentParamsLogic;
    }


    public void setView(ISettlmentGetParamsByTypeView view, Context context) {
        mView = view;
        mContext = context;
    }

    public void get3Params() {
        mType = 3;
        mGetPaymentParamsLogic.set3Params();
        mGetPaymentParamsLogic.execute(new GetPaymentParamsSubscriber(mContext));
    }

    public void get2Params() {
        mType = 2;
        mGetPaymentParamsLogic.set2Params();
        mGetPaymentParamsLogic.execute(new GetPaymentParamsSubscriber(mContext));
    }

    public void get5Params() {
        mType = 5;
        mGetPaymentParamsLogic.set5Params();
        mGetPaymentParamsLogic.execute(new GetPaymentParamsSubscriber(mContext));
    }

    /**
     * Returns the shop payment rate of the cached parameters; before the first successful fetch
     * the entity is null and this throws NullPointerException.
     */
    public String getCurrectMultiple() {
        return mPaymentParamsEntity.getShopPayment();
    }

    //计算显示参数
    public SettlmentShowParams calculation(String score) {
        // A null or empty score is computed as "0".
        if (TextUtils.isEmpty(score)) {
            Logger.debug(LOG_TAG, "积分为null，直接计算当积分为0时候的参数");
            return calculation("0");
        }
        // Exceptions, including the NullPointerException raised when no parameters have been
        // fetched, come back as null, so callers must handle a null result.
        try {
            return calculationSettlmentShowParams(score);
        } catch (Exception e) {
            return null;
        }
    }

    //计算展示的参数，业务逻辑
    private SettlmentShowParams calculationSettlmentShowParams(String score) {
        Logger.debug(LOG_TAG, "根据积分计算所要在界面显示的参数");
        // The score must parse as an int, so "12.5" fails and calculation returns null.
        long mScorePareams = Integer.valueOf(score);
        // Casting truncates toward zero: score 101 at rate 0.5 gives 50.5, stored as 50.
        long mTotalPayment = (long) (mScorePareams * Float.valueOf(mPaymentParamsEntity.getIncomeScore()));//实体店收入
        long mHaveGoldBasin = (long) (mScorePareams * Float.valueOf(mPaymentParamsEntity.getShopPayment()));//会员支付（消费）
        long s1 = (long) (mScorePareams * Float.valueOf(mPaymentParamsEntity.getBuckleTheRebates()));//自然消费
        long s2 = (long) (mScorePareams * Float.valueOf(mPaymentParamsEntity.getSalesAsWhole()));//分享消费
        long mHaveSilverBasin = s2;//推广额度 = 分享服务
        // Since s2 is whole, the total equals s1 + s2 for non-negative amounts, e.g. 50 + 50 = 100
        // for score 101 with both rates 0.5.
        long s3 = (long) (mScorePareams * Float.valueOf(mPaymentParamsEntity.getBuckleTheRebates()) + s2);//自然消费 + 分享服务
        long mAllHave = s3;//合计收获
        String mPromotionalGifts = getVoucher(s1 + "", s2 + "", s3 + "");
        return initSettlmentShowParams(mTotalPayment, mHaveGoldBasin, mPromotionalGifts, mHaveSilverBasin, mAllHave);
    }

    //展示额外信息
    private String getVoucher(String sf, String ss, String st) {
        StringBuffer sb = new StringBuffer();
        sb.append("自然消费 ").append(sf).append("+");
        sb.append("分享服务 ").append(ss);
        return sb.toString();
    }

    private SettlmentShowParams initSettlmentShowParams(long totalPayment, long haveGoldBasin, String promotionalGifts, long haveSilverBasin, long allHave) {
        SettlmentShowParams settlmentShowParams = new SettlmentShowParams();
        settlmentShowParams.mTotalPayment = totalPayment;
        settlmentShowParams.mHaveGoldBasin = haveGoldBasin;
        settlmentShowParams.mPromotionalGifts = promotionalGifts;
        settlmentShowParams.mHaveSilverBasin = haveSilverBasin;
        settlmentShowParams.mAllHave = allHave;
        settlmentShowParams.MinScore = mPaymentParamsEntity.getMinScoreAccount();//最小积分
        Logger.debug(LOG_TAG, "计算结算支付参数结果%s" + settlmentShowParams.toString());
        return settlmentShowParams;
    }


    //计算显示的参数
    private class GetPaymentParamsSubscriber extends ShowLoadingSubscriber<PaymentParamsEntity> {
        public GetPaymentParamsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            mView.getParamsFailed(e.getMessage());
        }

        @Override
        public void onNext1(PaymentParamsEntity paymentParamsEntity) {
            // Cached first because calculation reads mPaymentParamsEntity.
            mPaymentParamsEntity = paymentParamsEntity;
            SettlmentShowParams settlmentShowParams = null;
            // mType only ever holds 2, 3 or 5, and every branch computes the same zero-score
            // values; the branches differ only in log text.
            switch (mType) {
                case 2:
                    Logger.debug(LOG_TAG, "后台返回结果：计算2倍参数");
                    settlmentShowParams = calculation("0");
                    break;
                case 3:
                    Logger.debug(LOG_TAG, "后台返回结果：计算3倍参数");
                    settlmentShowParams = calculation("0");
                    break;
                case 5:
                    Logger.debug(LOG_TAG, "后台返回结果：计算5倍参数");
                    settlmentShowParams = calculation("0");
                    break;
                default:
                    break;
            }
            // Skipped when calculation returned null; otherwise MinScore is set to the value
            // initSettlmentShowParams already copied.
            if (settlmentShowParams != null) {
                settlmentShowParams.MinScore = paymentParamsEntity.getMinScoreAccount();
            }
            // The view may receive null when the calculation failed.
            mView.getParamsSuccess(settlmentShowParams);
        }
    }


    /**
     * Same shape as the display holder in SettlementTowDiscountPresentation but a separate type,
     * so values cannot be passed between the two presenters; toString omits MinScore.
     */
    public static class SettlmentShowParams {
        /**
         * 会员支付
         */
        public long mHaveGoldBasin;
        /**
         * 实体店收入
         */
        public long mTotalPayment;
        /**
         * 用于展示的文字奖励
         */
        public String mPromotionalGifts;
        /**
         * 推广额度
         */
        public long mHaveSilverBasin;
        /**
         * 合计收获
         */
        public long mAllHave;
        /**
         * 最小积分
         */
        public String MinScore;

        @Override
        public String toString() {
            return "SettlmentShowParams [实体店收入=" + mTotalPayment + ", 会员支付=" + mHaveGoldBasin + ", 奖励额度=" + mPromotionalGifts + ", 推广额度=" + mHaveSilverBasin + ", 合计收获=" + mAllHave + "]";
        }
    }
}
