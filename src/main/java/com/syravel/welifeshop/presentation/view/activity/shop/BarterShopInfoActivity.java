/*
 * Shows a barter shop's profile and product list for the shop ID carried in the launching Intent.
 * It also lets the user toggle whether the shop is in their collection, call its phone number,
 * open a product, or open an explanation screen. onCreate binds the views, then runs the shop-main
 * logic with the shop ID and the current user ID; its subscriber fills the list and header fields
 * and seeds mIsCollcetion from the server. A collection click sends add or cancel depending on
 * mIsCollcetion, and the flag flips only when the server reports success, so flag and star icon
 * follow the last confirmed state.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.ShopMainEntity;
import com.syravel.welifeshop.domain.common.logic.BarterProductMgrLogic;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.external.view.my.MyListView;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.adapter.BarterShopInfoProductListAdapter;
import com.syravel.welifeshop.util.SystemIntentTool;

public class BarterShopInfoActivity extends BaseActivity {

    @Bind(R.id.shop_activity_barter_shop_info_list)
    MyListView mListView;
    @Bind(R.id.shop_activity_barter_shop_info_shop_name)
    TextView mShopName;
    @Bind(R.id.shop_activity_barter_shop_info_is_certified)
    ImageView mIsCertified;
    @Bind(R.id.shop_activity_barter_shop_info_is_collection_star)
    ImageView mIsCollectionStar;
    @Bind(R.id.shop_activity_barter_shop_info_is_collection_text)
    TextView mIsCollectionText;
    @Bind(R.id.shop_activity_barter_shop_info_people_name)
    TextView mPeopleName;
    @Bind(R.id.shop_activity_barter_shop_info_shop_id)
    TextView mShopID;
    @Bind(R.id.shop_activity_barter_shop_info_shop_phone)
    TextView mPhone;
    @Bind(R.id.shop_activity_barter_shop_info_shop_address)
    TextView mAddress;

    /**
     * True when the shop is in the user's collection. It is set from is_collected on load and
     * inverted after each successful collection request. It defaults to false, so a click made
     * before the load finishes sends an add ("1").
     */
    boolean mIsCollcetion;

    /**
     * The shop ID travels under the "shopID" extra, which both onCreate and clickCollection read
     * back, so callers should build the Intent here to keep the key matching.
     */
    public static Intent getCallingIntent(Context context,String shopID) {
        Intent intent = new Intent(context, BarterShopInfoActivity.class);
        intent.putExtra("shopID", shopID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_barter_shop_info);
        // Binding must follow setContentView so the required views already exist; the subscribers
        // below write to these fields.
        ButterKnife.bind(this);

        BarterProductMgrLogic.BarterShopMainLogic logic = CommonComponent.BarterShopMainLogic();

        // A logged-out user is sent as an empty user ID rather than null.
        String userID;
        if (UserSession.getInstance().logined()) {
            userID = UserSession.getInstance().getUserModel().getId();
        } else {
            userID = "";
        }

        logic.setParams(getIntent().getStringExtra("shopID"),userID);
        logic.execute(new BarterShopMainResult(this));
    }

    /**
     * Receives the shop-main result. On error it only shows a toast, which leaves the list and
     * fields unfilled and mIsCollcetion false.
     */
    private class BarterShopMainResult extends ShowLoadingSubscriber<ShopMainEntity> {

        public BarterShopMainResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(ShopMainEntity shopMainEntity) {
            // The adapter receives the whole entity, and its buy callback is routed to
            // AdapterListener, which opens the product detail screen for the chosen product ID.
            BarterShopInfoProductListAdapter adapter = new BarterShopInfoProductListAdapter(BarterShopInfoActivity.this, shopMainEntity);
            adapter.setAdapterListener(new AdapterListener());
            mListView.setAdapter(adapter);

            bandShopInfo(shopMainEntity);
        }

        private void bandShopInfo(ShopMainEntity shopMainEntity) {
            mShopName.setText(shopMainEntity.store_name);
            mPeopleName.setText(shopMainEntity.contact_name);
            mShopID.setText(shopMainEntity.register_number);
            mPhone.setText(shopMainEntity.contact_phone);
            mAddress.setText(shopMainEntity.address);

            bandIsCollected(shopMainEntity);
        }

        private void bandIsCollected(ShopMainEntity shopMainEntity) {
            // Any value other than "0" counts as collected. For example, "1" shows the filled star
            // and sets mIsCollcetion to true.
            if (shopMainEntity.is_collected.equals("0")) {
                mIsCollectionStar.setImageResource(R.drawable.shop_activity_barter_shop_info_collection_ed_un);
                mIsCollectionText.setText(" 收藏");
                mIsCollcetion = false;
            } else {
                mIsCollectionStar.setImageResource(R.drawable.shop_activity_barter_shop_info_collection_ed);
                mIsCollectionText.setText("已收藏");
                mIsCollcetion = true;
            }
        }
    }

    private class AdapterListener implements BarterShopInfoProductListAdapter.BarterShopInfoProductListAdapterAdapterListener {
        @Override
        public void clickBuy(String productID) {
            new Navigator().navigateToBarterShopProductInfoActivity(BarterShopInfoActivity.this,productID);
        }
    }


    @OnClick(R.id.shop_activity_barter_shop_info_is_collection)
    void clickCollection() {
        BarterProductMgrLogic.CollectionBarterShopLogic logic = CommonComponent.collectionBarterShop();
        // The operation type is read from mIsCollcetion at click time, not from the server. A
        // collected shop sends "2" and an uncollected one sends "1".
        logic.setParams(getIntent().getStringExtra("shopID"),getCollectionOperType());
        logic.execute(new CollectionBarterShopResult(this));
    }

    /**
     * @return 收藏操作类型(1:增加；2:取消)
     */
    private String getCollectionOperType() {
        if (mIsCollcetion) {
            return "2";
        } else {
            return "1";
        }
    }

    private class CollectionBarterShopResult extends ShowLoadingSubscriber<Boolean> {
        public CollectionBarterShopResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage("收藏失败:" + e.getMessage());
        }

        @Override
        public void onNext1(Boolean isSuccess) {
            // A false result leaves both the flag and the icon unchanged, so the screen keeps the
            // state the server last confirmed.
            if (isSuccess) {
                mIsCollcetion = !mIsCollcetion;
                bandIsCollection();
            }
        }

        /**
         * Unlike bandIsCollected, this reads the already toggled flag instead of the entity, but
         * it uses the same two icons and labels.
         */
        private void bandIsCollection() {
            if (mIsCollcetion) {
                mIsCollectionStar.setImageResource(R.drawable.shop_activity_barter_shop_info_collection_ed);
                mIsCollectionText.setText("已收藏");
            } else {
                mIsCollectionStar.setImageResource(R.drawable.shop_activity_barter_shop_info_collection_ed_un);
                mIsCollectionText.setText(" 收藏");
            }
        }
    }

    @OnClick(R.id.shop_activity_barter_shop_info_back)
    void back() {
        finish();
    }

    @OnClick(R.id.shop_activity_barter_shop_info_product_explain)
    void explain() {
        new Navigator().navigateToBarterExplainActivityByProductInfoExplain(BarterShopInfoActivity.this);
    }

    @OnClick(R.id.shop_activity_barter_shop_info_shop_phone)
    void callPhone() {
        // Dials whatever text mPhone currently shows, with surrounding whitespace trimmed, so the
        // number depends on bandShopInfo having filled the field.
        SystemIntentTool.geCall(BarterShopInfoActivity.this,mPhone.getText().toString().trim());
    }
}
