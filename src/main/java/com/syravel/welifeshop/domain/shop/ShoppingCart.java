/*
 * Defines a shopping cart keyed by shopping cart ID. It groups products by company, tracks
 * quantities, keeps separate company and product selections and carries a needs-update flag.
 * Callers add products before they select, query, change quantities or remove them.
 */
package com.syravel.welifeshop.domain.shop;

import com.syravel.welifeshop.domain.shop.model.ShoppingCartProductModel;

import java.util.List;

public interface ShoppingCart {
    void add(String shopCardID);

    void sub(String shopCardID);

    void selectAll(boolean isSelected);

    void selectCompany(String companyName, boolean isSelected);

    void selectProduct(String shopCardID, boolean isSelected);

    boolean isCompanySelected(String companyName);

    boolean isProductSelected(String shopCardID);

    List<String> getCompanies();

    List<ShoppingCartProductModel> getItems(String companyName);

    List<ShoppingCartProductModel> getSelectedItems();

    void deleteSelectedItems();

    void add(ShoppingCartProductModel item);

    void add(List<ShoppingCartProductModel> items);

    void clear();

    boolean isNeedUpdate();

    void setUpdateFlag(boolean isNeedUpdate);

    /**
     * Takes a list of shopping cart IDs, not a single ID.
     */
    void removeProducts(List<String> shopCardID);

    ShoppingCartProductModel getProduct(String goodsID, String goodsTag);

    ShoppingCartProductModel getProduct(String shopCardID);

    boolean isEmpty();

    int size();
}
