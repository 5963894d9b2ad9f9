/*
 * Shows one product's detail screen. It loads the product by the id in its intent, fills the bound
 * views from the result, and routes the screen's buttons to buying, adding to the cart, collecting
 * the product or shop, reviews, shop info and contact actions. ProductInfoPresenter delivers the
 * product to getProductInfoListener, which stores it in mProductEntity, sets the share menu and
 * runs bandData; click handling returns early while that field is null. Buying and adding first
 * pass a daily-limit check and, when the product has attribute tags, a bottom popup whose choice
 * is kept in mTag. onRestart reloads when nothing has loaded yet or when NeedRefData asks, and
 * each reload rebinds the same views.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareTool;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.external.loop_viewpager.LoopViewpagerManage;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.ProductCollectionOperationPresenter;
import com.syravel.welifeshop.presentation.presenter.ProductInfoPresenter;
import com.syravel.welifeshop.presentation.presenter.ShopCollectionOperationPresenter;
import com.syravel.welifeshop.presentation.presenter.ShoppingCartPresenter;
import com.syravel.welifeshop.presentation.view.IProductCollectionOperationView;
import com.syravel.welifeshop.presentation.view.IProductInfoView;
import com.syravel.welifeshop.presentation.view.IShopCollectionOperationView;
import com.syravel.welifeshop.presentation.view.IShoppingCartView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductAttributeView;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;
import com.syravel.welifeshop.presentation.view.activity.shop.moudel.BuyProductInfo;
import com.syravel.welifeshop.presentation.view.activity.shop.moudel.mapper.BuyProductInfoMapper;
import com.syravel.welifeshop.presentation.view.activity.user.UserLoginActivity;
import com.syravel.welifeshop.presentation.view.dialog.HintDialog;
import com.syravel.welifeshop.presentation.view.dialog.PopuBottomViewShow;
import com.syravel.welifeshop.util.BitmapTool;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;
import com.syravel.welifeshop.util.SystemIntentTool;
import com.syravel.welifeshop.util.constant.StringConstant;
import com.syravel.welifeshop.util.view.MyViewBuyNumber;

import java.util.ArrayList;
import java.util.List;

import moon.android.util.logging.Logger;

public class ProductInfoActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Toast texts shown to the user; ERROR_PRODUCT_NOT_BUY is used when the stock count is "0".
     */
    private static final String ERROR_gong_no_add_card = "该商品不可加入购物车";
    private static final String ERROR_PRODUCT_NOT_BUY = "该商品库存为0不能购买";
    @Bind(R.id.product_purchase_name)
    TextView mProductName;
    @Bind(R.id.product_purchase_integral_exchange)
    TextView mScore;
    @Bind(R.id.product_list_item_band_mark)
    TextView mBankPayMark;
    @Bind(R.id.product_layout_common_product_pay_mode_image)
    ImageView mProductPayMode;
    @Bind(R.id.product_purchase_give)
    TextView mGiveScore;
    @Bind(R.id.product_purchase_give_moudle)
    View mGiveScoreMoudle;
    @Bind(R.id.product_purchase_stock)
    TextView mStock;
    @Bind(R.id.product_purchase_sold)
    TextView mSold;
    @Bind(R.id.product_purchase_context_buy_number)
    ViewGroup mBuyNumber;
    @Bind(R.id.product_activity_purchase_message)
    TextView mProductMessage;
    @Bind(R.id.product_purchase_company_name)
    TextView mShopName;
    @Bind(R.id.product_activity_purchase_shop_score)
    TextView mShopScore;
    @Bind(R.id.common_company_credit)
    ImageView mCompanyCredit;
    @Bind(R.id.product_activity_purchase_shop_complaint_undone_count)
    TextView mUndoneCount;
    @Bind(R.id.product_activity_purchase_collection)
    Button mCollectionShop;
    @Bind(R.id.product_activity_purchase_go_shop_info)
    Button mGoShop;
    @Bind(R.id.product_purchase_add_shopcard)
    Button mAddShopcard;
    @Bind(R.id.product_purchase_bye)
    Button mBuy;
    @Bind(R.id.product_activity_purchase_collection_product)
    View mCollectionProduct;

    @Bind(R.id.product_activity_purchase_group_shop_score)
    View mGroupShopScore;
    @Bind(R.id.product_activity_purchase_group_collection_shop)
    View mGroupCollectionShop;
    @Bind(R.id.product_activity_purchase_collection_product_image)
    ImageView mCollectionProductImage;
    @Bind(R.id.product_activity_purchase_collection_product_text)
    TextView mCollectionProductText;
    @Bind(R.id.shop_price_dan_wei)
    TextView mPriceDanWei;
    @Bind(R.id.common_company_company_credit)
    ImageView mCompanyCredit2;
    @Bind(R.id.product_purchase_context_dec)
    View mGoToProductDec;
    private ProductInfoPresenter mProductInfoPresenter;
    private LoopViewpagerManage mLoopViewpagerManage;
    private MyViewBuyNumber myViewBuyNumber;

    /**
     * The product loaded by this instance of the screen.
     */
    private ProductEntity mProductEntity;
    /**
     * The attribute tag last confirmed in the attribute popup. It is passed to both the buy mapper
     * and the cart presenter, and it keeps its value across later purchases on this screen.
     */
    private String mTag;
    private final String LOG_TAG = "ProductInfoActivity";

    /**
     * The presenter is built at construction, before onCreate, and the same instance serves every
     * reload of this screen.
     */
    public ProductInfoActivity(){
        mProductInfoPresenter = new ProductInfoPresenter(ShopComponent.getProductDetailsLogic());
    }

    /**
     * Puts the product id under the "id" extra, which getProductInfo reads back. Callers should
     * start the screen through this intent so that key is present.
     */
    public static Intent getCallingIntent(Context context, String productId){
        Intent intent = new Intent(context, ProductInfoActivity.class);
        intent.putExtra("id", productId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks up every id in this
        // content view.
        setContentView(R.layout.product_activity_purchase);
        setTitleName("商品详情");

        // The voucher check's callback uses mGiveScoreMoudle, which is only assigned by the
        // ButterKnife.bind call below.
        checkIsVoucherMode();

        ButterKnife.bind(this);



        // Loading starts after binding, since the success callback writes straight into the bound
        // views.
        getProductInfo();
    }

    /**
     * Asks NetCheckIsShowVoucherModeView whether voucher mode applies. In the reslut callback, a
     * second instance is handed the give-score row to show or hide.
     */
    private void checkIsVoucherMode() {
        NetCheckIsShowVoucherModeView netCheckIsShowVoucherModeView = new NetCheckIsShowVoucherModeView();

        netCheckIsShowVoucherModeView.netCheckIsShow(new NetCheckIsShowVoucherModeView.GetIsShowVoucherMode() {
            @Override
            public void reslut() {
                NetCheckIsShowVoucherModeView netCheckIsShowVoucherModeView = new NetCheckIsShowVoucherModeView();

                netCheckIsShowVoucherModeView.isShowVoucherView(mGiveScoreMoudle);
            }
        });
    }

    /**
     * Can run more than once (from onCreate and onRestart); each call registers a fresh
     * getProductInfoListener before requesting the product, so the result goes to the current
     * listener.
     */
    private void getProductInfo(){
        mProductInfoPresenter.setView(new getProductInfoListener(), this);

        // The goods type comes from getGoodsType, so a subclass can request a different kind of
        // product with the same id.
        mProductInfoPresenter.getProductInfoById(getIntent().getStringExtra("id"), getGoodsType());
    }

    /**
     * Replaces the title bar's right-hand action with a share button for this product. A reload
     * calls it again with the new product.
     */
    private void setHeadShareMenu(final ProductEntity product){
        setRightText("分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard reads the field, but the share content comes from the product
                // captured when this menu was set.
                if(mProductEntity == null){
                    return;
                }

                // One product URL built from the product id is passed to ShareTool in three
                // places, with the product name as title and text and the main image as picture.
                String shareTitle = product.getName();
                String shareUrl = "https://master.shop.example/goods/detail/" + product.getId();
                ShareTool.share(ProductInfoActivity.this, shareTitle, shareUrl,
                        product.getName(), product.getImage(), shareUrl,
                        product.getName(), "示例店铺", shareUrl);
            }
        });
    }

    /**
     * Runs only after mProductEntity is set. Every step reads that field and writes the bound
     * views, so a reload repaints the whole screen in this order.
     */
    private void bandData(){
        bandPayMarkIsShow();
        bandProduct();
        bandProductImageList();
        isShowStockAndSold();
        bandUserMessageCount();
        bandShopInfo();
        bandBuyNumber();
        bandIsCollection();
        bandProductDescFromWebView();
    }

    /**
     * ProductBankMarkIsShow maps isCanBankBuy to a mark text, a price-unit text and a drawable id.
     * The drawable is decoded and scaled by 1.5 on each axis before it is shown.
     */
    private void bandPayMarkIsShow(){
        mBankPayMark.setText(ProductBankMarkIsShow.getBankMarkText1(mProductEntity.isCanBankBuy));
        mPriceDanWei.setText(ProductBankMarkIsShow.getBankOrScoreMarkByPayModeText(mProductEntity.isCanBankBuy));
        Bitmap bitmapBankOrScore = BitmapFactory.decodeResource(getResources(), ProductBankMarkIsShow.getBankOrScoreMarkByPayMode(mProductEntity.isCanBankBuy));
        mProductPayMode.setImageBitmap(BitmapTool.getZoomOrSmall(bitmapBankOrScore, 1.5f,1.5f));
    }



    private void bandProduct(){
        mProductName.setText(mProductEntity.getName());
        // Appends the quota only when it is non-empty and not "0". For example, unit_str "X" with
        // quota "0" shows "X", and with quota "5" it shows "X+5额度".
        if(TextUtils.isEmpty(mProductEntity.getQuota()) || mProductEntity.getQuota().equals("0")){
            mScore.setText(mProductEntity.unit_str);
        }else{
            mScore.setText(mProductEntity.unit_str + "+" + mProductEntity.getQuota() + "额度");
        }



        mGiveScore.setText(mProductEntity.getReturnScore());
        mStock.setText("库存" + mProductEntity.getStockCount() + "件");
        mSold.setText("已售" + mProductEntity.getSaleCount() + "件");
        // getCompanyCredit returns -1 when there is no warranty image. In that case both credit
        // images keep whatever they showed before, including after a reload.
        int productCredit = ProductBankMarkIsShow.getCompanyCredit(mProductEntity.warranty_level);
        if(productCredit != -1){
            Bitmap bitmapCompanyCredit = BitmapFactory.decodeResource(getResources(), productCredit);
            mCompanyCredit.setImageBitmap(BitmapTool.getZoomOrSmall(bitmapCompanyCredit, 1.5f,1.5f));
            mCompanyCredit2.setImageBitmap(BitmapTool.getZoomOrSmall(bitmapCompanyCredit, 1.5f,1.5f));
        }


        // Any sale value other than exactly "1" disables the buy button and shows the off-shelf
        // text with the grey background; "1" restores the enabled button.
        if (!mProductEntity.getSale().equals("1")) {
            mBuy.setEnabled(false);
            mBuy.setText("该商品已下架");
            mBuy.setBackgroundResource(R.drawable.common_long_hui_se_button_bg);

        }else{
            mBuy.setEnabled(true);
            mBuy.setText("立即购买");
            mBuy.setBackgroundResource(R.drawable.product_activity_purchase_buy);
        }
    }

    /**
     * Copies the URLs into a new list before LoopViewpagerManage builds one view per image.
     */
    private List<View> getProductImageListView(List<String> list){
        List<String> mStrings = new ArrayList<String>();
        for (int i= 0; i<list.size(); i++){
            mStrings.add(list.get(i));
        }
        return LoopViewpagerManage.initViewList(mStrings, ProductInfoActivity.this);
    }

    /**
     * Rebuilds the image carousel inside the product_purchase_image_group container.
     */
    private void bandProductImageList(){
        ViewGroup lieanyout = (ViewGroup)findViewById(R.id.product_purchase_image_group);
        List<String> listimage = mProductEntity.other_image;
        // Inserts the main image at the front of the entity's own other_image list, so the
        // carousel opens on it; the entity's list is changed in place.
        listimage.add(0,mProductEntity.getImage());
        // On a reload, the running pager is stopped and removed first, so the container never
        // holds two carousels.
        if (mLoopViewpagerManage != null) {
            mLoopViewpagerManage.stop();
            lieanyout.removeView(mLoopViewpagerManage.getContextView());
        }
        mLoopViewpagerManage = new LoopViewpagerManage(this,getProductImageListView(listimage));
        View pager = mLoopViewpagerManage.getContextView();
        lieanyout.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void isShowStockAndSold() {
        // The value "10" is the same one that sends a purchase to
        // bavgateToXiaofeiProductBuyBuyNow; for it, stock and sold counts are hidden.
        if (mProductEntity.isCanBankBuy.equals("10")) {
            mStock.setVisibility(View.GONE);
            mSold.setVisibility(View.GONE);
        } else {
            mStock.setVisibility(View.VISIBLE);
            mSold.setVisibility(View.VISIBLE);
        }
    }

    private void bandUserMessageCount(){
        mProductMessage.setText("已有" + mProductEntity.getGoodsCommentCount() + "条评论");
    }

    private void bandShopInfo(){
        mShopName.setText(mProductEntity.getStore());
        mShopScore.setText(mProductEntity.getStoresscount());
        mUndoneCount.setText(mProductEntity.complaint_undone_count);
    }

    /**
     * Builds a new quantity picker on each bind, capped at day_buy_limit, which must parse as an
     * int.
     */
    private void bandBuyNumber(){
        myViewBuyNumber = new MyViewBuyNumber(this);
        myViewBuyNumber.setLimitNumber(Integer.valueOf(mProductEntity.day_buy_limit));
        // Clearing the holder first makes a reload replace the old picker rather than add a second
        // one. The quantity chosen before is lost.
        mBuyNumber.removeAllViews();
        mBuyNumber.addView(myViewBuyNumber.getView());
    }

    /**
     * Both statuses must be non-null, because the helpers call equals on them.
     */
    private void bandIsCollection(){
        isCollectionShop(mProductEntity.getIsGoodsStoreCollected());
        isCollectionProduct(mProductEntity.getIsGoodsCollected());
    }

    /**
     * Sets the description row's listener only after a product has loaded. The tap opens the
     * product's desc in the web view screen under the detail title.
     */
    private void bandProductDescFromWebView(){
        mGoToProductDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mProductEntity == null){
                    return;
                }
                new Navigator().navigateToWebViewActivity(ProductInfoActivity.this,"商品详情", mProductEntity.getDesc(),true);
            }
        });
    }

    /**
     * Only "0" shows the collect-shop label, and any other status shows the collected label.
     * collectionShop later reads this label to decide whether to collect or cancel.
     */
    private void isCollectionShop(String status){
        if(status.equals("0")){
            mCollectionShop.setText("收藏店铺");

        }else{
            mCollectionShop.setText("已收藏");
        }
    }

    /**
     * Keeps the star image and text in step: "0" gives the plain star with the collect label, and
     * anything else gives the second star with the collected label. collectionProduct reads this
     * text back.
     */
    private void isCollectionProduct(String status){
        if(status.equals("0")){
            mCollectionProductImage.setImageResource(R.drawable.product_layout_product_recommend_item_star);
            mCollectionProductText.setText("收藏");
        }else{
            mCollectionProductText.setText("已收藏");
            mCollectionProductImage.setImageResource(R.drawable.product_layout_product_recommend_item_star2);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when no product has loaded yet, or when NeedRefData asks for it.
        if(mProductEntity == null){
            getProductInfo();
            return;
        }

        // Consulted only once a product is present, so a screen that has not loaded yet reloads
        // regardless of the flag.
        boolean isRefData = NeedRefData.getProductInfoActivityIsRefData();
        if(isRefData){
            getProductInfo();
        }

    }

    /**
     * Receives taps forwarded by the binder's debounced listeners and tells them apart by view id.
     * Unknown ids fall through to the default case and are ignored.
     */
    @Override
    public void onClick(View v) {
        Logger.trace(LOG_TAG, "---onClick vid:" + v.getId());
        // Ignores every tap until the product has loaded, since each branch reads mProductEntity.
        if(mProductEntity == null){
            return;
        }
        switch (v.getId()){
            case R.id.product_activity_purchase_collection:
                collectionShop();
                break;

            case R.id.product_activity_purchase_collection_product:
                collectionProduct();
                break;
            case R.id.product_activity_purchase_go_shop_info:
                new Navigator().navgateToShopInfo(this, mProductEntity.getStoreId());
                break;

            case R.id.product_activity_purchase_go_shop_qq:
                goShopQQ();
                break;
            case R.id.product_activity_purchase_go_shop_phone:
                goShopPhone();
                break;
            case R.id.product_activity_purchase_message:
                //跳转到商品评价界面
                new Navigator().navgateToProductEvaluate(this, mProductEntity.getId());
                break;
            // Adding to the cart and buying share the attribute popup; the flag tells it which
            // action to take after confirmation.
            case R.id.product_purchase_add_shopcard:
                showAttributePopuWinsdow(false);
                break;
            case R.id.product_purchase_bye:
                showAttributePopuWinsdow(true);
                break;
            default:
                break;
        }
    }

    /**显示商品属性弹出页面*/
    private void showAttributePopuWinsdow(final boolean isBuy){

        // The checks run in order: the loaded product, then the daily limit, then the attribute
        // choice.
        if(mProductEntity == null){
            showToastMessage("数据异常，购物车信息为空！请检查网络是否正常");
            return;
        }

        // Both quantities must parse as ints. For example, a chosen quantity of 3 against
        // day_buy_limit "2" shows the limit message formatted with 2 and stops.
        int number = Integer.valueOf(myViewBuyNumber.getProductNumber());
        int day_buy_limit = Integer.valueOf(mProductEntity.day_buy_limit);

        if(number > day_buy_limit){
            ErrorHandler.toastShort(this, String.format(StringConstant.同一个商品一天不能购买次数,  day_buy_limit));
            return;
        }

        // With no tags, or a first tag whose key is empty, the action runs at once and mTag keeps
        // its earlier value, which is null on the first purchase.
        if(mProductEntity.mProductTagItems.size() == 0 || TextUtils.isEmpty(mProductEntity.mProductTagItems.get(0).key)){
            if(isBuy){
                gotoProductBuy();
            }else{
                addShopCard();
            }
            return;
        }

        // The popup instance is final so the listener below can dismiss it.
        final PopuBottomViewShow popuBottomViewShow = new PopuBottomViewShow();
        ProductAttributeView productAttributeView = new ProductAttributeView(this, mProductEntity.mProductTagItems);
        productAttributeView.setClickSureOrQuitListener(new ProductAttributeView.ClickSureOrQuitListener() {
            @Override
            public void clickSure(String tag) {
                // The chosen tag is stored before the action runs, because gotoProductBuy and
                // addShopCard read mTag.
                mTag = tag;
                popuBottomViewShow.dismiss();
                if(isBuy){
                    gotoProductBuy();
                }else{
                    addShopCard();
                }
            }

            @Override
            public void clickQuit() {
                popuBottomViewShow.dismiss();
            }
        });

        popuBottomViewShow.showViewByBottom(productAttributeView.getView(), this);

    }

    /**跳转到购买页面*/
    protected void gotoProductBuy(){
        // Stock is compared as the string "0", so the purchase is refused only when the count is
        // exactly that text.
        if(mProductEntity == null){
            return;
        }
        if(mProductEntity.getStockCount().equals("0")){
            ErrorHandler.toastShort(this, ERROR_PRODUCT_NOT_BUY);
            return;
        }

        // The checker is built with yin_max_money, and its listener is registered before
        // bankBuyAllPriceIsOk runs, so the result can reach Handresult.
        ProductBankMarkIsShow.CheckbankBuyAllPriceIsOk checkbankBuyAllPriceIsOk = new ProductBankMarkIsShow.CheckbankBuyAllPriceIsOk(mProductEntity.yin_max_money);

        checkbankBuyAllPriceIsOk.setCheckbankBuyAllPriceResultListener(new ProductBankMarkIsShow.CheckbankBuyAllPriceIsOk.CheckbankBuyAllPriceResultListener() {
            @Override
            public void Handresult() {
                // Maps the product into BuyProductInfo entries using the current quantity, an
                // empty string, the store name and the chosen tag.
                List<BuyProductInfo> productList = BuyProductInfoMapper.ProductEntityTransform(mProductEntity, myViewBuyNumber.getProductNumber(), "", mProductEntity.getStore(), mTag);
                clickBuyGoToActivity(productList);
            }
        });

        // The checker gets the score, the quantity, the pay mode and the fragment manager.
        // Handresult runs only when the checker decides the purchase may continue.
        checkbankBuyAllPriceIsOk.bankBuyAllPriceIsOk(mProductEntity.getScore(), myViewBuyNumber.getProductNumber(), mProductEntity.isCanBankBuy, getSupportFragmentManager());


    }

    /**跳转购物详情*/
    protected void clickBuyGoToActivity(List<BuyProductInfo> productList) {
        // isCanBankBuy "10" is checked first and wins over the type. Otherwise, type "1" and type
        // "2" each open their own buy-now screen, and any other type opens nothing.
        if (mProductEntity.isCanBankBuy.equals("10")) {
            new Navigator().bavgateToXiaofeiProductBuyBuyNow(this, productList);
        } else if(mProductEntity.getType().equals("1")){
            new Navigator().bavgateToProductBuyBuyNow(this, productList);
        }else if(mProductEntity.getType().equals("2")){
            new Navigator().bavgateToBondProductBuyBuyNow(this, productList);
        }
    }

    /**
     * add_can_cart is read before the null check below, so this path relies on
     * showAttributePopuWinsdow having already checked the product.
     */
    private void addShopCard() {
        Logger.trace(LOG_TAG, "---addShopCard---");
        // For "no", the server-supplied add_cart_msg is shown and nothing is sent.
        if(mProductEntity.add_can_cart.equals("no")){
            ProductInfoActivity.this.showToastMessage(mProductEntity.add_cart_msg);
            return;
        }

        // When logged out, the login screen opens and the add stops; the user has to tap again
        // after logging in.
        if(!checkIsLoginIfLoginGotoLoginActivity()){
            return;
        }

        if(mProductEntity == null){
            Logger.error(LOG_TAG, "mProductEntity is null");
            ProductInfoActivity.this.showToastMessage("获取购物车详情失败");
            return;
        }

        // The try block catches a quantity that does not parse as an int; the stack trace is
        // printed and nothing is added.
        try {
            int amount = Integer.valueOf(myViewBuyNumber.getProductNumber());
            String shopId = mProductEntity.getId();
            // A new presenter is built for each add, with the add and add-new-item logic. Its
            // result arrives at AddProductCallback, which shows a success or failure dialog.
            ShoppingCartPresenter.AddProductPresenter presenter = new ShoppingCartPresenter.AddProductPresenter(this, ShopComponent.getShoppingCartAddLogic(), ShopComponent.getShoppingCartAddNewItemLogic(),  new AddProductCallback());
            presenter.addProduct(shopId, amount, mTag);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only for product type "1".
     */
    private boolean isCanAddShop(){
        if(mProductEntity.getType().equals("1")){
            return true;
        }else{
            return false;
        }
    }

    private class AddProductCallback implements IShoppingCartView.OnAddProductListener {

        @Override
        public void onAddCompleted() {

            HintDialog.showDialog(true, "加入购物车成功", ProductInfoActivity.this);
        }

        @Override
        public void onAddFailed(String error) {
            HintDialog.showDialog(false, "加入购物车失败:"+error, ProductInfoActivity.this);
        }
    }
    /**
     * Request type 1 is handled as a collect result and type 2 as a cancel result, judged by the
     * messages and states each sets. Any other type is ignored.
     */
    private class collectionProductResultListener implements IProductCollectionOperationView{
        @Override
        public void collectionSuccess(boolean isSuccess, int requestType) {
            switch (requestType){
                case 1:
                    if(isSuccess){
                        HintDialog.showDialog(true, "收藏商品成功", ProductInfoActivity.this);
                        // Only a successful call changes the star and label; a failed call leaves
                        // them as they were.
                        ProductInfoActivity.this.isCollectionProduct("1");
                    }else{
                        HintDialog.showDialog(true, "收藏商品失败", ProductInfoActivity.this);
                    }
                    break;
                case 2:
                    if(isSuccess){
                        HintDialog.showDialog(true, "取消收藏成功", ProductInfoActivity.this);
                        ProductInfoActivity.this.isCollectionProduct("0");
                    }else{
                        HintDialog.showDialog(true, "取消收藏失败", ProductInfoActivity.this);
                    }
                    break;
            }
        }

        @Override
        public void collectionFailed(String errorMessage) {
            ProductInfoActivity.this.showToastMessage(errorMessage);
        }
    }

    /**
     * Same request-type split as the product listener. Here a failure also sets the label back to
     * the state from before the call, for example "0" after a failed collect.
     */
    private class CollectionShopResultListener implements IShopCollectionOperationView{

        @Override
        public void collectionOperationSuccess(boolean successBoolean, int requestType) {
            switch (requestType){
                case 1:
                    if(successBoolean){
                        HintDialog.showDialog(true, "收藏店铺成功", ProductInfoActivity.this);
                        ProductInfoActivity.this.isCollectionShop("1");
                    }else{
                        HintDialog.showDialog(true, "收藏店铺失败", ProductInfoActivity.this);
                        ProductInfoActivity.this.isCollectionShop("0");
                    }
                    break;
                case 2:
                    if(successBoolean){
                        HintDialog.showDialog(true, "取消收藏成功", ProductInfoActivity.this);
                        ProductInfoActivity.this.isCollectionShop("0");
                    }else{
                        HintDialog.showDialog(true, "取消收藏失败", ProductInfoActivity.this);
                        ProductInfoActivity.this.isCollectionShop("1");
                    }
                    break;
            }
        }

        @Override
        public void collectionOperationFailed(String errorMessage) {
            ProductInfoActivity.this.showToastMessage(errorMessage);
        }
    }

    /**
     * Receives the presenter's result for getProductInfo. On failure, mProductEntity keeps its
     * previous value, so an earlier product stays on screen.
     */
    private class getProductInfoListener implements IProductInfoView {


        @Override
        public void getProductSuccess(ProductEntity mProductEntity) {
            // The parameter has the same name as the field, hence the outer-instance qualifier.
            ProductInfoActivity.this.mProductEntity = mProductEntity;
            // The share menu is set before bandData so it uses the product just received.
            ProductInfoActivity.this.setHeadShareMenu(mProductEntity);
            bandData();
        }

        @Override
        public void getProductFailed(String errorMessage) {
            ErrorHandler.toastShort(ProductInfoActivity.this, errorMessage);
        }
    }

    /**
     * Whether to collect or cancel is taken from the label text, which isCollectionProduct set,
     * not from the entity. A new presenter is built and bound to a fresh listener for each tap.
     */
    private void collectionProduct(){
        if(!checkIsLoginIfLoginGotoLoginActivity()){
            return;
        }
        ProductCollectionOperationPresenter mProductCollectionOperationPresenter = new ProductCollectionOperationPresenter(ShopComponent.goodsCollectionlogic());
        mProductCollectionOperationPresenter.setView(new collectionProductResultListener(), this);

        if(mCollectionProductText.getText().toString().equals("收藏")){
            mProductCollectionOperationPresenter.goodsCollection(mProductEntity.getId());
        }else{
            mProductCollectionOperationPresenter.goodsCollectioncanle(mProductEntity.getId());
        }
    }

    /**
     * Same pattern for the shop: login first, then the label set by isCollectionShop chooses
     * between shopCollection and shopCollectioncanle using the store id.
     */
    private void collectionShop(){
        if(!checkIsLoginIfLoginGotoLoginActivity()){
            return;
        }

        ShopCollectionOperationPresenter mShopCollectionOperationPresenter = new ShopCollectionOperationPresenter(ShopComponent.collectionOperationLogic());

        mShopCollectionOperationPresenter.setView(new CollectionShopResultListener(), this);

        if(mCollectionShop.getText().toString().equals("收藏店铺")){
            //收藏
            mShopCollectionOperationPresenter.shopCollection(mProductEntity.getStoreId());
        }else{
            //取消收藏
            mShopCollectionOperationPresenter.shopCollectioncanle(mProductEntity.getStoreId());
        }

    }

    /**
     * Returns true when the session is logged in. Otherwise it opens the login screen with an
     * empty success listener and returns false, so callers stop their action.
     */
    public boolean checkIsLoginIfLoginGotoLoginActivity(){
        if(!UserSession.getInstance().logined()){

            Logger.debug(LOG_TAG, "Please login at first!");

            Navigator navigator = new Navigator();
            navigator.navigateToUserLogin(this, new UserLoginActivity.LoginSucessListener(){

                @Override
                public void onLoginSuccess() {

                }
            });
            return false;

        }else{
            return true;
        }
    }



    /**
     * An empty or null company_qq shows the no-contact message from StringConstant and stops;
     * otherwise SystemIntentTool opens it.
     */
    private void goShopQQ(){

        if(TextUtils.isEmpty(mProductEntity.company_qq)){
            showDialogMessage(StringConstant.该企业暂时没有QQ, null);
            return;
        }
        SystemIntentTool.goToQQ(this, mProductEntity.company_qq);
    }

    private void goShopPhone(){

        // Same rule for the phone: an empty company_tel shows its message, and otherwise
        // SystemIntentTool starts a call to that number.
        if(TextUtils.isEmpty(mProductEntity.company_tel)){
            showDialogMessage(StringConstant.该企业暂时没有电话, null);

            return;
        }
        SystemIntentTool.geCall(this, mProductEntity.company_tel);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears this instance's product.
        mProductEntity = null;
        // Stops the image carousel's looping with the screen; it is null if no product ever
        // loaded.
        if (mLoopViewpagerManage != null) {
            mLoopViewpagerManage.stop();
        }
    }

    /**
     * Goods type sent with every product request; this class always asks for "1", and a subclass
     * may override it.
     */
    protected String getGoodsType(){
        return "1";
    }

    /**
     * Protected hook that returns false in this class.
     */
    protected boolean getIsAllotmentProductInfoActivity(){
        return false;
    }
}
