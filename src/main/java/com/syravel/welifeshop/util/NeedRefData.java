/*
 * Keeps one static, process-wide refresh flag per screen name, so one screen can mark another as
 * needing to reload its data. Each setter stores a flag in the shared HashMap. Each getter except
 * the one for WinsBabyProductBuyActivity reads its flag and, when it is true, resets it to false
 * before returning true, so a request is seen by only one read. The static block creates every key
 * with FALSE, which the getters depend on because they unbox the stored value directly. clear
 * resets all flags at once.
 */
package com.syravel.welifeshop.util;

import java.util.HashMap;
import java.util.Map;

public class NeedRefData {

    /**
     * Plain string keys into isRefH. A screen's setter and getter work together only as long as
     * both use the same constant.
     */
    private static final String OrderBuyProductDecActivity = "OrderBuyProductDecActivity";//购买订单详情界面

    private static final String ShopOrderActivity = "ShopOrderActivity";//店铺订单列表页面

    private static final String ProductInfoActivity = "ProductInfoActivity";//商品详情页面

    private static final String CollectionProductFragment = "CollectionProductFragment";//收藏的商品页面

    private static final String CollectionShopFragment = "CollectionShopFragment";//收藏的店铺页面

    private static final String ComplaintInfoActivity = "ComplaintInfoActivity";//投诉详情页面

    private static final String WinsBabyProductBuyActivity = "WinsBabyProductBuyActivity";//参与记录界面

    private static final String BarterMgrMainActivity = "BarterMgrMainActivity";//我的店铺主页面

    private static final String BarterMgrLookShopInfoActivity = "BarterMgrLookShopInfoActivity";//查看店铺详情页面

    private static final String BarterShopProductPayActivity = "BarterShopProductPayActivity";//以物拍门票界面

    private static final String TradeListActivity = "TradeListActivity";//所有交易页面

    private static final String SmallChangeInfoActivity = "SmallChangeInfoActivity";//小钱包

    private static final String TradeInfoFirstStepActivity = "TradeInfoFirstStepActivity";//充值详情第一步页面

    private static final String TradeActivity = "TradeActivity";//充值页面

    private static final String OrderAllotmentActivity = "OrderAllotmentActivity";//配货订单页面


    /**
     * Static, so the flags live as long as the class stays loaded and carry across screens until
     * they are read, reset or cleared.
     */
    private static Map<String, Boolean> isRefH = new HashMap<>();

    static {
        // Every key must be created here, because a getter for a key with no entry would unbox
        // null and throw NullPointerException.
        isRefH.put(OrderBuyProductDecActivity, Boolean.FALSE);
        isRefH.put(ShopOrderActivity, Boolean.FALSE);
        isRefH.put(ProductInfoActivity, Boolean.FALSE);
        isRefH.put(CollectionProductFragment, Boolean.FALSE);
        isRefH.put(CollectionShopFragment, Boolean.FALSE);
        isRefH.put(ComplaintInfoActivity, Boolean.FALSE);

        isRefH.put(WinsBabyProductBuyActivity, Boolean.FALSE);
        isRefH.put(BarterMgrMainActivity, Boolean.FALSE);
        isRefH.put(BarterMgrLookShopInfoActivity, Boolean.FALSE);
        isRefH.put(BarterShopProductPayActivity, Boolean.FALSE);
        isRefH.put(TradeListActivity, Boolean.FALSE);


        isRefH.put(SmallChangeInfoActivity,Boolean.FALSE);


        isRefH.put(TradeInfoFirstStepActivity, Boolean.FALSE);


        isRefH.put(TradeActivity, Boolean.FALSE);


        isRefH.put(OrderAllotmentActivity, Boolean.FALSE);
    }
//--------------------------------------------------------------------------------- 购买订单详情界面是否需要刷新数据
    public static void setOrderBuyProductDecIsRefData(boolean isRef){
        // Passing true arms the flag and passing false disarms it. Setting true twice is the same
        // as setting it once, since the map holds a single Boolean per key.
        isRefH.remove(OrderBuyProductDecActivity);
        isRefH.put(OrderBuyProductDecActivity, isRef);
    }

    public static boolean getOrderBuyProductDecIsRefData(){
        // Read-and-clear: after set(true), the first get returns true and resets the flag, and
        // later gets return false until another set(true).
        if(isRefH.get(OrderBuyProductDecActivity)){
            setOrderBuyProductDecIsRefData(false);
            return true;
        }else{
            return false;
        }
    }

//-------------------------------------------------------------------------------- 店铺订单列表页面

