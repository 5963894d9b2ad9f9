/*
 * Loads one page of bike orders with this tab's status and hands the result to the base class's
 * onSuccess or onFailed. Subclasses change which orders are listed only by overriding status().
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;

import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.BicycleBikeOrdersListEntity;
import com.syravel.welifeshop.domain.common.logic.LeaseBicycleLogicMgr;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

/**
 * 公益共享订单：进行中的订单（bikeOrders.bikeOrdersList，status "1"）。
 */
public class LeaseBicycleOrderListLeftFragment extends BaseLeaseBicycleOrderListFragment {

    @Override
    public void bandData() {
        LeaseBicycleLogicMgr.BicycleBikeOrdersListLogic logic = CommonComponent.BicycleBikeOrdersListLogic();
        // Page and limit come from the base class's pageTool and are sent as strings, along with
        // status(), so LeaseBicycleOrderRigthFragment reuses this same request.
        logic.setParams(pageTool.getPage() + "", pageTool.getLimit() + "", status());
        logic.execute(new BikeOrdersListResult(getActivity()));
    }

    /** The order status this tab lists. */
    protected String status() {
        return "1";
    }

    private class BikeOrdersListResult extends ShowLoadingSubscriber<BicycleBikeOrdersListEntity> {

        public BikeOrdersListResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // Only the error's message reaches onFailed.
            onFailed(e.getMessage());
        }

        @Override
        public void onNext1(BicycleBikeOrdersListEntity entity) {
            onSuccess(entity);
        }
    }
}
