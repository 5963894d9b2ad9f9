/*
 * Backs the bicycle repair form. LeaseBicycleRepairGetUIData loads a list of repair reasons and
 * keeps a parallel list of check flags with at most one true entry. It submits a repair for the
 * checked reason together with the given summary and phone number. Loading and submitting each run
 * through a loading subscriber that reports to the ILeaseBicycleRepairResult listener. The item
 * getters, setItemCheck and repair all index into the loaded lists, so getData must have delivered
 * a result first.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.BikeRepairReasonEntity;
import com.syravel.welifeshop.domain.common.logic.LeaseBicycleLogicMgr.BikeRepairLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

import java.util.ArrayList;
import java.util.List;

public class LeaseBicycleRepairLogicMgr {
    public interface ILeaseBicycleRepairResult{
        void onGetDataFailed(String msg);

        void onGetDataSuccess();

        void repairSuccess();

        void repairFailed(String message);
    }

    public interface ILeaseBicycleRepairGetUIData{


        void getData();

        String getItemReasonName(int position);

        String getItemReasonID(int position);

        Boolean getItemIsCheck(int position);

        int getItemSize();

        /**
         * 设置选中
         * @param position
         */
        void setItemCheck(int position);

        /**
         * 报修
         * @param summary
         * @param mobile
         */
        void repair(String summary, String mobile);
    }

    public static class LeaseBicycleRepairGetUIData implements ILeaseBicycleRepairGetUIData{

        private ILeaseBicycleRepairResult mBicycleRepairResult;
        private Context mContext;
        /**
         * Null until the reasons arrive, so getItemSize, the item getters and repair throw before
         * then.
         */
        private List<BikeRepairReasonEntity> mBikeRepairReasonEntities;
        /**
         * One flag per reason, matched index for index with mBikeRepairReasonEntities.
         */
        private List<Boolean> mChecks=new ArrayList<>();
        /**
         * Index of the checked reason, kept in step with mChecks so that setItemCheck can clear
         * the old flag without scanning the list.
         */
        private int mSeleceItemPosition=0;

        public LeaseBicycleRepairGetUIData(Context context, ILeaseBicycleRepairResult bicycleRepairResult) {
            mContext = context;
            mBicycleRepairResult = bicycleRepairResult;
        }

        @Override
        public void getData() {
            CommonComponent.BikeRepairReasonLogic().execute(new BikeRepairReasonResult(mContext));
        }

        @Override
        public String getItemReasonName(int position) {
            return mBikeRepairReasonEntities.get(position).value;
        }

        @Override
        public String getItemReasonID(int position) {
            return mBikeRepairReasonEntities.get(position).id;
        }

        @Override
        public Boolean getItemIsCheck(int position) {
            return mChecks.get(position);
        }

        @Override
        public int getItemSize() {
            return mBikeRepairReasonEntities.size();
        }

        @Override
        public void setItemCheck(int position) {
            // The old flag is cleared before the new one is set, so picking the same position
            // again leaves it checked. For example, with 0 checked, picking 2 turns [T,F,F] into
            // [F,F,T].
            mChecks.set(mSeleceItemPosition,false);
            mChecks.set(position,true);
            mSeleceItemPosition=position;
        }

        @Override
        public void repair(String summary, String mobile) {
            BikeRepairLogic bikeRepairLogic = CommonComponent.BikeRepairLogic();
            // Sends the id of the checked reason, which is the first reason right after a load.
            bikeRepairLogic.setParams(summary,mBikeRepairReasonEntities.get(mSeleceItemPosition).id,mobile);
            bikeRepairLogic.execute(new BikeRepairResult(mContext));
        }

        private class BikeRepairReasonResult extends ShowLoadingSubscriber<List<BikeRepairReasonEntity>>{

            public BikeRepairReasonResult(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                mBicycleRepairResult.onGetDataFailed(e.getMessage());
            }

            @Override
            public void onNext1(List<BikeRepairReasonEntity> bikeRepairReasonEntities) {
                mBikeRepairReasonEntities = bikeRepairReasonEntities;
                // The flags are rebuilt before the listener fires, so they match the new list. A
                // reload resets the choice to the first reason.
                initChceks();
                mBicycleRepairResult.onGetDataSuccess();
            }

            private void initChceks(){
               // Clearing first keeps the flag list the same length as the new reason list when
               // reasons are loaded again.
               mChecks.clear();
               mSeleceItemPosition=0;
               for(int x=0;x<mBikeRepairReasonEntities.size();x++){
                   if(x==0){
                       mChecks.add(true);
                   }else {
                       mChecks.add(false);
                   }
               }
            }
        }

        private class BikeRepairResult extends ShowLoadingSubscriber<Boolean>{

            public BikeRepairResult(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                mBicycleRepairResult.repairFailed(e.getMessage());
            }

            @Override
            public void onNext1(Boolean aBoolean) {
                // A false result becomes repairFailed with a fixed message, the same callback that
                // request errors use.
                if(aBoolean){
                    mBicycleRepairResult.repairSuccess();
                }else {
                    mBicycleRepairResult.repairFailed("报修失败");
                }
            }
        }
    }



}
