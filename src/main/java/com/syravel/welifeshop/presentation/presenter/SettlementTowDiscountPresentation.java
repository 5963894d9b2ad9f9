/*
 * Runs two independent network requests for a settlement screen and reports each outcome through
 * the SettlementTowDiscountNetResult listener. One sends the device's IMID and phone system type
 * to learn whether VIP settlement is allowed, and caches the returned entity for getMemberNumber,
 * getRealName and getIsCanNext. The other fetches payment parameters, caches them and derives
 * zero-score display amounts that getUserPay and getServiceMoney read. Success callbacks carry no
 * data, so the listener pulls results through those getters; before any success they read the
 * default-constructed objects.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.component.PointbusinessComponent;
import com.syravel.welifeshop.data.my_common.entity.IsCanVipSettlementEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentParamsEntity;
import com.syravel.welifeshop.domain.common.logic.ProjectionPhoneMgr;
import com.syravel.welifeshop.domain.pointbusiness.logic.GetPaymentParamsLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.util.SystemInfoTool;

import moon.android.util.logging.Logger;

public class SettlementTowDiscountPresentation {

    public static final String LOG_TAG = "SettlementTowDiscountPresentation";

    //网络请求监听
    public SettlementTowDiscountNetResult mView;
    private Context mContext;

    //判断是否签约等实体类
    private IsCanVipSettlementEntity mIsCanVipSettlementEntity = new IsCanVipSettlementEntity();
    //结合显示参数的实体类
    private PaymentParamsEntity mPaymentParamsEntity = new PaymentParamsEntity();
    //展示参数
    private SettlmentShowParams mSettlmentShowParams = new SettlmentShowParams();

    /**
     * Callbacks for the two requests; the failed variants receive the error's message, which may
     * be null.
     */
    public interface SettlementTowDiscountNetResult {
        void getTerminalBandPeopleInfoByNetSuccess();

        void getTerminalBandPeopleInfoByNetFailed(String message);

        void getParamsByNetSuccess();

        void getParamsByNetFailed(String message);

    }


    public SettlementTowDiscountPresentation(Context mContext, SettlementTowDiscountNetResult mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    //获得账号信息
    public void getTerminalBandPeopleInfoByNet() {
        // A new logic object is taken from CommonComponent on every call, so repeated calls send
        // separate requests, each with its own subscriber.
        ProjectionPhoneMgr.IsCanVipSettlementLogic isCanVipSettlementLogic = CommonComponent.IsCanVipSettlementLogic();
        isCanVipSettlementLogic.setParams(new SystemInfoTool().getIMID(), new SystemInfoTool().getPhoneSystemType());
        isCanVipSettlementLogic.execute(new IsCanVipSettlementResult(mContext));
    }

    /**
     * Reads the entity from the latest successful account request; earlier calls see the default
     * entity.
     */
    public String getMemberNumber() {
        return mIsCanVipSettlementEntity.register_number;
    }

    public String getRealName() {
        return mIsCanVipSettlementEntity.nickname;
    }

    /**
     * True only when isCanSettlement is exactly "1"; any other value gives false, and a null field
     * makes equals throw NullPointerException.
     */
    public boolean getIsCanNext() {
        if (mIsCanVipSettlementEntity.isCanSettlement.equals("1"))
            return true;
        return false;
    }

    private class IsCanVipSettlementResult extends ShowLoadingSubscriber<IsCanVipSettlementEntity> {

        public IsCanVipSettlementResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            mView.getTerminalBandPeopleInfoByNetFailed(e.getMessage());
        }

        @Override
        public void onNext1(IsCanVipSettlementEntity isCanVipSettlementEntity) {
            // The entity is cached before the listener is told, so getters called from the success
            // callback already see the new values.
            mIsCanVipSettlementEntity = isCanVipSettlementEntity;
            mView.getTerminalBandPeopleInfoByNetSuccess();
        }
    }


    //获取网络参数
    public void getParamsByNet() {
        // Always requests the set3Params variant; the type-based presenter in this package can
        // also choose 2 or 5.
        GetPaymentParamsLogic getPaymentParamsLogic = PointbusinessComponent.getPaymentParamsLogic();
        getPaymentParamsLogic.set3Params();
        getPaymentParamsLogic.execute(new GetPaymentParamsSubscriber(mContext));

    }

    //计算显示的参数
    private class GetPaymentParamsSubscriber extends ShowLoadingSubscriber<PaymentParamsEntity> {
        public GetPaymentParamsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            mView.getParamsByNetFailed(e.getMessage());
        }

        @Override
        public void onNext1(PaymentParamsEntity paymentParamsEntity) {
            // The listener is notified before the entity and display values are replaced, so
            // getUserPay or getServiceMoney read inside getParamsByNetSuccess still return the
            // previous figures.
            mView.getParamsByNetSuccess();
            mPaymentParamsEntity = paymentParamsEntity;
            // With score "0" every product is zero, so all amounts are 0; if a rate string does
            // not parse, calculation returns null, which is stored and makes getUserPay and
            // getServiceMoney throw NullPointerException.
            mSettlmentShowParams = calculation("0");
        }

        //计算显示参数
        public SettlmentShowParams calculation(String score) {
            // A null or empty score is treated as "0".
            if (TextUtils.isEmpty(score)) {
                Logger.debug(LOG_TAG, "积分为null，直接计算当积分为0时候的参数");
                return calculation("0");
            }
            // Any exception, such as a non-integer score or a null or non-numeric rate, turns into
            // a null result.
            try {
                return calculationSettlmentShowParams(score);
            } catch (Exception e) {
                return null;
            }
        }

        //计算展示的参数，业务逻辑
        private SettlmentShowParams calculationSettlmentShowParams(String score) {
            Logger.debug(LOG_TAG, "根据积分计算所要在界面显示的参数");
            // The score must fit an int; "12.5" or a value above Integer.MAX_VALUE throws and
            // leads to null.
            long mScorePareams = Integer.valueOf(score);
            // Each amount is the score times a float rate, truncated toward zero by the cast:
            // score 101 at rate 0.5 gives 50.5, stored as 50.
            long mTotalPayment = (long) (mScorePareams * Float.valueOf(mPaymentParamsEntity.getIncomeScore()));//实体店收入
            long mHaveGoldBasin = (long) (mScorePareams * Float.valueOf(mPaymentParamsEntity.getShopPayment()));//会员支付（消费）
            long s1 = (long) (mScorePareams * Float.valueOf(mPaymentParamsEntity.getBuckleTheRebates()));//自然消费
            long s2 = (long) (mScorePareams * Float.valueOf(mPaymentParamsEntity.getSalesAsWhole()));//分享消费
            long mHaveSilverBasin = s2;//推广额度 = 分享服务
            // s2 is already whole, so truncating after adding it gives s1 + s2 for non-negative
            // amounts: score 101 with both rates 0.5 gives 50 + 50 = 100.
            long s3 = (long) (mScorePareams * Float.valueOf(mPaymentParamsEntity.getBuckleTheRebates()) + s2);//自然消费 + 分享服务
            long mAllHave = s3;//合计收获
            // Builds the display text from s1 and s2, e.g. "自然消费 50+分享服务 50".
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
            // MinScore comes straight from the cached parameters rather than from the score.
            settlmentShowParams.MinScore = mPaymentParamsEntity.getMinScoreAccount();//最小积分
            Logger.debug(LOG_TAG, "计算结算支付参数结果%s" + settlmentShowParams.toString());
            return settlmentShowParams;
        }
    }

    /**
     * Member payment from the latest stored calculation; 0 before parameters arrive, since the
     * default holder's long fields start at 0.
     */
    public long getUserPay() {
        return mSettlmentShowParams.mHaveGoldBasin;
    }

    public long getServiceMoney() {
        return mSettlmentShowParams.mTotalPayment;
    }

    /**
     * Plain holder for computed display values; toString lists every field except MinScore.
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
         * 用于展示的文字服务代金券
         */
        public String mPromotionalGifts;
        /**
         * 推广额度（分享服务）
         */
        public long mHaveSilverBasin;
        /**
         * 合计收获（自然消费+分享服务）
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
