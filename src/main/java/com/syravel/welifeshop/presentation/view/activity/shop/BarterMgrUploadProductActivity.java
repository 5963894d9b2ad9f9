/*
 * Lets a barter shop manager create a new product or edit an existing one, with a productID extra
 * in the launching Intent meaning edit. In add mode the main categories load first; the first main
 * selection loads its child categories, and the chosen ids are kept in mCurrectMainCategoryID and
 * mCurrectChildCategoryID. In edit mode the product details are fetched first, and only when they
 * arrive are the fields filled and the spinners wired. The one-shot edit flags then steer the
 * first spinner events to the product's saved categories. upload validates the form by product
 * type and commits it as an add or an edit, with each remote result handled by an inner subscriber
 * class.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.BarterChildCategory;
import com.syravel.welifeshop.data.my_common.entity.BarterMainCategory;
import com.syravel.welifeshop.data.my_common.entity.ShopProductDetailsEntity;
import com.syravel.welifeshop.domain.common.logic.BarterProductMgrLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.common.BarterMgrUploadProductImageViewMgr;
import com.syravel.welifeshop.presentation.view.adapter.SpinnerAdapter;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.NeedRefData;

import java.util.ArrayList;
import java.util.List;

import moon.android.util.logging.Logger;

/**
 * Bound views and click methods are package-visible because the generated ViewBinder in this
 * package assigns and calls them directly.
 */
public class BarterMgrUploadProductActivity extends BaseActivity {
    protected static final String LOG_TAG = "BarterMgrUploadProductActivity";
    /**
     * Ids of the currently chosen main and child category; they stay null until a spinner event or
     * the edit-mode index-0 path stores them, and upload sends them as they stand.
     */
    private String mCurrectMainCategoryID;
    private String mCurrectChildCategoryID;
    /**
     * mIsEdit selects the edit branch of upload for the life of the screen; the two category flags
     * below are cleared once they have redirected the first matching spinner event.
     */
    private boolean mIsEdit = false;
    private BarterMgrUploadProductImageViewMgr mBarterMgrUploadProductImageViewMgr;
    private boolean mIsEditMainCategory = false;
    private boolean mIsEditChildCategory = false;
    /**
     * Product details in edit mode; null in add mode and until the details call succeeds, and set
     * before the spinners get their listeners in edit mode.
     */
    private ShopProductDetailsEntity mShopProductDetailsEntity;
    /**
     * Backing lists for the spinner adapters, kept in the same order as the adapter items, so a
     * spinner position indexes straight into them.
     */
    private List<BarterMainCategory> mMainCategories;
    private List<BarterChildCategory> mChildCategories;

    TextView mPriceDanWei;
    EditText mTitle;
    EditText mKey;
    EditText mProduct;
    EditText mPriceInfo;
    EditText mQuality;
    Spinner mMainCategory;
    Spinner mChildCategory;
    TextView mCommpanyName;
    ViewGroup mUploadGroup;
    EditText mPrice;
    View mGiveModile;
    EditText mGiveMoney;
    ViewGroup mWeiDianGone1;
    ViewGroup mWeiDianGone2;

    /**
     * An Intent without a productID extra puts the screen in add mode.
     */
    public static Intent getCallingIntentByAdd(Context context) {
        return new Intent(context, BarterMgrUploadProductActivity.class);
    }

