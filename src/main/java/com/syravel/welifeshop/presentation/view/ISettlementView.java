package com.syravel.welifeshop.presentation.view;

/**
 * <p>
 * 功能描述：结算购物车的接口
 */
public interface ISettlementView {
}
