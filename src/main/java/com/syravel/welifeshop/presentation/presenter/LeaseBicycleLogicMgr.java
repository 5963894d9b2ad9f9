/*
 * Drives the bicycle rental booking screen. LeaseBicycleGetUIData loads the lists of
 * reservation-time and use-time options, selects the first of each, then requests the price for
 * that pair. Each step completes asynchronously through its own loading subscriber and ends in a
 * callback on the ILeaseBicycleNetSuccessOrFailed listener. The options, the selections and the
 * price quote are held on the instance and read through the ILeaseBicycleGetUIData getters. The
 * getters that read the price entity throw until a price response has arrived. Creating an order
 * uses the current selections plus the session user's id.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.BicycleGetPriceByTimeEntity;
import com.syravel.welifeshop.data.my_common.entity.BicyclegetTimeParamsEntity;
import com.syravel.welifeshop.domain.common.logic.LeaseBicycleLogicMgr.BicycleCreateOrderLogic;
import com.syravel.welifeshop.domain.common.logic.LeaseBicycleLogicMgr.BicycleGetPriceByTimeLogic;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

public class LeaseBicycleLogicMgr {

    /**
     * Receives the outcomes of the three requests: onGetDataSuccess after a price arrives,
     * onCreateOrderSuccess after an order is accepted, and onGetDataFailed for errors from any of
     * them.
     */
    public interface ILeaseBicycleNetSuccessOrFailed{

        void onGetDataFailed(String msg);

        void onGetDataSuccess();

        void onCreateOrderFailed(String message);

        void onCreateOrderSuccess();
    }

    /**
     * Index arguments refer to positions in the two option lists, as counted by the matching size
     * getters.
     */
    public interface ILeaseBicycleGetUIData {
        /**
         * 获取bicyclegetTimeParamsEntity
         */
        void getUIData();

        /**
         * 获取预约时间条目数量
         * @return
         */
        int getYuYueTimeListSize();

        /**
         * 获取预约时间项目内容
         * @param index
         * @return
         */
        String getYuYueTimeItem(int index);

        /**
         * 获取预约时间用户选中内容
         * @return
         */
        String getSelectYuYueTime();

        /**
         * 获取用车时间条目数量
         * @return
         */
        int getUseTimeListSize();

        /**
         * 获取用车时间项目内容
         * @param index
         * @return
         */
        String getUseTimeItem(int index);

        /**
         * 获取用车时间用户选中内容
         * @return
         */
        String getSelectUseTime();

        /**
         * 获取积分内容
         * @return
         */
        String getPayScore();

        /**
         * 更新积分
         */
        void updateScore();

        /**
         * 设置预约时间用户选中
         * @param index
         */
        void setYuYueTimeSelect(int index);

        /**
         * 设置用车时间用户选中
         * @param index
         */
        void setUseTimeSelect(int index);

        /**
         * 获取系统时间
         * @return
         */
        String getSystemTime();

        /**
         * 获取结束时间
         * @return
         */
        String getEndTime();

        /**
         * 创建订单
         * @param contact_name
         * @param contact_phone
         * @param repair_address
         * @param remark
         */
        void createOrder(String contact_name, String contact_phone, String repair_address, String remark);
    }



    public static class LeaseBicycleGetUIData implements ILeaseBicycleGetUIData {

        private ILeaseBicycleNetSuccessOrFailed mBicycleNetSuccessOrFailed;
        private Context mContext;
        /**
         * Null until the first time-params response arrives, which is why the size getters return
         * 0 before then.
         */
        private BicyclegetTimeParamsEntity mBicyclegetTimeParamsEntity;
        /**
         * Latest price quote, replaced on each price response and null before the first one.
         */
        private BicycleGetPriceByTimeEntity mBicycleGetPriceByTimeEntity;
        /**
         * Set to the first entries when the options load, then changed by the set...Select
         * methods. A price request dereferences both without a check.
         */
        private BicyclegetTimeParamsEntity.BicyclegetTimeParamsItem mSelectYuYueTime;
        private BicyclegetTimeParamsEntity.BicyclegetTimeParamsItem mSelectUseTime;



        public LeaseBicycleGetUIData(ILeaseBicycleNetSuccessOrFailed bicycleNetSuccessOrFailed, Context context) {
            mBicycleNetSuccessOrFailed = bicycleNetSuccessOrFailed;
            mContext = context;
        }

        @Override
        public void getUIData() {
            // Starts the chain: the time-params response sets the default selections and then
            // triggers a price request.
            CommonComponent.BicyclegetTimeParamsLogic().execute(new BicyclegetTimeParamsResult(mContext));
        }

        /**
         * Requests a price for the selected pair by their ids. Both selections must already be
         * set, so this works only after the options have loaded.
         */
        private void getScoreByTime(){
            BicycleGetPriceByTimeLogic bicycleGetPriceByTimeLogic = CommonComponent.BicycleGetPriceByTimeLogic();
            bicycleGetPriceByTimeLogic.setParams(mSelectYuYueTime.id,mSelectUseTime.id);
            bicycleGetPriceByTimeLogic.execute(new BicycleGetPriceByTimeResult(mContext));
        }


        @Override
        public void updateScore() {
            // Setting a selection alone leaves the old quote in place; only this call fetches a
            // quote that matches the new pair.
            getScoreByTime();
        }

        @Override
        public void createOrder(String contact_name, String contact_phone, String repair_address, String remark) {
            // When either selection is missing, nothing is sent and no callback fires.
            if(mSelectYuYueTime!=null&&mSelectUseTime!=null){
                BicycleCreateOrderLogic bicycleCreateOrderLogic = CommonComponent.BicycleCreateOrderLogic();
                // The user id is read from the session, so a user model must be present there.
                String id = UserSession.getInstance().getUserModel().getId();
                bicycleCreateOrderLogic.setParams(contact_name,contact_phone,repair_address,remark,mSelectYuYueTime.id,mSelectUseTime.id,id);
                bicycleCreateOrderLogic.execute(new BicycleCreateOrderResult(mContext));
            }
        }

        @Override
        public String getYuYueTimeItem(int index){
            // The index points into mSubscribe_time; an index outside that list throws.
            return  mBicyclegetTimeParamsEntity.mSubscribe_time.get(index).value;
        }

        @Override
        public String getSelectYuYueTime() {
            return mSelectYuYueTime.value;
        }

        @Override
        public String getUseTimeItem(int index) {
            return mBicyclegetTimeParamsEntity.mUse_time.get(index).value;
        }

        @Override
        public String getSelectUseTime() {
            return mSelectUseTime.value;
        }

        @Override
        public String getPayScore() {
            return mBicycleGetPriceByTimeEntity.totalScore;
        }


        @Override
        public int getYuYueTimeListSize() {
           // Returns 0 before the options load, so callers can size lists before any data exists.
           if(mBicyclegetTimeParamsEntity==null) return 0;
            return mBicyclegetTimeParamsEntity.mSubscribe_time.size();
        }

        @Override
        public int getUseTimeListSize() {
           if(mBicyclegetTimeParamsEntity==null) return 0;
            return mBicyclegetTimeParamsEntity.mUse_time.size();
        }

        @Override
        public void setYuYueTimeSelect(int index) {
            // Changes only the selection; the price getters keep the old pair's values until
            // updateScore completes.
            mSelectYuYueTime=mBicyclegetTimeParamsEntity.mSubscribe_time.get(index);
        }

        @Override
        public void setUseTimeSelect(int index) {
            mSelectUseTime=mBicyclegetTimeParamsEntity.mUse_time.get(index);
        }

        @Override
        public String getSystemTime() {
            // Both this value and getEndTime's come from the price response, so they throw until
            // one has arrived.
            return mBicycleGetPriceByTimeEntity.time;
        }

        @Override
        public String getEndTime() {
            return mBicycleGetPriceByTimeEntity.totalHour;
        }

        private class BicyclegetTimeParamsResult extends ShowLoadingSubscriber<BicyclegetTimeParamsEntity> {

            public BicyclegetTimeParamsResult(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                mBicycleNetSuccessOrFailed.onGetDataFailed(e.getMessage());

            }

            @Override
            public void onNext1(BicyclegetTimeParamsEntity bicyclegetTimeParamsEntity) {
                mBicyclegetTimeParamsEntity = bicyclegetTimeParamsEntity;
                // Defaults to the first option of each list; an empty list makes get(0) throw.
                mSelectYuYueTime=mBicyclegetTimeParamsEntity.mSubscribe_time.get(0);
                mSelectUseTime=mBicyclegetTimeParamsEntity.mUse_time.get(0);
                // Chained so that a price for the default pair exists before onGetDataSuccess
                // fires.
                getScoreByTime();
            }
        }
        private class BicycleGetPriceByTimeResult extends ShowLoadingSubscriber<BicycleGetPriceByTimeEntity>{

            public BicycleGetPriceByTimeResult(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                mBicycleNetSuccessOrFailed.onGetDataFailed(e.getMessage());
            }

            @Override
            public void onNext1(BicycleGetPriceByTimeEntity bicycleGetPriceByTimeEntity) {
                mBicycleGetPriceByTimeEntity=bicycleGetPriceByTimeEntity;
              // onGetDataSuccess fires only here, once both the selections and a quote are in
              // place, so the price and selection getters are usable from then on.
              mBicycleNetSuccessOrFailed.onGetDataSuccess();
            }
        }
        private class BicycleCreateOrderResult extends ShowLoadingSubscriber<Boolean> {

            public BicycleCreateOrderResult(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                mBicycleNetSuccessOrFailed.onGetDataFailed(e.getMessage());
            }

            @Override
            public void onNext1(Boolean aBoolean) {
                // A false result is reported through onGetDataFailed with a fixed message, the
                // same path as request errors.
                if(aBoolean){
                    mBicycleNetSuccessOrFailed.onCreateOrderSuccess();
                }else {
                    mBicycleNetSuccessOrFailed.onGetDataFailed("操作失败");
                }
            }
        }

    }



}