    public static void setShopOrderActivityIsRefData(boolean isRef){
        // Follows the same one-shot contract as the order-detail pair above, keyed by
        // ShopOrderActivity.
        isRefH.remove(ShopOrderActivity);
        isRefH.put(ShopOrderActivity, isRef);
    }

    public static boolean getShopOrderActivityIsRefData(){
        // Example: a screen calls setShopOrderActivityIsRefData(true), then the shop order list's
        // next check returns true and later checks return false.
        if(isRefH.get(ShopOrderActivity)){
            setShopOrderActivityIsRefData(false);
            return true;
        }else{
            return false;
        }
    }

    //---------------------------------------------------------------------------- 商品详情页面

    public static void setProductInfoActivityIsRefData(boolean isRef){
        // Arming here affects only ProductInfoActivity's key; the other flags are untouched.
        isRefH.remove(ProductInfoActivity);
        isRefH.put(ProductInfoActivity, isRef);
    }

    public static boolean getProductInfoActivityIsRefData(){
        // The flag is one key shared by every reader, not one per product, so a single true read
        // is consumed by whichever product-info screen checks first.
        if(isRefH.get(ProductInfoActivity)){
            setProductInfoActivityIsRefData(false);
            return true;
        }else{
            return false;
        }
    }


    //---------------------------------------------------------------------------------- 收藏的商品页面

    public static void setCollectionProductFragmentIsRefData(boolean isRef){
        // Passing false cancels a pending request before it is read.
        isRefH.remove(CollectionProductFragment);
        isRefH.put(CollectionProductFragment, isRef);
    }

    public static boolean getCollectionProductFragmentIsRefData(){
        // Returns and consumes the collected-products flag in one call, so calling it just to peek
        // still clears the request.
        if(isRefH.get(CollectionProductFragment)){
            setCollectionProductFragmentIsRefData(false);
            return true;
        }else{
            return false;
        }
    }

    //-------------------------------------------------------------------------------- 收藏的店铺页面

    public static void setCollectionShopFragmentIsRefData(boolean isRef){
        // Stores the collected-shops flag under its own key, independent of the collected-products
        // one.
        isRefH.remove(CollectionShopFragment);
        isRefH.put(CollectionShopFragment, isRef);
    }

    public static boolean getCollectionShopFragmentIsRefData(){
        // Same read-and-clear rule. The reset goes through the setter, so the key stays present.
        if(isRefH.get(CollectionShopFragment)){
            setCollectionShopFragmentIsRefData(false);
            return true;
        }else{
            return false;
        }
    }

    //------------------------------------------------------------------------------------ 投诉详情

    public static void setComplaintInfoActivityIsRefData(boolean isRef){
        isRefH.remove(ComplaintInfoActivity);
        isRefH.put(ComplaintInfoActivity, isRef);
    }

    public static boolean getComplaintInfoActivityIsRefData(){
        // Consumes the complaint-detail flag on the first true read.
        if(isRefH.get(ComplaintInfoActivity)){
            setComplaintInfoActivityIsRefData(false);
            return true;
        }else{
            return false;
        }
    }

    //---------------------------------------------------------------------------------- 参与记录界面

    public static void setWinsBabyProductBuyActivityIsRefData(boolean isRef){
        isRefH.remove(WinsBabyProductBuyActivity);
        isRefH.put(WinsBabyProductBuyActivity, isRef);
    }

    public static boolean getWinsBabyProductBuyActivityIsRefData(){
        // Unlike the other getters, this one never resets its flag: after set(true), every call
        // returns true until set(false) or clear() is called.
        if(isRefH.get(WinsBabyProductBuyActivity)){
            return true;
        }else{
            return false;
        }
    }

    //--------------------------------------------------------------------------------- 我的店铺主页面

    public static void setBarterMgrMainActivityIsRefData(boolean isRef){
        isRefH.remove(BarterMgrMainActivity);
        isRefH.put(BarterMgrMainActivity, isRef);
    }

    public static boolean getBarterMgrMainActivityIsRefData(){
        // Reset before returning true, so a single set(true) triggers exactly one reload.
        if(isRefH.get(BarterMgrMainActivity)){
            setBarterMgrMainActivityIsRefData(false);
            return true;
        }else{
            return false;
        }
    }

    //---------------------------------------------------------------------------------查看店铺详情页面

