/*
 * Keeps an in-memory shopping cart. A map from shopping cart ID to product model holds the
 * products, and three sets hold the normalized company names, the selected companies and the
 * selected shopping cart IDs. Products enter through add(model), which also records their company.
 * The selection methods change only the two selection sets, while the delete and remove methods
 * prune the map, drop selections and rebuild the company set from the products that remain. A null
 * or empty company name is stored as DEFAULT_COMPANY_NAME everywhere and turned back into "" only
 * by getCompanies. Nothing is synchronized, and HashMap and HashSet are not thread-safe, so
 * concurrent callers need their own locking.
 */
package com.syravel.welifeshop.domain.shop;

import android.text.TextUtils;

import com.syravel.welifeshop.domain.shop.model.ShoppingCartProductModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import moon.android.util.logging.Logger;

public class ShoppingCartImpl implements ShoppingCart {
    private final String LOG_TAG = "ShoppingCartImpl";
    /**
     * Used in place of a null or empty company name, so products without a company still form one
     * group; see getCompanyName and setToList.
     */
    private static final String DEFAULT_COMPANY_NAME = "DEFAULT_COMPANY_NAME";
    /**
     * Products keyed by their id, the shopping cart ID. Adding a model whose id is already present
     * replaces the earlier model. Iteration follows HashMap order, so every list built from this
     * map is unordered.
     */
    private final Map<String, ShoppingCartProductModel> mShoppingCartProducts = new HashMap<>();
    /**
     * Normalized company names of the products in the cart. add(model) grows it, and
     * deleteSelectedItems and removeProducts rebuild it from the map.
     */
    private Set<String> mCompanies = new HashSet<>();
    /**
     * Selection state is kept apart from the products. selectProduct changes only
     * mSelectedProducts, so selecting every product of a company one at a time does not mark that
     * company selected.
     */
    private Set<String> mSelectedCompanies = new HashSet<>();
    private Set<String> mSelectedProducts = new HashSet<>();
    /**
     * Starts true and is set back to true by clear(); otherwise only setUpdateFlag changes it.
     */
    private boolean mIsNeedUpdate = true;

    public ShoppingCartImpl() {
    }

    @Override
    public boolean isEmpty() {
        return mShoppingCartProducts.isEmpty();
    }

    @Override
    public int size() {
        return mShoppingCartProducts.size();
    }