    /**
     * type is later compared with "1" and "2" to decide which fields stay editable and how upload
     * validates; danWei becomes the price unit label text.
     */
    public static Intent getCallingIntentByEdit(Context context, String productID, String type, String danWei) {
        Intent intent = new Intent(context, BarterMgrUploadProductActivity.class);
        intent.putExtra("productID", productID);
        intent.putExtra("type", type);
        intent.putExtra("danWei", danWei);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_barter_mgr_uplaod_product);
        // Must come after setContentView so the binder can find the layout's views, and before any
        // bound field below is touched.
        ButterKnife.bind(this);
        // The company name is read from a static field on BarterMgrMainActivity, so it shows
        // whatever that field holds at this moment.
        mCommpanyName.setText(BarterMgrMainActivity.companyName);
        // The image manager must exist before checkIfEdit, which may disable its group, and before
        // the details result sets its default images.
        addBarterMgrUploadProductImage();
        checkIfEdit();
    }

    private void addBarterMgrUploadProductImage() {
        mBarterMgrUploadProductImageViewMgr = new BarterMgrUploadProductImageViewMgr(this);
        mUploadGroup.addView(mBarterMgrUploadProductImageViewMgr.createView());
    }

    /**
     * An empty or missing productID means add mode, where the spinners are wired at once; in edit
     * mode that wiring waits for the details result.
     */
    private void checkIfEdit() {
        String productID = getIntent().getStringExtra("productID");
        if (TextUtils.isEmpty(productID)) {
            Logger.debug(LOG_TAG, "productID==null,is add product");
            initMainCategory();
            initChildCategory();
        } else {
            Logger.debug(LOG_TAG, "productID!=null,is edit product");
            mIsEdit = true;
            mIsEditMainCategory = true;
            mIsEditChildCategory = true;
            bandEditData();
            // Runs immediately, before the details call returns, because it only reads Intent
            // extras.
            checkIsWeiDianProductAndChuLi();
        }
    }

    /**
     * Any type other than "1", including a missing one, shows the give-amount block with the unit
     * text, locks the text fields and images, and hides the two mWeiDianGone groups; type "1"
     * leaves the form fully editable.
     */
    private void checkIsWeiDianProductAndChuLi() {
        String type = this.getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)
                || !type.equals("1")) {
            mGiveModile.setVisibility(View.VISIBLE);
            // The trailing spaces become part of the label text; a missing danWei extra shows as
            // the text null followed by those spaces.
            mPriceDanWei.setText(getIntent().getStringExtra("danWei") + "        ");
            mTitle.setEnabled(false);
            mKey.setEnabled(false);
            mProduct.setEnabled(false);
            mPriceInfo.setEnabled(false);
            mQuality.setEnabled(false);
            mBarterMgrUploadProductImageViewMgr.setGroupIsEnable(false);
            mWeiDianGone1.setVisibility(View.GONE);
            mWeiDianGone2.setVisibility(View.GONE);
        }
    }

    private void bandEditData() {
        String productID = getIntent().getStringExtra("productID");
        Logger.debug(LOG_TAG, "productID=" + productID);
        BarterProductMgrLogic.BarterShopProductDetailsLogic useCase = CommonComponent.BarterShopProductDetailsLogic();
        useCase.setParams(productID);
        // The result arrives in BarterShopProductDetailsResult, which fills the form and only then
        // wires the category spinners.
        useCase.execute(new BarterShopProductDetailsResult(this));
    }

    /**
     * Finds the main category whose id equals the product's category_id and selects it; if none
     * matches, nothing is selected and no child list is loaded from here.
     */
    private void editSelectMainCategories() {
        if (mShopProductDetailsEntity == null) {
            Logger.debug(LOG_TAG, "mShopProductDetailsEntity=null");
            return;
        }
        for (int i = 0; i < mMainCategories.size(); i++) {
            if (mMainCategories.get(i).id.equals(mShopProductDetailsEntity.category_id)) {
                Logger.debug(LOG_TAG, "MainCategories select:" + i);
                // For a match at position 3, setSelection(3) raises onItemSelected again with arg2
                // = 3, and because mIsEditMainCategory is already false, the listener's else
                // branch stores that id and loads its children.
                mMainCategory.setSelection(i);
                // index 0: load the child categories directly
                if (i == 0) {
                    Logger.debug(LOG_TAG, "主分类选择的主分类是0，直接手动获取子分类");
                    // Position 0 is already selected once the adapter is set, so setSelection(0)
                    // raises no new event and the listener's else branch never runs for it.
                    mCurrectMainCategoryID = mMainCategories.get(i).id;
                    Logger.debug(LOG_TAG, "mCurrectMainCategoryID=" + mCurrectMainCategoryID
                            + ",mCurrectMainCategoryNane=" + mMainCategories.get(i).name);
                    bandChildCategory();
                }
                break;
            }
        }
    }

    /**
     * Same search for the child spinner against secondary_category; a match at another position is
     * stored when the listener handles the event that setSelection raises.
     */
    private void editSelectChildCategories() {
        if (mShopProductDetailsEntity == null) {
            Logger.debug(LOG_TAG, "mShopProductDetailsEntity=null");
            return;
        }
        for (int i = 0; i < mChildCategories.size(); i++) {
            if (mChildCategories.get(i).id.equals(mShopProductDetailsEntity.secondary_category)) {
                Logger.debug(LOG_TAG, "ChildCategories select:" + i);
                mChildCategory.setSelection(i);
                // index 0: store the current child category directly
                if (i == 0) {
                    Logger.debug(LOG_TAG, "子分类选择的子分类是0，直接保存当前的子分类");
                    mCurrectChildCategoryID = mChildCategories.get(i).id;
                    Logger.debug(LOG_TAG, "mCurrectChildCategoryID=" + mCurrectChildCategoryID
                            + ",mCurrectChildCategoryNane=" + mChildCategories.get(i).name);
                }
                break;
            }
        }
    }

    /**
     * Installs the main spinner's listener before loading the categories, so the selection event
     * raised when the new adapter is set is handled.
     */
    private void initMainCategory() {
        mMainCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Skips events that arrive before the list is stored or carry a position past its
                // end.
                if (mMainCategories == null
                        || mMainCategories.size() <= arg2) {
                    Logger.info(LOG_TAG, "mMainCategories=null or mMainCategories size <= position");
                    return;
                }
                // Only while the edit flag is set, which happens only in edit mode, and
                // checkCategoryIsExist accepts the saved main category, is the event redirected to
                // that category; otherwise the picked position becomes current.
                if (mIsEditMainCategory
                        && checkCategoryIsExist()) {
                    Logger.debug(LOG_TAG, "MainCategory OnItemSelectedListener 编辑模式，选择添加时候的主分类");
                    // Cleared before editSelectMainCategories so the event raised by its
                    // setSelection takes the else branch.
                    mIsEditMainCategory = false;
                    editSelectMainCategories();
                } else {
                    mCurrectMainCategoryID = mMainCategories.get(arg2).id;
                    Logger.debug(LOG_TAG, "mCurrectMainCategoryID=" + mCurrectMainCategoryID
                            + ",mCurrectMainCategoryNane=" + mMainCategories.get(arg2).name);
                    // Every main-category change reloads the child list; the new child adapter's
                    // own selection event then sets mCurrectChildCategoryID.
                    bandChildCategory();
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        bandMainCategory();
    }

    private void bandMainCategory() {
        CommonComponent.getBarterMainCategory().execute(new GetBarterMainCategoryResult(this));
    }

    /**
     * Only installs the listener; the child list is loaded by bandChildCategory once a main
     * category is current.
     */
    private void initChildCategory() {
        mChildCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                if (mChildCategories == null
                        || mChildCategories.size() <= arg2) {
                    Logger.info(LOG_TAG, "mChildCategories=null or mChildCategories size <= position");
                    return;
                }
                // checkCategoryIsExist tests the main category even here, so for type "2" with an
                // unlisted saved main category the child flag stays set and every child pick is
                // taken as made.
                if (mIsEditChildCategory
                        && checkCategoryIsExist()) {
                    Logger.debug(LOG_TAG, "MainCategory OnItemSelectedListener 编辑模式，选择添加时候的子分类");
                    editSelectChildCategories();
                    mIsEditChildCategory = false;
                } else {
                    mCurrectChildCategoryID = mChildCategories.get(arg2).id;
                    Logger.debug(LOG_TAG, "mCurrectChildCategoryID=" + mCurrectChildCategoryID
                            + ",mCurrectChildCategoryNane=" + mChildCategories.get(arg2).name);
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    private void bandChildCategory() {
        BarterProductMgrLogic.GetBarterChildCategoryLogic useCase = CommonComponent.getBarterChildCategory();
        // Reads mCurrectMainCategoryID at call time, so both callers store it before calling.
        useCase.setParams(mCurrectMainCategoryID);
        useCase.execute(new GetBarterChildCategoryResult(this));
    }

    /**
     * Returns true for every type except "2"; for "2" it is true only when category_id appears
     * among the loaded main categories. Example: with main ids a, b, c and category_id d, type "2"
     * gives false.
     */
    private Boolean checkCategoryIsExist() {
        boolean isMainExist = true;
        if (getIntent().getStringExtra("type").equals("2")) {
            isMainExist = false;
            // The loop continues past a match; the result is the same either way.
            for (int i = 0; i < mMainCategories.size(); i++) {
                if (mMainCategories.get(i).id.equals(mShopProductDetailsEntity.category_id)) {
                    isMainExist = true;
                }
            }
        }
        Logger.debug(LOG_TAG, "main is exist:" + isMainExist);
        return isMainExist;
    }

    /**
     * Reads the form, validates through checkParams, then sends either an edit carrying the
     * product id and give amount, or a new product; the give amount is not sent in add mode.
     */
    void upload() {
        String title = mTitle.getText().toString();
        String key = mKey.getText().toString();
        String product = mProduct.getText().toString();
        String priceInfo = mPriceInfo.getText().toString();
        String quality = mQuality.getText().toString();
        String mainCategoryID = mCurrectMainCategoryID;
        String childCategoryID = mCurrectChildCategoryID;
        String price = mPrice.getText().toString();
        String giveMoney = mGiveMoney.getText().toString();
        // The image manager's combined picture string; checkParams treats an empty value as a
        // missing main picture.
        String pics = mBarterMgrUploadProductImageViewMgr.combinationUrlAddressList();
        if (!checkParams(title, key, product, priceInfo, quality, mainCategoryID, childCategoryID, pics, giveMoney)) {
            return;
        }
        BarterProductMgrLogic.CommitBarterGoodsInfoLogic commitGoodsInfoLogic = CommonComponent.commitBarterGoodsInfo();
        if (mIsEdit) {
            // Details load asynchronously, so an edit upload tapped before they arrive, or after
            // they failed, stops here.
            if (mShopProductDetailsEntity == null) {
                showToastMessage("数据异常！请先检查网络，返回重新打开该界面");
                return;
            }
            commitGoodsInfoLogic.setParamsBySet(title, key, product, priceInfo, quality,
                    mainCategoryID, childCategoryID, mShopProductDetailsEntity.id,
                    pics, price);
            commitGoodsInfoLogic.setParamsByGiveScore(giveMoney);
        } else {
            commitGoodsInfoLogic.setParamsByAdd(title, key, product, priceInfo, quality, mainCategoryID, childCategoryID, pics, price);
        }
        commitGoodsInfoLogic.execute(new CommitBarterGoodsInfoResult(this));
    }

    /**
     * Type "2" needs only the give amount and both category ids. Every other type, including a
     * missing one, needs both ids, the pictures and all five text fields, checked in that order,
     * with only the first gap reported. Price is checked for neither.
     */
    private boolean checkParams(String title, String key, String product,
                                String priceInfo, String quality,
                                String mainCategoryID, String childCategoryID, String pics, String giveMoney) {
        String type = this.getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)
                && type.equals("2")) {
            if (TextUtils.isEmpty(giveMoney)) {
                showToastMessage("请填写赠送兑换券");
                return false;
            }
            if (TextUtils.isEmpty(mainCategoryID)) {
                showToastMessage("请选择主分类");
                return false;
            }
            if (TextUtils.isEmpty(childCategoryID)) {
                showToastMessage("请选择子分类");
                return false;
            }
            // Type "2" is not "1", so in edit mode these text fields and pictures were filled from
            // the product and locked; they are not checked here.
            return true;
        }
        if (TextUtils.isEmpty(mainCategoryID)) {
            showToastMessage("数据异常！主分类为空");
            return false;
        }
        if (TextUtils.isEmpty(childCategoryID)) {
            showToastMessage("数据异常！子分类为空");
            return false;
        }
        if (TextUtils.isEmpty(pics)) {
            showToastMessage("主图片（第一个位置的图片）不能为空");
            return false;
        }
        if (TextUtils.isEmpty(title)) {
            showToastMessage("您有未填写的地方");
            return false;
        }
        if (TextUtils.isEmpty(key)) {
            showToastMessage("您有未填写的地方");
            return false;
        }
        if (TextUtils.isEmpty(product)) {
            showToastMessage("您有未填写的地方");
            return false;
        }
        if (TextUtils.isEmpty(priceInfo)) {
            showToastMessage("您有未填写的地方");
            return false;
        }
        if (TextUtils.isEmpty(quality)) {
            showToastMessage("您有未填写的地方");
            return false;
        }
        return true;
    }

    void back() {
        finish();
    }

    void explain() {
        new Navigator().navigateToBarterExplainActivityByProductUpLoadExplain(this);
    }

    void lookShopInfo() {
        new Navigator().navigateToBarterMgrLookShopInfoActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent stop here; the others are passed with their request and result
        // codes to the image manager.
        if (data == null)
            return;
        mBarterMgrUploadProductImageViewMgr.uploadUserSelectImage(requestCode, resultCode, data);
    }

    /**
     * A failure to load main categories closes the screen after the toast, since no category could
     * be chosen.
     */
    private class GetBarterMainCategoryResult extends ShowLoadingSubscriber<List<BarterMainCategory>> {
        public GetBarterMainCategoryResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            BarterMgrUploadProductActivity.this.showToastMessage("获取分类数据失败，请重新打开该界面" + e.getMessage());
            BarterMgrUploadProductActivity.this.finish();
        }

        @Override
        public void onNext1(List<BarterMainCategory> barterMainCategories) {
            // The list is stored before setAdapter so the selection event brought by the new
            // adapter finds it; initData keeps the order, so positions match one to one.
            SpinnerAdapter adapter = new SpinnerAdapter(BarterMgrUploadProductActivity.this, initData(barterMainCategories));
            mMainCategories = barterMainCategories;
            mMainCategory.setAdapter(adapter);
        }

        private List<String> initData(List<BarterMainCategory> barterMainCategories) {
            List<String> categories = new ArrayList<String>();
            for (int i = 0; i < barterMainCategories.size(); i++) {
                categories.add(barterMainCategories.get(i).name);
            }
            return categories;
        }
    }

    private class GetBarterChildCategoryResult extends ShowLoadingSubscriber<List<BarterChildCategory>> {
        public GetBarterChildCategoryResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            BarterMgrUploadProductActivity.this.showToastMessage("获取分类数据失败，请重新打开该界面" + e.getMessage());
            BarterMgrUploadProductActivity.this.finish();
        }

        @Override
        public void onNext1(List<BarterChildCategory> barterChildCategories) {
            // Replacing the child adapter on each main change raises a fresh selection event that
            // stores the first child or, in edit mode, selects the saved one.
            SpinnerAdapter adapter = new SpinnerAdapter(BarterMgrUploadProductActivity.this, initData(barterChildCategories));
            mChildCategories = barterChildCategories;
            mChildCategory.setAdapter(adapter);
        }

        private List<String> initData(List<BarterChildCategory> barterChildCategories) {
            List<String> categories = new ArrayList<String>();
            for (int i = 0; i < barterChildCategories.size(); i++) {
                categories.add(barterChildCategories.get(i).name);
            }
            return categories;
        }
    }

    private class CommitBarterGoodsInfoResult extends ShowLoadingSubscriber<Boolean> {
        public CommitBarterGoodsInfoResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // A commit error only shows its message; the screen stays open so the form can be sent
            // again.
            BarterMgrUploadProductActivity.this.showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(Boolean b) {
            // On false nothing is shown and the screen stays open; on true the main barter screen
            // is flagged to reload, and the dialog's confirm button closes this screen.
            if (b) {
                NeedRefData.setBarterMgrMainActivityIsRefData(true);
                BarterMgrUploadProductActivity.this.showDialogMessage("商品提交成功！", BarterMgrUploadProductActivity.class.getName(), new SureOrQuitDialogFragment.ClickSureListener() {
                    @Override
                    public void clickSure() {
                        BarterMgrUploadProductActivity.this.finish();
                    }
                }, false);
            }
        }
    }

    /**
     * Fills the form from the details and only then wires the spinners, so their edit branches can
     * read mShopProductDetailsEntity.
     */
    private class BarterShopProductDetailsResult extends ShowLoadingSubscriber<ShopProductDetailsEntity> {
        public BarterShopProductDetailsResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // After a failure the spinners are never wired and no category ids are stored, so
            // upload stops at the category checks.
            BarterMgrUploadProductActivity.this.showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(ShopProductDetailsEntity shopProductDetailsEntity) {
            mShopProductDetailsEntity = shopProductDetailsEntity;
            mTitle.setText(shopProductDetailsEntity.title);
            mKey.setText(shopProductDetailsEntity.keywords);
            mProduct.setText(shopProductDetailsEntity.sketch);
            mPriceInfo.setText(shopProductDetailsEntity.explain);
            mQuality.setText(shopProductDetailsEntity.other_explain);
            mShopProductDetailsEntity = shopProductDetailsEntity;
            mPrice.setText(shopProductDetailsEntity.goods_price);
            mGiveMoney.setText(shopProductDetailsEntity.give_score);
            // The saved picture value goes to the image manager for display; for types other than
            // "1" its group was already disabled.
            mBarterMgrUploadProductImageViewMgr.setDefaultImage(shopProductDetailsEntity.goods_pic);
            // Wiring happens only after mShopProductDetailsEntity is set, which
            // checkCategoryIsExist and the editSelect methods read on the first spinner events.
            initMainCategory();
            initChildCategory();
        }
    }
}
