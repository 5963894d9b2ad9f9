/*
 * Buys points: setParams stores pay type, score and script, and buildUseCaseObservable forwards
 * them unchanged to the repository's buyPoint. The public constants are string pay-type codes for
 * callers to pass as payType.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

/**
 * 描述：购买积分
 */

public class BuyPointLogic extends BasePointBusinessLogic {

    //BuyPointLogic 所需要的（由 Presenter 传入）的请求参数
    private String mPayType;
    private String mScore;
    private String mScript;

    // 支付类型

    public final static String Bank = "1";

    public final static String WinXin = "2";

    public final static String ZhiFuBao = "3";

    public BuyPointLogic(ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread,
                         PointBusinessDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    public void setParams(String payType, String score, String script) {
        mPayType = payType;
        mScore = score;
        mScript = script;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.buyPoint(mPayType, mScore, mScript);
    }
}
