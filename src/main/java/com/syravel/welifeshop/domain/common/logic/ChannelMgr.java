/*
 * Holds the channel-application use cases for the city level and for the town or village level.
 * They are two BaseCommonLogic classes with the same eight String fields and the same setParams
 * shape. Each copies its arguments into fields and, when its observable is built, passes them in
 * the same order to its own repository method, channelApplyCity or channelTownVillageApply.
 * setParams must run before the build, or every value goes out as null.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

/*
-渠道（城市/城镇/乡村）申请处理类

*/
public class ChannelMgr {

    //城市渠道申请
    public static class ChannelApplyCityLogic extends BaseCommonLogic {
        private String contact_person, contact_phone, service_address, level, area_id, page, password, note;

        public ChannelApplyCityLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                            CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * Copies the eight values as given. level and area_id decide nothing here and are only
         * forwarded, so the split between city and town or village comes only from which class is
         * used.
         */
        public void setParams(String mContact_person, String mContact_phone, String mService_address, String mLevel, String mArea_id, String mPage, String mPassword, String mNote) {
            contact_person = mContact_person;
            contact_phone = mContact_phone;
            service_address = mService_address;
            level = mLevel;
            area_id = mArea_id;
            page = mPage;
            password = mPassword;
            note = mNote;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.channelApplyCity(contact_person, contact_phone, service_address, level, area_id, page, password, note);
        }
    }


    //城镇/农村
    public static class ChannelTownVillageApplyLogic extends BaseCommonLogic {
        private String contact_person, contact_phone, service_address, level, area_id, page, password, note;

        public ChannelTownVillageApplyLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                            CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * Takes the same eight values in the same order as ChannelApplyCityLogic.setParams; only
         * the repository method called at build time differs.
         */
        public void setParams(String mContact_person, String mContact_phone, String mService_address, String mLevel, String mArea_id, String mPage, String mPassword, String mNote) {
            contact_person = mContact_person;
            contact_phone = mContact_phone;
            service_address = mService_address;
            level = mLevel;
            area_id = mArea_id;
            page = mPage;
            password = mPassword;
            note = mNote;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.channelTownVillageApply(contact_person, contact_phone, service_address, level, area_id, page, password, note);
        }
    }


}
