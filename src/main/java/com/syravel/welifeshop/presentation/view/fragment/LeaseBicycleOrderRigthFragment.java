/*
 * Sends the same order-list request as its parent, but asks for orders with status "2".
 */
package com.syravel.welifeshop.presentation.view.fragment;

/**
 * 公益共享订单：已完成的订单（bikeOrders.bikeOrdersList，status "2"）。
 */
public class LeaseBicycleOrderRigthFragment extends LeaseBicycleOrderListLeftFragment {

    @Override
    protected String status() {
        return "2";
    }
}