    public static void setBarterMgrLookShopInfoActivityIsRefData(boolean isRef){
        isRefH.remove( BarterMgrLookShopInfoActivity);
        isRefH.put( BarterMgrLookShopInfoActivity, isRef);
    }

    public static boolean getBarterMgrLookShopInfoActivityIsRefData(){
        // Reads and consumes the shop-detail flag. A missing key would fail on unboxing, which the
        // static block prevents.
        if( isRefH.get( BarterMgrLookShopInfoActivity)){
            setBarterMgrLookShopInfoActivityIsRefData(false);
            return true;
        }else{
            return false;
        }
    }

    //------------------------------------------------------------------------------------以物拍门票界面

    public static void setBarterShopProductPayActivityIsRefData(boolean isRef){
        isRefH.remove(BarterShopProductPayActivity);
        isRefH.put(BarterShopProductPayActivity, isRef);
    }

    public static boolean getBarterShopProductPayActivityIsRefData(){
        // Consumes the flag under BarterShopProductPayActivity on the first true read.
        if(isRefH.get(BarterShopProductPayActivity)){
            setBarterShopProductPayActivityIsRefData(false);
            return true;
        }else{
            return false;
        }
    }

    //----------------------------------------------------------------------------------所有交易页面

    public static void setTradeListActivityIsRefData(boolean isRef){
        isRefH.remove(TradeListActivity);
        isRefH.put(TradeListActivity, isRef);
    }

    public static boolean getTradeListActivityIsRefData(){
        // One-shot like the others: after set(true), two calls return true, then false.
        if(isRefH.get(TradeListActivity)){
            setTradeListActivityIsRefData(false);
            return true;
        }else{
            return false;
        }
    }


    //----------------------------------------------------------------------------------小钱包

    public static void setSmallChangeInfoActivityIsRefData(boolean isRef){
        isRefH.remove(SmallChangeInfoActivity);
        isRefH.put(SmallChangeInfoActivity, isRef);
    }

    public static boolean getSmallChangeInfoActivityIsRefData(){
        // A true read here clears only SmallChangeInfoActivity's entry; the trade screens keep
        // their own flags.
        if(isRefH.get(SmallChangeInfoActivity)){
            setSmallChangeInfoActivityIsRefData(false);
            return true;
        }else{
            return false;
        }
    }

    //----------------------------------------------------------------------------------充值详情第一步页面

    public static void setTradeInfoFirstStepActivityIsRefData(boolean isRef){
        isRefH.remove(TradeInfoFirstStepActivity);
        isRefH.put(TradeInfoFirstStepActivity, isRef);
    }

    public static boolean getTradeInfoFirstStepActivityIsRefData(){
        // Consumes the first-step trade detail flag. TradeActivity's flag below is separate, so
        // each must be set on its own.
        if(isRefH.get(TradeInfoFirstStepActivity)){
            setTradeInfoFirstStepActivityIsRefData(false);
            return true;
        }else{
            return false;
        }
    }

    //----------------------------------------------------------------------------------充值页面

    public static void setTradeActivityIsRefData(boolean isRef){
        isRefH.remove(TradeActivity);
        isRefH.put(TradeActivity, isRef);
    }

    public static boolean getTradeActivityIsRefData(){
        if(isRefH.get(TradeActivity)){
            setTradeActivityIsRefData(false);
            return true;
        }else{
            return false;
        }
    }


//------------------------------------------------------------------------------------- 配货订单页面

    public static void setOrderAllotmentActivityIsRefData(boolean isRef){
        isRefH.remove(OrderAllotmentActivity);
        isRefH.put(OrderAllotmentActivity, isRef);
    }

    public static boolean getOrderAllotmentActivityIsRefData(){
        // Last per-screen pair. A new screen needs a constant, a FALSE entry in the static block
        // and its own set/get pair.
        if(isRefH.get(OrderAllotmentActivity)){
            setOrderAllotmentActivityIsRefData(false);
            return true;
        }else{
            return false;
        }
    }

    //---------------------------------------------------------------------------------------------

    public static void clear(){
        // After clear() every flag is back to FALSE, as when the class was first loaded.
        for (Map.Entry<String, Boolean> entry : isRefH.entrySet()) {
            // Entry.setValue changes values in place during iteration, which a HashMap entry set
            // allows; adding or removing keys inside this loop would not be allowed.
            entry.setValue(Boolean.FALSE);
        }
    }
}
