/*
 * Keeps the shopping cart and its check states in static fields shared across the app.
 * ShopCardDataListManager holds the list of company cart items. IsSelectManager keeps parallel
 * boolean lists, one flag per company and one per goods entry, addressed by the same indices. Each
 * call that changes the cart's shape re-runs IsSelectManager.init, which resets every flag to
 * unchecked. getSelectItem reads the cart list directly by index, so the flags and the cart must
 * keep the same shape.
 */
package com.syravel.welifeshop.presentation.view.activity.shop.common;

import com.syravel.welifeshop.data.shop.entity.ShoppingCartItem;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartDataManager {
    public static class ShopCardDataListManager{
        /**
         * The list is held by reference, so deletes and quantity changes alter the list the caller
         * passed in.
         */
        private static List<ShoppingCartItem> mShoppingCartItems;

        public static void setShoppingCart(List<ShoppingCartItem> shoppingCartItemList) {
            mShoppingCartItems = shoppingCartItemList;
            IsSelectManager.init(mShoppingCartItems);
        }

        public static List<ShoppingCartItem> getShopingCard() {
            return mShoppingCartItems;
        }

        /**
         * Removes every goods entry with this ID from every company. Goods are scanned backwards
         * so a removal does not skip the next entry. An emptied company is removed and i is
         * stepped back, so the company that slides into its index is still checked. Example: with
         * companies [A, B] where A holds only goods X, deleting X removes A, i goes to -1 then 0,
         * and B is scanned. A list must have been set first.
         */
        public static void delete(String goodsID) {
            for (int i = 0; i < mShoppingCartItems.size(); i ++) {
                List<ShoppingCartItem.ShoppingCartItemGoods> cartItemGoodsList = mShoppingCartItems.get(i).getmCartItemGoods();
                for (int j = cartItemGoodsList.size() - 1; j >= 0; j --) {
                    ShoppingCartItem.ShoppingCartItemGoods cartItemGoods = cartItemGoodsList.get(j);
                    if (cartItemGoods.getmGoodsID().equals(goodsID)) {
                        cartItemGoodsList.remove(j);
                    }
                }
                if (cartItemGoodsList.size() == 0) {
                    mShoppingCartItems.remove(i);
                    i --;
                }
            }
            IsSelectManager.init(mShoppingCartItems);
        }

        public static void delete(List<String>  goodsIDList) {
            for (int i = 0; i < goodsIDList.size(); i++) {
                delete(goodsIDList.get(i));
            }
            IsSelectManager.init(mShoppingCartItems);
        }

        public static void clear() {
            mShoppingCartItems = null;
            IsSelectManager.clear();
        }

        /**
         * Sets the quantity, stored as a string, on the first goods entry with a matching ID only,
         * then stops. The cart's shape is unchanged, so the check flags are kept.
         */
        public static void setQty(String goodsID, int qty) {
            for (int i = 0; i <mShoppingCartItems.size(); i++) {
                ShoppingCartItem cartItem = mShoppingCartItems.get(i);
                List<ShoppingCartItem.ShoppingCartItemGoods> shoppingCartGoodsList = cartItem.getmCartItemGoods();
                for(int j = 0; j < shoppingCartGoodsList.size(); j++) {
                    if(goodsID.equals(shoppingCartGoodsList.get(j).getmGoodsID())) {
                        shoppingCartGoodsList.get(j).setmQty(qty+"");
                        return;
                    }
                }
            }
        }




    }

    public static class IsSelectManager {

        private static List<Boolean>   mParntChecks = new ArrayList<Boolean>();
        private static List<List<Boolean>> mChildIsChecks = new ArrayList<List<Boolean>>();

        public static void init(List<ShoppingCartItem> shoppingCartItemList) {
            mParntChecks = new ArrayList<Boolean>();
            mChildIsChecks  = new ArrayList<List<Boolean>>();
            for (int i = 0;i < shoppingCartItemList.size(); i++) {
                mParntChecks.add(false);
                List<Boolean> childIschecList = new ArrayList<Boolean>();
                for(int j = 0 ; j<shoppingCartItemList.get(i).getmCartItemGoods().size(); j++) {
                    childIschecList.add(false);
                }
                mChildIsChecks.add(childIschecList);
            }
        }

        public static void setAllCheck(boolean isChecked) {
            for(int i = 0; i < mChildIsChecks.size(); i++) {
                List<Boolean> childIschecList = mChildIsChecks.get(i);
                for(int j = 0 ; j < childIschecList.size(); j++) {
                    childIschecList.set(j, isChecked);
                }
            }
            for(int i = 0 ; i< mParntChecks.size(); i++) {
                mParntChecks.set(i, isChecked);
            }
        }

        /**
         * Sets the company flag and all of that company's goods flags to the same value; the loop
         * only acts when i equals parentIndex.
         */
        public static void setParentCheck(int parentIndex, boolean isChecked) {
            mParntChecks.set(parentIndex, isChecked);
            for(int i = 0; i < mChildIsChecks.size(); i ++) {
                if(parentIndex == i) {
                    List<Boolean> childIschecList = mChildIsChecks.get(i);
                    for(int j = 0 ; j < childIschecList.size(); j++) {
                        childIschecList.set(j, isChecked);
                    }
                }
            }
        }


        /**
         * Changes one goods flag only; the company flag is left as it was.
         */
        public static void setChildCheck(int parentindex, int childIndex, boolean isChecked) {
            mChildIsChecks.get(parentindex).set(childIndex, isChecked);
        }

        public static boolean getParentCheck(int parentindex) {
            return mParntChecks.get(parentindex);
        }

        public static boolean getChiledCheck(int parentindex, int childIndex) {
            return mChildIsChecks.get(parentindex).get(childIndex);
        }


        /**
         * Builds new ShoppingCartItem objects that hold only the checked goods, with only the
         * goods list set on each. Companies with nothing checked are left out. Example: flags
         * [[true, false], [false]] yield one item holding the first goods entry of company 0.
         */
        public static List<ShoppingCartItem> getSelectItem() {
            List<ShoppingCartItem> cartItemList = new ArrayList<ShoppingCartItem>();
            for(int i = 0; i < ShopCardDataListManager.mShoppingCartItems.size(); i ++) {
                List<ShoppingCartItem.ShoppingCartItemGoods> cartItemGoodsList = ShopCardDataListManager.mShoppingCartItems.get(i).getmCartItemGoods();
                List<ShoppingCartItem.ShoppingCartItemGoods> selectcartItemGoodsList = new ArrayList<ShoppingCartItem.ShoppingCartItemGoods>();
                for(int j = 0; j < cartItemGoodsList.size(); j ++) {
                    boolean isChecked = mChildIsChecks.get(i).get(j);
                    if(isChecked) {
                        selectcartItemGoodsList.add(cartItemGoodsList.get(j));
                    }
                }
                if(selectcartItemGoodsList.size()!=0) {
                    ShoppingCartItem selectCartItem = new ShoppingCartItem();
                    selectCartItem.setmCartItemGoods(selectcartItemGoodsList);
                    cartItemList.add(selectCartItem);
                }
            }
            return cartItemList;
        }

        /**
         * After this, init must run before any other IsSelectManager call, since the flag lists
         * are null.
         */
        public static void clear() {
            mChildIsChecks = null;
            mParntChecks = null;
        }
    }

}
