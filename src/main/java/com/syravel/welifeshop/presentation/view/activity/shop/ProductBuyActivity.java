/*
 * Shows the checkout screen for items bought at once or from the shopping cart, and sends the
 * order on to a confirmation screen. The calling factory puts the item list in a static field and
 * only the action string in the Intent. onCreate maps cart items when needed, asks a presenter for
 * the order totals, fills the note with item tags and asks for the address list. The default
 * address found there, together with the fetched totals, is what buy() later sends to the
 * Navigator.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.my_common.entity.GetProductBuyParamsEntity;
import com.syravel.welifeshop.data.user.entity.UserAddressEntity;
import com.syravel.welifeshop.domain.shop.model.ShoppingCartProductModel;
import com.syravel.welifeshop.presentation.LoadingDialogManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.AddressGetPresenter;
import com.syravel.welifeshop.presentation.presenter.GetProductOrderParamsPresenter;
import com.syravel.welifeshop.presentation.view.IAddressGetView;
import com.syravel.welifeshop.presentation.view.IGetProductOrderParamsView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.common.BuyProductCompanyList;
import com.syravel.welifeshop.presentation.view.activity.shop.moudel.BuyProductInfo;
import com.syravel.welifeshop.presentation.view.activity.shop.moudel.mapper.BuyProductInfoMapper;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

import java.util.List;

public class ProductBuyActivity extends BaseTitleActivity implements IAddressGetView, View.OnClickListener {
    /**
     * Value of the "action" extra for a single purchase; buy() compares against it to choose the
     * single-item path.
     */
    public static final String ProductBuy = "buyNow";
    /**
     * Holds the list passed to getCallingIntentShoppingCart by reference, so clearing it in
     * onCreate empties that same list object.
     */
    private static List<ShoppingCartProductModel> mShoppingCartItems;

    /**
     * Shared by every instance of this screen. It is set by getCallingIntentBuyNow or built from
     * the cart list, and reset to null in onDestroy when the screen finishes.
     */
    protected static List<BuyProductInfo> mBuyProductInfo;
    /**
     * Value of the "action" extra for a cart purchase; onCreate checks for it to decide whether to
     * map cart items.
     */
    public static final String ShopCardBuy = "addCart";

    protected static final String HINT_NOT_DEFADDRESS = "无法继续，请点击设置默认地址";

    // 视图由 ProductBuyActivity$$ViewBinder 绑定
    TextView mProductAllPrice;

    TextView mProductAllSale;

    TextView mTotalPayment;

    TextView mGifts;

    TextView mGoldBasin;

    TextView mSilverBasin;

    TextView mAllHave;

    EditText mGetProduct;

    TextView mAddress;

    EditText mPropleMessage;

    ViewGroup mViewGroup;

    Button mBuy;

    LinearLayout mGoAddressList;

    /**
     * The list is stored in the static field, not in the Intent, so this must be called before the
     * screen starts and the list is only reachable in this process.
     */
    public static Intent getCallingIntentBuyNow(Context context, List<BuyProductInfo> products) {
        Intent  intent = new Intent(context, ProductBuyActivity.class);
                intent.putExtra("action", ProductBuy);
        mBuyProductInfo = products;
        return intent;
    }

    public static Intent getCallingIntentShoppingCart(Context context, List<ShoppingCartProductModel> models) {
        Intent  intent = new Intent(context, ProductBuyActivity.class);
        intent.putExtra("action", ShopCardBuy);
        mShoppingCartItems = models;
        return intent;
    }

    /**
     * Starts as an empty entity, not null, so isCanBuy blocks only after AddressGetSuccess finds
     * no default and sets this to null.
     */
    protected UserAddressEntity mDefAddress = new UserAddressEntity();
    private AddressGetPresenter mPresenter = new AddressGetPresenter(UserComponent.getUserAddressListLogic());    //获取地址列表  Presenter
    /**
     * Stays null until the totals request succeeds; buy() then falls back to empty income and
     * payment strings.
     */
    private GetProductBuyParamsEntity mProductOrderParamsManager;

    /**
     * Assigned only in the single-purchase branch of buy(), so a cart order sends both of these as
     * empty strings.
     */
    private  String type_tag = "";
    private String account_price = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_activity_product_pay);
        setTitleName("商品购买");
        // Has to follow setContentView, because the binder looks the views up in the layout just
        // set.
        ButterKnife.bind(this);

        // Runs after binding because it is handed the mGifts view.
        isShowVoucherView();

        // This flag is true when the action is the cart action, despite its name.
        boolean bBuyNow = getIntent().getStringExtra("action").equals(ShopCardBuy);

        if (mShoppingCartItems != null && bBuyNow) {
            // The mapping must come first, because getCardInfo reads mBuyProductInfo. The cart
            // list is cleared only after it has been mapped; a recreated screen keeps the list
            // mapped at its first start.
            if (savedInstanceState == null) mBuyProductInfo = BuyProductInfoMapper.ShopCardTransform(mShoppingCartItems);
            //清空购物车列表
            mShoppingCartItems.clear();
            //商品信息绑定
            new ParamsManager(this).bandParamsByShopCard(getCardInfo());
        } else {

            // Reached for a single purchase, or when no cart list is stored; it builds the totals
            // request from mBuyProductInfo.
            bandParams();

        }



        // Without items, the list, the note and the address fetch in onCreate are all skipped;
        // onStart still asks for the address.
        if (mBuyProductInfo == null) return;

        //商品列表绑定
        new AsynbandProductList().execute("");

        //标签注释
        bandNoteByProductTag();
        //获取默认 地址
        mPresenter.setView(this, this);
        mPresenter.getAddress();
    }

    protected void bandParams() {
        // Sends the "_"-joined ids and quantities, for example "7_9" and "1_2" for two items.
        new ParamsManager(this).bandParamsByBuyProduct(getGoodsListID(), getGoodsListNumber());
    }

    /**
     * Adapts the totals presenter's callbacks to this screen: a failure shows a toast, and a
     * success stores the entity for buy() and fills the price views.
     */
    private class ParamsManager implements IGetProductOrderParamsView {
        private GetProductOrderParamsPresenter mPresenter;

        public ParamsManager(Context context) {
            // Each call to bandParams or bandParamsByShopCard builds a new presenter bound to this
            // callback.
            mPresenter = new GetProductOrderParamsPresenter(CommonComponent.GetProductBuyParamsLogic());
            mPresenter.setView(context, this);
        }

        public void bandParamsByBuyProduct(String goods_id, String number) {
            mPresenter.getProductOrderParamsByBuyProduct(goods_id, number);
        }

        /**
         * @param cart_info : 购物车列表 商品的列表 <code>cart_id1</code> _ <code>cart_id2</code>. . .
         */
        public void bandParamsByShopCard(String cart_info) {
            mPresenter.getProductOrderParamsByShopCard(cart_info);
        }

        @Override
        public void GetProductOrderParamsFailed(String message) {
            showToastMessage(message);
        }

        @Override
        public void GetProductOrderParamsSuccess(GetProductBuyParamsEntity orderParamsEntity) {
            mProductOrderParamsManager = orderParamsEntity;
            initOrderParams(orderParamsEntity);
        }
    }

    /**
     * 将带标签商品的 名称->标签 写入备注
     */
    private void bandNoteByProductTag() {
        // Builds one line per tagged item, for example an item named Tea with tag A gives
        // "Tea->A\n". Untagged items are skipped, and the result replaces any text in the message
        // field.
        StringBuffer tagNote = new StringBuffer();
        for (int i = 0; i < mBuyProductInfo.size(); i++) {
            BuyProductInfo buyProductInfo = mBuyProductInfo.get(i);
            for (int j = 0; j < buyProductInfo.mBuyProductInfoItems.size(); j++) {
                BuyProductInfo.BuyProductInfoItem item = buyProductInfo.mBuyProductInfoItems.get(j);

                if (TextUtils.isEmpty(item.mProductTag)) continue;
                tagNote.append(item.mProductName);

                tagNote.append("->");
                //有标签
                tagNote.append(item.mProductTag);
                tagNote.append("\n");


            }
        }
        //显示备注
        mPropleMessage.setText(tagNote.toString());
    }

    //嵌套商品列表绑定
    private class AsynbandProductList extends AsyncTask<String, String, String> {

        /**
         * Shown before the task starts and closed once the list is attached, covering the bind
         * that follows.
         */
        private LoadingDialogManager mLoadingDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mLoadingDialog = new LoadingDialogManager(ProductBuyActivity.this);
            mLoadingDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            //绑定商品列表
            bandProductList();
            //关闭 dialog
            if (mLoadingDialog != null)
                mLoadingDialog.dismiss();
        }

        @Override
        protected String doInBackground(String... params) {

            return null;
        }
    }

    private void isShowVoucherView(){
        NetCheckIsShowVoucherModeView netCheckIsShowVoucherModeView = new NetCheckIsShowVoucherModeView();
        netCheckIsShowVoucherModeView.isShowVoucherView(mGifts);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //获取默认 地址
        mPresenter.setView(this, this);
        mPresenter.getAddress();

    }

    private void bandProductList() {

        // The list is attached only when the voucher-mode check calls back, so anything built from
        // it must wait for that callback.
        new NetCheckIsShowVoucherModeView().netCheckIsShow(new NetCheckIsShowVoucherModeView.GetIsShowVoucherMode() {
            @Override
            public void reslut() {
                bandProductListAfterChenkVoucher();

            }
        });


    }

    private void bandProductListAfterChenkVoucher() {


        //商店  商品列表
        BuyProductCompanyList buyProductCompanyList = new BuyProductCompanyList(this, mBuyProductInfo);
        // Appends a new list view each time it runs; it is reached once per onCreate through the
        // task.
        mViewGroup.addView(buyProductCompanyList.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Fills the totals from the fetched entity; it is called from ParamsManager on success.
     */
    public void initOrderParams(GetProductBuyParamsEntity orderParamsEntity) {

        // Concatenating with "" turns the total into its string form.
        mProductAllPrice.setText(orderParamsEntity.total_money + "");

        mTotalPayment.setText("客户支付 : " + orderParamsEntity.outcome_str+" ");

        // Reads only the first group's type tag; when it equals "5", the income line is hidden,
        // though its text is still set below.
        if("5".equals(mBuyProductInfo.get(0).mTypeTag)){


            mGoldBasin.setVisibility(View.GONE);
        }

        mGoldBasin.setText("商家收入 : " + orderParamsEntity.income_str);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps a later start that bypasses the factories from reusing this list. A screen that
        // is only recreated (a rotation) keeps it for its new instance.
        // mShoppingCartItems is not reset here.
        if (isFinishing()) mBuyProductInfo = null;
    }

    /**
     * Picks the first address marked as default, shows it in black and keeps it for buy().
     */
    @Override
    public void AddressGetSuccess(List<UserAddressEntity> userAddressEntities) {
        // A null list leaves mDefAddress and the address text as they were.
        if (userAddressEntities == null) return;
        int i;
        //默认地址 选择
        for (i = 0; i < userAddressEntities.size(); i++) {
            UserAddressEntity userAddressEntity = userAddressEntities.get(i);
            if (!userAddressEntity.isDefault()) continue;
            mDefAddress = userAddressEntity;
            //显示
            String strAddress = AddressGetPresenter.addressCombined(
                    userAddressEntity.getProvinceName(),
                    mDefAddress.getCityName(),
                    mDefAddress.getAreaName(),
                    mDefAddress.getAddress());
            mAddress.setText(strAddress);
            mAddress.setTextColor(Color.parseColor("#000000"));
            break;
        }

        //未找到
        if (i == userAddressEntities.size()) {
            mDefAddress = null;

            mAddress.setText("点击设置默认地址");
            mAddress.setTextColor(Color.parseColor("#f05357"));
        }
    }

    @Override
    public void AddressGetDefaultAddress(UserAddressEntity userAddressEntity) {

    }

    @Override
    public void AddressGetFailed(String strCause) {
        showToastMessage(strCause);
    }


    @Override
    public void onClick(View v) {
        // Both clickable views get their listener from the view binder, which routes every click
        // here.
        switch (v.getId()) {
            //购买
            case R.id.product_activity_product_pay_buy:
                buy();
                break;
            case R.id.product_activity_product_pay_go_address_list:
                // Opens the address list; the address is fetched again in onStart on return.
                new Navigator().navigateToAddreess(this);
                break;
            default:
                break;
        }
    }

    /**
     * 提交购买, 跳转到订单确认界面
     */
    private void buy() {
        // Stops with a toast when no default address was found, so the mDefAddress reads below are
        // non-null.
        if (!isCanBuy()) return;
        //直接购买

        if (getIntent().getStringExtra("action").equals(ProductBuy)) {


           // A single purchase uses only the first group and its first item.
           type_tag=mBuyProductInfo.get(0).mTypeTag;
           account_price=mBuyProductInfo.get(0).mAccountPrice;

            BuyProductInfo.BuyProductInfoItem item = mBuyProductInfo.get(0).mBuyProductInfoItems.get(0);
            String goods_id = item.mProductID;
            String number = item.mNumber;
            String totalPrice = mProductAllPrice.getText().toString();
            // Joins province, city, area and street of the default address into the text that is
            // sent.
            String address = AddressGetPresenter.addressCombined(mDefAddress.getProvinceName(),
                    mDefAddress.getCityName(),
                    mDefAddress.getAreaName(),
                    mDefAddress.getAddress());
            String description = mGetProduct.getText().toString();
            String label = mPropleMessage.getText().toString();

            String base_type = item.mProductTag;
            String type = item.mVersion;

            String all_quota = "";
            // Total quota is the per-item quota times the quantity, for example quota "2" and
            // number "3" give "6". An empty quota sends "0", and non-numeric text makes
            // Integer.valueOf throw.
            if( ! TextUtils.isEmpty(item.quota)) {
                int singleQuota = Integer.valueOf(item.quota).intValue() ;
                int goodCount = Integer.valueOf(item.mNumber).intValue() ;
                int totalQuota = singleQuota * goodCount;
                all_quota = ""+totalQuota;
            }else {
                all_quota = "0";
            }
            String income_str = "";
            String money_score_pay = "";
            if(mProductOrderParamsManager !=null)
            {
                // income_str takes the entity's outcome_str value, and both values stay empty if
                // the totals have not arrived.
                income_str = mProductOrderParamsManager.outcome_str;
                money_score_pay = mProductOrderParamsManager.money_score_pay;
            }
            gotoProductBuyOrBondProductBuy(goods_id, number, "", ProductBuy, totalPrice,
                    mDefAddress.getName(),
                    mDefAddress.getTelephone(),
                    address,
                    description,
                    label, "", base_type, type,
                    income_str, money_score_pay, all_quota);
        }
        //购物车购买
        else {

            // These three strings share the same "_"-joined order, one entry per item across all
            // groups.
            String numbers = getGoodsListNumber();//one_two
            String cart_ids = getCardInfo();     //one_two
            String goods_id = getGoodsListID();  //one_two
            String totalQuota = getTotalQuota();
            String totalPrice = mProductAllPrice.getText().toString();
            String address = AddressGetPresenter.addressCombined(mDefAddress.getProvinceName(),
                    mDefAddress.getCityName(),
                    mDefAddress.getAreaName(),
                    mDefAddress.getAddress());
            String description = mGetProduct.getText().toString();
            String label = mPropleMessage.getText().toString();

            String income_str = "";
            String money_score_pay = "";
            if(mProductOrderParamsManager!=null)
            {
                income_str = mProductOrderParamsManager.outcome_str;
                money_score_pay = mProductOrderParamsManager.money_score_pay;

            }
            // Passes an empty goods id in the first slot and puts the joined ids later in the
            // argument list; type_tag and account_price are still empty here.
            new Navigator().navgateToProductBuy(this,
                    "",
                    numbers,
                    cart_ids,
                    ShopCardBuy,
                    totalPrice, mDefAddress.getName(), mDefAddress.getTelephone(), address,
                    description, label,
                    goods_id,
                    "" ,   //添加购物车  无此项
                    income_str, money_score_pay ,  type_tag,
                    account_price,totalQuota);       //one_two
        }
    }

    /**
     * Sums quota times quantity over every item, skipping items with an empty quota. For example,
     * quotas 2 and 5 with quantities 3 and 1 give "11"; with no quotas at all it gives "0".
     */
    private String getTotalQuota()
    {
        int totalQuota = 0;
        for (int i = 0; i < mBuyProductInfo.size(); i++) {
            BuyProductInfo buyProductInfo = mBuyProductInfo.get(i);
            for (int j = 0; j < buyProductInfo.mBuyProductInfoItems.size(); j++) {
                BuyProductInfo.BuyProductInfoItem item = buyProductInfo.mBuyProductInfoItems.get(j);
                if( ! TextUtils.isEmpty(item.quota))
                {
                    int singleQuota = Integer.valueOf(item.quota).intValue() ;
                    int goodCount = Integer.valueOf(item.mNumber).intValue() ;
                    totalQuota += singleQuota * goodCount;
                }
            }
        }
        return totalQuota+"";
    }

    /**
     * 判断条件
     */
    protected boolean isCanBuy() {

        // Null only after an address list arrived with no default in it.
        if (mDefAddress == null) {
            //显示!
            ErrorHandler.toastLong(this, HINT_NOT_DEFADDRESS);
            return false;
        }

        return true;
    }

    /**
     * 跳转到信息确认界面
     * 直接  购买商品
     */
    protected void gotoProductBuyOrBondProductBuy(String goods_id,
                                                  String number,
                                                  String cart_ids,
                                                  String action,
                                                  String total_price,
                                                  String to_name,
                                                  String to_mobile,
                                                  String address,
                                                  String description,
                                                  String label,
                                                  String invite_code,
                                                  String base_type,
                                                  String type, String income_str, String money_score_pay, String totalQuota) {

        // The forwarded order differs from this method's parameters: the type_tag and
        // account_price fields go just before totalQuota, and type is not among the forwarded
        // values.
        new Navigator().navgateToProductBuy(this,
                goods_id, number, cart_ids, action, total_price,
                to_name, to_mobile, address, description,
                label, invite_code, base_type, income_str,
                money_score_pay , type_tag, account_price  ,totalQuota);
    }

    /**
     * 购物车  ID   集合
     */
    private String getCardInfo() {
        // Joins the cart ids of all items with "_", for example 11, 12 and 13 give "11_12_13"; a
        // null or empty list gives "". onCreate calls it right after mapping, since it reads
        // mBuyProductInfo.
        StringBuffer cardInfo = new StringBuffer();

        if (mBuyProductInfo != null) {
            for (int i = 0; i < mBuyProductInfo.size(); i++) {
                BuyProductInfo buyProductInfo = mBuyProductInfo.get(i);
                for (int j = 0; j < buyProductInfo.mBuyProductInfoItems.size(); j++) {
                    BuyProductInfo.BuyProductInfoItem item = buyProductInfo.mBuyProductInfoItems.get(j);
                    // Checking the built text instead of the index adds no separator before the
                    // first non-empty id.
                    if (TextUtils.isEmpty(cardInfo.toString())) {
                        cardInfo.append(item.mShopCardID);
                    } else {
                        cardInfo.append("_" + item.mShopCardID);
                    }
                }
            }
        }

        return cardInfo.toString();
    }

    //商品  ID   集合
    private String getGoodsListID() {
        // Same joining as getCardInfo, but over the product ids, for example "7_9".
        StringBuffer listGoodsID = new StringBuffer();

        // ---商家
        //     ---item
        //             ---number
        //             ---id
        if (mBuyProductInfo != null) {
            for (int i = 0; i < mBuyProductInfo.size(); i++) {
                BuyProductInfo OneProductInfo = mBuyProductInfo.get(i);
                for (int j = 0; j < OneProductInfo.mBuyProductInfoItems.size(); j++) {
                    BuyProductInfo.BuyProductInfoItem item = OneProductInfo.mBuyProductInfoItems.get(j);
                    if (TextUtils.isEmpty(listGoodsID.toString())) {
                        listGoodsID.append(item.mProductID);
                    } else {
                        listGoodsID.append("_" + item.mProductID);
                    }
                }
            }
        }
        return listGoodsID.toString();
    }

    private String getGoodsListNumber() {
        // Same joining over the quantities, for example "1_2"; its order matches getGoodsListID
        // item for item.
        StringBuffer listGoodsNumber = new StringBuffer();

        if (mBuyProductInfo != null) {
            for (int i = 0; i < mBuyProductInfo.size(); i++) {
                BuyProductInfo OneProductInfo = mBuyProductInfo.get(i);
                for (int j = 0; j < OneProductInfo.mBuyProductInfoItems.size(); j++) {
                    BuyProductInfo.BuyProductInfoItem item = OneProductInfo.mBuyProductInfoItems.get(j);
                    if (TextUtils.isEmpty(listGoodsNumber.toString())) {
                        listGoodsNumber.append(item.mNumber);
                    } else {
                        listGoodsNumber.append("_" + item.mNumber);
                    }
                }
            }
        }

        return listGoodsNumber.toString();
    }
}
