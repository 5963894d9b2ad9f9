/*
 * Shows one barter product's details for the product ID carried in the launching Intent, and lets
 * the user go on to payment or share the product. onCreate binds the views and requests the
 * details. The subscriber stores the entity in mShopProductDetailsEntity, fills the texts, shows
 * the price group only when a price string exists, and loads up to three images, hiding any slot
 * that has no URL. next and explain both need that stored entity, so until a load succeeds they
 * show a toast and stop. onRestart closes the screen once the payment flow has set its refresh
 * flag.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.ShareTool;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.ShopProductDetailsEntity;
import com.syravel.welifeshop.domain.common.logic.BarterProductMgrLogic;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.common.BarterMgrUploadProductImageViewMgr;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.constant.StringConstant;

public class BarterShopProductInfoActivity extends BaseActivity {

    @Bind(R.id.shop_activity_barter_shop_info_product_dec1)
    TextView mDec1;
    @Bind(R.id.shop_activity_barter_shop_info_product_dec2)
    TextView mDec2;
    @Bind(R.id.shop_activity_barter_shop_info_product_dec3)
    TextView mDec3;
    @Bind(R.id.shop_activity_barter_shop_info_product_name)
    TextView mName;
    @Bind(R.id.shop_activity_barter_shop_info_product_price_danwei)
    TextView mDanWei;
    @Bind(R.id.shop_activity_barter_shop_info_product_check)
    CheckBox mCheck;
    @Bind(R.id.shop_activity_barter_shop_info_product_image1)
    ImageView mImage1;
    @Bind(R.id.shop_activity_barter_shop_info_product_image2)
    ImageView mImage2;
    @Bind(R.id.shop_activity_barter_shop_info_product_image3)
    ImageView mImage3;
    @Bind(R.id.shop_activity_barter_shop_info_product_price)
    TextView mPrice;
    @Bind(R.id.shop_activity_barter_shop_info_product_price_group)
    ViewGroup mPriceGroup;

    /**
     * Null until the details load succeeds. A failed load leaves it null, which next and explain
     * check before using it.
     */
    private ShopProductDetailsEntity mShopProductDetailsEntity;

    /**
     * The "productID" extra set here is what bandData reads, so any other way of building the
     * Intent must use the same key.
     */
    public static Intent getCallingIntent(Context context,String productID) {
        Intent intent = new Intent(context, BarterShopProductInfoActivity.class);
        intent.putExtra("productID", productID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_barter_shop_info_product);
        ButterKnife.bind(this);

        bandData();
    }

    private void bandData() {
        BarterProductMgrLogic.BarterShopProductDetailsLogic logic = CommonComponent.BarterShopProductDetailsLogic();
        // The product ID is read back under the same "productID" key that getCallingIntent writes.
        logic.setParams(getIntent().getStringExtra("productID"));
        logic.execute(new BarterShopProductDetailsResult(this));
    }

    private class BarterShopProductDetailsResult extends ShowLoadingSubscriber<ShopProductDetailsEntity> {
        public BarterShopProductDetailsResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(ShopProductDetailsEntity entity) {
            mShopProductDetailsEntity = entity;

            mDec1.setText(entity.sketch);
            mDec2.setText(entity.explain);
            mDec3.setText(entity.other_explain);
            mName.setText(entity.title);
            // The unit text is cleared on every load. The price group is only ever made visible
            // here, so an empty goods_price_str leaves it at its layout visibility.
            mDanWei.setText("");
            if(!TextUtils.isEmpty(entity.goods_price_str)){
                mPrice.setText(entity.goods_price_str);
                mPriceGroup.setVisibility(View.VISIBLE);
            }

            // goods_pic is decoded into first, second and third image URL fields, each of which
            // may be empty.
            BarterMgrUploadProductImageViewMgr.UploadProductImageObject obj =
                    BarterMgrUploadProductImageViewMgr.UploadProductImageObject.decodeUrlAddressJson(entity.goods_pic);

            // Each slot is handled on its own. For example, with only a first and third URL,
            // image1 and image3 load and image2 is hidden. Nothing in this screen makes a hidden
            // slot visible again.
            if (!TextUtils.isEmpty(obj.firstImage)) {
                ImageLoaderManager.loaderFromUrl(obj.firstImage, mImage1);
            } else {
                mImage1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(obj.secondImage)) {
                ImageLoaderManager.loaderFromUrl(obj.secondImage, mImage2);
            } else {
                mImage2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(obj.thirdImage)) {
                ImageLoaderManager.loaderFromUrl(obj.thirdImage, mImage3);
            } else {
                mImage3.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.shop_activity_barter_shop_info_product_buy)
    void next() {
        // The guards run in order: missing data is checked first, then the agreement checkbox. An
        // unloaded screen therefore reports the data problem even when the box is ticked.
        if(mShopProductDetailsEntity == null){
            showToastMessage("获取数据失败无法进行下一步，请返回重新打开该界面");
            return;
        }
        if (!mCheck.isChecked()) {
            showToastMessage("请先同意协议");
            return;
        }

        // storeName is taken from nickname, not from a store-name field. The seven values are
        // passed by position to the Navigator, so their order must match its parameters.
        String registerNumber = mShopProductDetailsEntity.register_number;
        String storeName = mShopProductDetailsEntity.nickname;
        String goodsID = mShopProductDetailsEntity.id;
        String pay_price = mShopProductDetailsEntity.pay_price;
        String goods_price = mShopProductDetailsEntity.goods_price;

        String score = mShopProductDetailsEntity.score;
        String income_price = mShopProductDetailsEntity.income_price;


        // A type of "1" opens the standard pay screen. Every other value goes to the WeiDian pay
        // screen.
        if(mShopProductDetailsEntity.type.equals("1")){
            new Navigator().navigateToBarterShopProductPayActivity(this,registerNumber,storeName,goodsID,
                    pay_price,goods_price,score,income_price);
        }else {
            new Navigator().navigateToBarterShopProductPayByWeiDianActivity(this, registerNumber, storeName, goodsID,
                    pay_price, goods_price, score, income_price);
        }
    }

    @OnClick(R.id.shop_activity_barter_shop_info_product_back)
    void back() {
        finish();
    }

    @OnClick(R.id.shop_activity_barter_shop_info_product_explain)
    void explain() {
        // Sharing needs the loaded title and share URL, so the same null guard as in next applies.
        if(mShopProductDetailsEntity == null){
            showToastMessage(StringConstant.获取数据失败);
            return;
        }

        BarterMgrUploadProductImageViewMgr.UploadProductImageObject.decodeUrlAddressJson(mShopProductDetailsEntity.goods_pic);

        // The prefix plus the title forms the share title, text and comment. share_url serves as
        // title link, content link and site link, and the image is a fixed logo address.
        String area = "优品汇-";
        String name = mShopProductDetailsEntity.title;
        String titleUrl = mShopProductDetailsEntity.share_url;;
        String text = area + name;
        String imagePath = "https://shop.example/html/common_logo.png";
        String url = mShopProductDetailsEntity.share_url;
        String comment = area + name;
        String siteName="优品汇商店";
        String siteUrl= mShopProductDetailsEntity.share_url;

        // The title argument is built inline as area+name, which is the same string as text and
        // comment.
        ShareTool.share(BarterShopProductInfoActivity.this,
                area+name,
                titleUrl,
                text,
                imagePath,
                url,
                comment,
                siteName,
                siteUrl
                );
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the user returns to this stopped activity, for example back from the
        // pay screen. If the pay flow set the refresh flag, this details screen closes as well.
        if(NeedRefData.getBarterShopProductPayActivityIsRefData()){
            finish();
        }
    }
}
