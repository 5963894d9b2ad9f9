/*
 * Checks whether a device supports card settlement: setParams stores the IMEI and model, and
 * buildUseCaseObservable passes them to CommonDataRepository.isCanVipSettlement.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class ProjectionPhoneMgr {
    /*查询投影仪是否支持刷卡功能*/
    public static class IsCanVipSettlementLogic extends BaseCommonLogic {
        private String model;
        private String imei;

        public IsCanVipSettlementLogic(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread,
                                       CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * The IMEI comes first here even though the model field is declared first; the repository
         * call also takes the IMEI first.
         */
        public void setParams(String imei, String model) {
            this.imei = imei;
            this.model = model;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.isCanVipSettlement(imei,model);
        }
    }
}