    @Override
    public void selectAll(boolean isSelected) {
        // Both selection sets are emptied first. With false nothing is left selected, and with
        // true they are rebuilt from the current products only.
        mSelectedCompanies.clear();
        mSelectedProducts.clear();
        Logger.warn(LOG_TAG, "selectAll(),flag=" + isSelected);
        if (!isSelected) {
            return;
        }

        Iterator<Map.Entry<String, ShoppingCartProductModel>> it = mShoppingCartProducts.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<String, ShoppingCartProductModel> item = it.next();

            // The contains checks only decide whether to log; adding an element to a set twice
            // would have no effect anyway.
            if (!mSelectedCompanies.contains(getCompanyName(item.getValue().companyName))) {
                Logger.warn(LOG_TAG, "selectAll（），当前选择的店铺里面没有该店铺，把他加入到被选择店铺的数组里面，店铺名称:" + item.getValue().companyName);
                mSelectedCompanies.add(getCompanyName(item.getValue().companyName));
            }

            if (!mSelectedProducts.contains(getKeyByGoodsIDAndShopCard(item.getValue().id))) {
                Logger.warn(LOG_TAG, "selectAll（），当前选择的产品里面没有该店铺，把他加入到被选择产品的数组里面," +
                        "购物车ID：" + item.getValue().id +"商品名称："+item.getValue().goodsName+"商品属性："+item.getValue().goodsTag);
                mSelectedProducts.add(getKeyByGoodsIDAndShopCard(item.getValue().id));
            }
        }

    }

    // Products are keyed directly by their shopping cart ID.
    private String getKeyByGoodsIDAndShopCard(String shopCardID) {
        return shopCardID;
    }

    @Override
    public void selectCompany(String companyName, boolean isSelected) {
        Logger.warn(LOG_TAG, "selectCompany(),input name:" + companyName + ",flag:" + isSelected);
        // Normalizing first lets null and "" address the same default group, which matches how
        // each product's company is compared below.
        companyName = getCompanyName(companyName);
        if (isSelected) {
            Logger.warn(LOG_TAG, "selectCompany(),flag=true,前端告诉我选择了该公司  add(companyName)，子商品全部选择");
            mSelectedCompanies.add(companyName);
        } else {
            Logger.warn(LOG_TAG, "selectCompany(),flag=true，前端告诉我不选择了该公司   remove(companyName) ,子商品全部不选择");
            mSelectedCompanies.remove(companyName);
        }

        // Every product of this company follows the company's new state; products of other
        // companies are left unchanged.
        for (Map.Entry<String, ShoppingCartProductModel> item : mShoppingCartProducts.entrySet()) {
            if (companyName.equals(getCompanyName(item.getValue().companyName))) {
                if (isSelected) {
                    mSelectedProducts.add(getKeyByGoodsIDAndShopCard(item.getValue().id));
                } else {
                    mSelectedProducts.remove(getKeyByGoodsIDAndShopCard(item.getValue().id));
                }
            }
        }
    }

    @Override
    public void selectProduct(String shopCardID, boolean isSelected) {
        Logger.warn(LOG_TAG, "selectProduct（），shopCardID="+shopCardID+"flag=true 为选择该商品，否则为不选择该商品了，要对mSelectedProducts数据进行处理 flag=" + isSelected);
        if (isSelected) {
            mSelectedProducts.add(getKeyByGoodsIDAndShopCard(shopCardID));
        } else {
            mSelectedProducts.remove(getKeyByGoodsIDAndShopCard(shopCardID));
        }
    }

    @Override
    public void add(String shopCardID) {
        Logger.debug(LOG_TAG,"add(String shopCardID)，shopCardID="+shopCardID);
        // An unknown ID throws IllegalArgumentException instead of creating an entry. The quantity
        // has no upper bound.
        if (!mShoppingCartProducts.containsKey(getKeyByGoodsIDAndShopCard(shopCardID))) {
            throw new IllegalArgumentException("shopCardID:" + getKeyByGoodsIDAndShopCard(shopCardID) + " does not exist");
        }

        mShoppingCartProducts.get(getKeyByGoodsIDAndShopCard(shopCardID)).quantity++;
    }

    @Override
    public void sub(String shopCardID) {
        Logger.debug(LOG_TAG,"sub(String shopCardID)，shopCardID="+shopCardID);
        if (!mShoppingCartProducts.containsKey(getKeyByGoodsIDAndShopCard(shopCardID))) {
            throw new IllegalArgumentException("shopCardID:" + shopCardID + " does not exist");
        }

        // The quantity never drops below 1 here: 3 becomes 2, but 1 stays 1 and only a warning is
        // logged. Removing a product goes through removeProducts or deleteSelectedItems.
        if (mShoppingCartProducts.get(getKeyByGoodsIDAndShopCard(shopCardID)).quantity <= 1) {
            Logger.warn(LOG_TAG, "Goods[%s] only has one record, can not subtraction now!", shopCardID);
            return;
        } else {
            mShoppingCartProducts.get(getKeyByGoodsIDAndShopCard(shopCardID)).quantity--;
        }
    }

    @Override
    public boolean isCompanySelected(String companyName) {
        Logger.debug(LOG_TAG,"isCompanySelected(String companyName)  companyName="+companyName);
        // Reads the explicit company selection set; it does not check whether all of the company's
        // products are selected.
        return mSelectedCompanies.contains(getCompanyName(companyName));
    }

    @Override
    public boolean isProductSelected(String shopCardID) {
        Logger.debug(LOG_TAG,"isProductSelected(String shopCardID)  shopCardID="+shopCardID);
        return mSelectedProducts.contains(getKeyByGoodsIDAndShopCard(shopCardID));
    }

    @Override
    public List<String> getCompanies() {
        // Builds a new list on each call, so changing the returned list does not change the cart.
        return setToList(mCompanies);
    }

    @Override
    public List<ShoppingCartProductModel> getItems(String companyName) {
        Logger.debug(LOG_TAG,"getItems(String name)   name="+companyName);
        List<ShoppingCartProductModel> resultItems = new ArrayList<>();
        // null and "" both select the products stored without a company. The loop scans every
        // product, in map order.
        companyName = getCompanyName(companyName);

        for (Map.Entry<String, ShoppingCartProductModel> item : mShoppingCartProducts.entrySet()) {
            if (companyName.equals(getCompanyName(item.getValue().companyName))) {
                resultItems.add(item.getValue());
            }
        }
        return resultItems;
    }

    @Override
    public List<ShoppingCartProductModel> getSelectedItems() {
        List<ShoppingCartProductModel> selectedItems = new ArrayList<>();

        for (Map.Entry<String, ShoppingCartProductModel> item : mShoppingCartProducts.entrySet()) {
            // Iterating the map rather than the selection set skips selected IDs whose products
            // are no longer in the cart.
            if (mSelectedProducts.contains(getKeyByGoodsIDAndShopCard(item.getValue().id))) {
                selectedItems.add(item.getValue());
            }
        }

        Logger.debug(LOG_TAG,"getSelectedItems() return list="+selectedItems.toString());
        return selectedItems;
    }

    @Override
    public void deleteSelectedItems() {
        // Removal goes through the iterator, so the map can shrink inside the loop without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<String, ShoppingCartProductModel>> it = mShoppingCartProducts.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<String, ShoppingCartProductModel> item = it.next();

            if (mSelectedProducts.contains(getKeyByGoodsIDAndShopCard(item.getValue().id))) {
                Logger.debug(LOG_TAG, "deleteSelectedItems() delete itemname =%s,itemid,itemTag=%s"
                        , item.getValue().goodsName
                        , item.getValue().id
                        , item.getValue().goodsTag);
                it.remove();
            }
        }

        // Every selected product has just been removed, so both selection sets are emptied. The
        // company set is then rebuilt so that companies left without products disappear from
        // getCompanies.
        mSelectedProducts.clear();
        mSelectedCompanies.clear();
        mCompanies.clear();
        for (ShoppingCartProductModel model : mShoppingCartProducts.values()) {
            mCompanies.add(getCompanyName(model.companyName));
        }
    }

    @Override
    public void add(ShoppingCartProductModel model) {
        // A null model is ignored without any error.
        if (model == null) {
            return;
        }

        Logger.debug(LOG_TAG, "Shopping cart add item, goodsName[%s] - companyName[%s],productTag[%s]"
                , model.goodsName
                , model.companyName
                , model.goodsTag
                );

        // A model with an existing id overwrites the stored one, quantity included; a stored
        // quantity of 2 becomes 1 if the new model carries 1.
        mShoppingCartProducts.put(getKeyByGoodsIDAndShopCard(model.id), model);
        if (!mCompanies.contains(getCompanyName(model.companyName))) {
            mCompanies.add(getCompanyName(model.companyName));
        }
    }

    @Override
    public void add(List<ShoppingCartProductModel> models) {
        // A null or empty list does nothing. Each element goes through add(model), so null
        // elements are skipped.
        if ((models == null) || (models.isEmpty())) {
            return;
        }

        for (ShoppingCartProductModel model : models) {
            add(model);
        }
    }

    @Override
    public boolean isNeedUpdate() {
        return mIsNeedUpdate;
    }

    @Override
    public void setUpdateFlag(boolean isNeedUpdate) {
        mIsNeedUpdate = isNeedUpdate;
    }

    @Override
    public void removeProducts(List<String> shopCardID) {
        if ((shopCardID == null) || (shopCardID.isEmpty())) {
            Logger.debug(LOG_TAG, " removeProducts(List<String> shopCardID) ," +
                    "(shopCardID == null) || (shopCardID.isEmpty())");
            return;
        }
        // IDs not in the cart are skipped, but a matching entry in the selected products is still
        // dropped. mSelectedCompanies is left unchanged.
        for (String item : shopCardID) {
            if (mShoppingCartProducts.containsKey(getKeyByGoodsIDAndShopCard(item))) {
                Logger.debug(LOG_TAG, " removeProducts(List<String> shopCardID) ," +
                                "删除商品，商品名称[ %s],商品属性[%s]，购物车ID[%s]",
                        mShoppingCartProducts.get(getKeyByGoodsIDAndShopCard(item)).goodsName,
                        mShoppingCartProducts.get(getKeyByGoodsIDAndShopCard(item)).goodsTag,
                        mShoppingCartProducts.get(getKeyByGoodsIDAndShopCard(item)).id);
                Logger.debug(LOG_TAG, "delete in containsKey(getKeyByGoodsIDAndShopCard(shopCardId))");
                mShoppingCartProducts.remove(getKeyByGoodsIDAndShopCard(item));
            }

            if (mSelectedProducts.contains(getKeyByGoodsIDAndShopCard(item))) {
                Logger.debug(LOG_TAG, "delete in contains(getKeyByGoodsIDAndShopCard(shopCardId))");
                mSelectedProducts.remove(getKeyByGoodsIDAndShopCard(item));
            }
        }

        // Rebuilt from the remaining products, so a company whose last product was removed no
        // longer appears in getCompanies.
        mCompanies.clear();
        for (Map.Entry<String, ShoppingCartProductModel> item : mShoppingCartProducts.entrySet()) {
            if (!mCompanies.contains(getCompanyName(item.getValue().companyName))) {
                Logger.debug(LOG_TAG, " removeProducts(List<String> shopCardID)," +
                        "遍历购物车对象，如果此公司被选择的话加入到集合中 ，当前加入到集合的公司名称 companyName=" +item.getValue().companyName);
                mCompanies.add(getCompanyName(item.getValue().companyName));
            }
        }
    }

    @Override
    public ShoppingCartProductModel getProduct(String goodsID, String goodsTag) {
        Logger.debug(LOG_TAG, "getProduct goodsId ="+goodsID+",tag="+goodsTag);
        // A null tag is treated as an empty tag, so it matches products whose goodsTag is "".
        if (goodsTag==null){
            Logger.debug(LOG_TAG,"tag=null 把tag赋值成空字符串");
            goodsTag="";
        }
        if ((goodsID == null) || (goodsID.isEmpty())) {
            Logger.debug(LOG_TAG, "(goodsId == null) || (goodsId.isEmpty())");
            return null;
        }

        // Linear scan over all products. If several products share the same goodsId and goodsTag,
        // the one returned depends on HashMap order.
        for (Map.Entry<String, ShoppingCartProductModel> item : mShoppingCartProducts.entrySet()) {
            if (item.getValue().goodsId.equals(goodsID) && item.getValue().goodsTag.equals(goodsTag)) {
                Logger.debug(LOG_TAG,"item.getValue().id.equals(goodsId)&&item.getValue().id.equals(tag)=");
                return item.getValue();
            }
        }
        Logger.debug(LOG_TAG,"getProduct =null");
        return null;
    }

    @Override
    public ShoppingCartProductModel getProduct(String shopCardID) {
        // A null or empty ID returns null without looking up the map.
        if ((shopCardID == null) || (shopCardID.isEmpty())) {
            return null;
        }

        if (!mShoppingCartProducts.containsKey(getKeyByGoodsIDAndShopCard(shopCardID))) {
            return null;
        } else {
            return mShoppingCartProducts.get(getKeyByGoodsIDAndShopCard(shopCardID));
        }
    }

    @Override
    public void clear() {
        // Resets every collection and then sets the update flag, so isNeedUpdate() returns true
        // after a clear.
        mShoppingCartProducts.clear();
        mCompanies.clear();
        mSelectedCompanies.clear();
        mSelectedProducts.clear();
        setUpdateFlag(true);
    }

    /**
     * Copies the set into a new list and maps DEFAULT_COMPANY_NAME back to "". For example, {"A",
     * DEFAULT_COMPANY_NAME} becomes ["A", ""] in set iteration order.
     */
    private List<String> setToList(Set<String> companies) {
        List<String> resultCompanies = new ArrayList<>();
        for (String companyName : companies) {
            if (DEFAULT_COMPANY_NAME.equals(companyName)) {
                companyName = "";
            }
            resultCompanies.add(companyName);
        }
        return resultCompanies;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so getCompanyName(null) and
     * getCompanyName("") both return DEFAULT_COMPANY_NAME, while "A" stays "A".
     */
    private String getCompanyName(String companyName) {
        return TextUtils.isEmpty(companyName) ? DEFAULT_COMPANY_NAME : companyName;
    }
}
