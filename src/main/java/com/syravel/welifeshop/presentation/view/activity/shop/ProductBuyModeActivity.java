/*
 * Builds the payment-method screen for a shop purchase, starts the chosen payment, and shows its
 * outcome. The order details arrive as intent extras. A network reply decides which payment rows
 * are visible. Each box click and each shown row sends a numeric code to ProductBuyModePresenter,
 * which drives the boxes' checked state through the IProductBuyModeView setters, while the buy
 * button hands the extras to the presenter. The presenter reports back through callbacks that
 * clear the shopping cart and either open a browser page, another app or WeChat Pay. Results are
 * then read back in onRestart and onResume from static presenter flags and from
 * mWeiChuangBaoOrderID.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.jalsalor.shop.wxapi.WXPayEntryActivity;
import com.syravel.welifeshop.component.OrderComponent;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.BuyProductIsCanBankPayEntity;
import com.syravel.welifeshop.domain.shop.logic.BuyProductIsCanBankPayLogic;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.ProductBuyModePresenter;
import com.syravel.welifeshop.presentation.presenter.SelectBankPayIsSuccessPresenter;
import com.syravel.welifeshop.presentation.view.IProductBuyModeView;
import com.syravel.welifeshop.presentation.view.ISelectBankPayIsSuccessView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.GetAppTextMgr;
import com.syravel.welifeshop.util.SystemIntentTool;
import com.syravel.welifeshop.util.ViewSettingTool;
import com.syravel.welifeshop.util.WCBOrderBindingTool;
import com.syravel.welifeshop.util.WCBPayTool;
import com.syravel.welifeshop.util.constant.ConstantUrl;
import com.syravel.welifeshop.weixin_pay.WeiXinPayTaskChildThread;

import moon.android.util.logging.Logger;

import java.math.BigDecimal;

/**
 * Activity that is both the presenter's view and the single click listener for the buy button and
 * every payment check box; onClick tells them apart by view id.
 */
public class ProductBuyModeActivity extends BaseTitleActivity
        implements IProductBuyModeView,View.OnClickListener{
    protected static final String Log_tag = "ProductBuyModeActivity";
    public Button mBuy;
    private CheckBox mScorePay;
    private CheckBox mWeiXin;
    private CheckBox mZhiFuBao;
    private CheckBox mBank;
    private CheckBox mWeiChuangBao;
    private CheckBox mWangWuWuLiang;
    private CheckBox mKuaiQiang;
    private CheckBox mLingQiang;
    private CheckBox mYunBaoMa;
    private CheckBox mGuanLongJin;
    private CheckBox mYiTong;
    private CheckBox phonecost;

    /**
     * Built with two order-submitting logics from OrderComponent when the activity is
     * instantiated, so it exists before onCreate and is never null afterwards.
     */
    private ProductBuyModePresenter mPresenter = new ProductBuyModePresenter(
            OrderComponent.submitOrderLogic(),OrderComponent.otherpaySubmitOrderLogic()
    );
    private TextView mScore;
    /**
     * Order id kept from the last create-order callback; onRestart uses it to query the bank and
     * KuaiQiang results, and the WeiChuangBao and WangWuWuLiang bindings send it to the server.
     */
    private String mOrderID;
    /**
     * Pending WeiChuangBao or WangWuWuLiang result: empty means nothing to show; the binding
     * callbacks fill it and selectWeichuangBaoPayIsSuccess shows it once and empties it again.
     */
    private String mWeiChuangBaoOrderID;
    private View mScoreBuy;
    private View mPhonecostIsShow;
    private View WeiXinPay;
    private View mWeiChuangBaoIsShow;
    private View mLingQiangIsShow;
    private View mKuaiQiangIsShow;
    private View mWangWuWuLiangIsShow;
    private View mYunBaoMaMoudle;
    private View mGuanLongJinIsShow;
    private View mYiTongMoudle;
    private View mZhiFuBaoMoudle;

    protected View mBankPay;
    /**
     * True only between onResume and onPause; binding callbacks check it to decide whether to show
     * their result now or leave it for the next onResume.
     */
    private boolean mIsResumed;

    /**
     * Packs all 17 strings as extras under keys equal to the parameter names, and the rest of the
     * activity reads them back by those keys. onCreate requires only goodListPay to be non-empty;
     * the other extras may be null and are checked where they are read.
     */
    public static Intent getCallingIntent(Context context, String goodIds, String goodsListQty,
                                          String cartInfo, String action, String goodListPay,
                                          String receiver, String receiverPhone,
                                          String receiverAddress, String num, String note,
                                          String goodsIDList, String tag, String productAllPriceToShowUI,
                                          String scoreBuyIsNeedLingQing,String type_Tag,
                                          String account_price,String quota) {
        Intent intent =  new Intent(context,ProductBuyModeActivity.class);
        intent.putExtra("goodIds",goodIds);
        intent.putExtra("goodsListQty",goodsListQty);
        intent.putExtra("cartInfo",cartInfo);
        intent.putExtra("action",action);
        intent.putExtra("goodListPay",goodListPay);
        intent.putExtra("receiver",receiver);
        intent.putExtra("receiverPhone",receiverPhone);
        intent.putExtra("receiverAddress",receiverAddress);
        intent.putExtra("num",num);
        intent.putExtra("note",note);
        intent.putExtra("goodsIDList",goodsIDList);
        intent.putExtra("productAllPriceToShowUI",productAllPriceToShowUI);
        intent.putExtra("tag",tag);
        intent.putExtra("scoreBuyIsNeedLingQing",scoreBuyIsNeedLingQing);
        intent.putExtra("type_Tag",type_Tag);
        intent.putExtra("account_price",account_price);
        intent.putExtra("quota",quota);
        return intent;
    }

    /**
     * Order matters here: the goodListPay check finishes the activity before any view is looked
     * up, init binds the views and starts the visibility request, bandData fills the price text,
     * and setListener runs last so that no click can reach onClick before every field it touches
     * has been assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_product_buy_mode);
        setTitleName("选择支付方式");
        // Returning right after finish() keeps init, bandData and setListener from running on an
        // activity that is already closing.
        if(checkIntentParamsIsNull()){
            finish();
            return;
        }
        init();
        bandData();
        setListener();
    }

    /**
     * Returns true when goodListPay is null or empty, which is the only extra this screen refuses
     * to run without.
     */
    private boolean checkIntentParamsIsNull() {
        String goodListPay = getIntent().getStringExtra("goodListPay");
        if(TextUtils.isEmpty(goodListPay)){
            return true;
        }
        return false;
    }

    /**
     * Binds the views, hands this activity to the presenter, then sets the score-pay label and
     * starts loading the server-provided bottom text.
     */
    private void init() {
        mBuy = ((Button) findViewById(R.id.menu_integral_buy_integral_buy_mode_buy));
        mScore = ((TextView) findViewById(R.id.menu_integral_buy_integral_buy_mode_score));

        mYunBaoMaMoudle = findViewById(R.id.menu_integral_buy_integral_buy_mode_moudle_yun_bao_ma_group);
        mZhiFuBaoMoudle = findViewById(R.id.menu_integral_buy_integral_buy_mode_moudle_zhifubao);
        // setView comes before initCheckBox, because initCheckBox already calls
        // mPresenter.checkSattus(0).
        mPresenter.setView(this, this);
        initCheckBox();
        initScoreBuyText();
        bandBotomTextByService();
    }

    /**
     * Finds every payment check box and the container rows whose visibility the network reply
     * controls. It then sends code 0, the same code the first box's click sends, so that a
     * selection exists before the reply arrives. The visibility request is started last, after
     * every field that its callbacks use has been assigned.
     */
    private void initCheckBox() {
        mScorePay = ((CheckBox) findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_group1));
        mWeiXin = ((CheckBox) findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_group2));
        mZhiFuBao = ((CheckBox) findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_group3));
        mBank = ((CheckBox) findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_group4));
        mWeiChuangBao = ((CheckBox) findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_weiChuangBao_check));
        mWangWuWuLiang = ((CheckBox) findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_wangWuWuLiang_check));
        mKuaiQiang = ((CheckBox) findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_kuai_qian_check));
        mScoreBuy = findViewById(R.id.menu_integral_buy_integral_buy_mode_moudle_score);
        mLingQiang = ((CheckBox) findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_ling_qian_check));
        mYunBaoMa = ((CheckBox) findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_yun_bao_ma));
        mYiTong = ((CheckBox) findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_yi_tong));
        phonecost = ((CheckBox) findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_phonecost));

        WeiXinPay = findViewById(R.id.menu_integral_buy_integral_buy_mode_moudle_weixin);
        mWangWuWuLiangIsShow = findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_wangWuWuLiang);
        mWeiChuangBaoIsShow = findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_weiChuangBao);
        mKuaiQiangIsShow = findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_kuai_qian);
        mLingQiangIsShow = findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_ling_qian);

        mYiTongMoudle = findViewById(R.id.menu_integral_buy_integral_buy_mode_moudle_yi_tong);

        mBankPay = findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_bank_buy);
        mGuanLongJin = ((CheckBox) findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_guan_long_jin));
        mGuanLongJinIsShow = findViewById(R.id.menu_integral_buy_integral_buy_mode_moudle_guan_long_jin_group);
        mPhonecostIsShow =findViewById(R.id.menu_integral_buy_integral_buy_mode_moudle_phonecost);
        mPresenter.checkSattus(0);
        isShowWeiChuangBaoAndBankPay();
    }

    /**
     * Each link in this chain only forwards to the next, ending at getIsShowBankPayByNet, which
     * issues the request.
     */
    private void isShowWeiChuangBaoAndBankPay() {
        isShowWangWuWuLiangPayAndBankPay();

    }

    private void isShowWangWuWuLiangPayAndBankPay() {
        isShowBankPay();
    }

    /**
     * Both branches only log and then make the same call, so the request is issued whether or not
     * the purchase came from the shopping cart.
     */
    protected void isShowBankPay() {
        String cartInfo = getIntent().getStringExtra("cartInfo");
        if(TextUtils.isEmpty(cartInfo)){
            Logger.debug(Log_tag,"no shopcard,checkgoodsPriceIfSuitableShowBankPay");
            checkgoodsPriceIfSuitableShowBankPay();
        }else{
            Logger.debug(Log_tag,"shopcard,mBankPay，mKuaiQiangIsShow view gone");
            checkgoodsPriceIfSuitableShowBankPay();
        }
    }

    private void checkgoodsPriceIfSuitableShowBankPay() {
        getIsShowBankPay();
    }

    public void getIsShowBankPay() {
        getIsShowBankPayByNet();
    }

    /**
     * Asks the server which payment methods this purchase may use. If the request fails, only the
     * bank row is hidden and every other row keeps its layout visibility. On success each check
     * below shows or hides one row, and when a row is shown it also sends that row's code to the
     * presenter. The codes are sent in the order the checks run, so when several rows are shown
     * the presenter receives several codes, in that order.
     */
    private void getIsShowBankPayByNet() {
        createBuyProductIsCanBankPayLogic()
                .execute(new ShowLoadingSubscriber<BuyProductIsCanBankPayEntity>(this) {
                    @Override
                    public void onError1(Throwable e) {
                        mBankPay.setVisibility(View.GONE);
                    }

                    // The flags are compared with the string "1"; any other value hides the row.
                    // Only wxpay is compared as "1".equals(...); every other flag has equals
                    // called on it directly, so a null flag there throws.
                    @Override
                    public void onNext1(BuyProductIsCanBankPayEntity entity) {
                        checkLingQianPay(entity);
                        checkKuaiQianPay(entity);
                        chekWeiChuangBaoWangWuWuLian(entity);
                        checkBankBuyIsShow(entity);
                        isShopYunBaoMa(entity);
                        checkScoreBuyIsShow(entity);
                        checkGuangLongJinIsShow(entity);
                        checkYiTongIsShow(entity);
                        checkWeiXinIsShow(entity);
                        checkPhonecost(entity);
                    }

                    private void checkWeiXinIsShow(BuyProductIsCanBankPayEntity entity) {
                        // Code 1 matches the code sent when mWeiXin is clicked.
                        if ("1".equals(entity.wxpay)) {
                            WeiXinPay.setVisibility(View.VISIBLE);
                            mPresenter.checkSattus(1);
                        } else {
                            WeiXinPay.setVisibility(View.GONE);
                        }
                    }

                    private void checkYiTongIsShow(BuyProductIsCanBankPayEntity entity) {
                        if(entity.ytbpay.equals("1")){
                            mYiTongMoudle.setVisibility(View.VISIBLE);
                            mPresenter.checkSattus(17);
                        }else{
                            mYiTongMoudle.setVisibility(View.GONE);
                        }
                    }

                    private void checkGuangLongJinIsShow(BuyProductIsCanBankPayEntity entity) {
                        if(entity.gljpay.equals("1")){
                            mGuanLongJinIsShow.setVisibility(View.VISIBLE);
                            mPresenter.checkSattus(12);
                        }else{
                            mGuanLongJinIsShow.setVisibility(View.GONE);
                        }
                    }

                    private void checkScoreBuyIsShow(BuyProductIsCanBankPayEntity entity) {
                        if(entity.jfpay.equals("1")){
                            mScoreBuy.setVisibility(View.VISIBLE);
                            mPresenter.checkSattus(0);
                        }else{
                            mScoreBuy.setVisibility(View.GONE);
                        }
                    }

                    private void checkBankBuyIsShow(BuyProductIsCanBankPayEntity entity) {
                        // Code 3 matches the mBank click code, and mBankPay is the row that the
                        // error branch above also hides.
                        if(entity.tlpay.equals("1")){
                            mBankPay.setVisibility(View.VISIBLE);
                            Logger.debug(Log_tag,"checkBankBuyIsShow ,result:show");
                            mPresenter.checkSattus(3);
                        }else{
                            Logger.debug(Log_tag,"checkBankBuyIsShow ,result: no show");
                            mBankPay.setVisibility(View.GONE);
                        }
                    }

                    private void checkKuaiQianPay(BuyProductIsCanBankPayEntity entity) {
                        if(entity.kqpay.equals("1")){
                            mKuaiQiangIsShow.setVisibility(View.VISIBLE);
                            mPresenter.checkSattus(6);
                            Logger.debug(Log_tag,"checkKuaiQianPayIsshow ,result:show");
                        }else{
                            Logger.debug(Log_tag,"checkKuaiQianPayIsshow ,result: no show");
                            mKuaiQiangIsShow.setVisibility(View.GONE);
                        }
                    }

                    private void checkLingQianPay(BuyProductIsCanBankPayEntity entity) {
                        if(entity.xqbpay.equals("1")){
                            mLingQiangIsShow.setVisibility(View.VISIBLE);
                            mPresenter.checkSattus(7);
                        }else{
                            mLingQiangIsShow.setVisibility(View.GONE);
                        }
                    }

                    private void isShopYunBaoMa(BuyProductIsCanBankPayEntity entity) {
                        if(entity.chainpay.equals("1")){
                            mYunBaoMaMoudle.setVisibility(View.VISIBLE);
                            mPresenter.checkSattus(14);
                        }else {
                            mYunBaoMaMoudle.setVisibility(View.GONE);
                        }
                    }

                    // The row is shown only when WCBPayTool.serchMoblieIsHaveWeiChuangBao passes
                    // and wcbpay is "1". Even then the user level can still hide it, and code 5 is
                    // sent only if the row ended up visible. The broadcast registered here is the
                    // one that onDestroy unregisters.
                    private void chekWeiChuangBaoWangWuWuLian(BuyProductIsCanBankPayEntity entity) {
                        if(!(WCBPayTool.serchMoblieIsHaveWeiChuangBao(ProductBuyModeActivity.this)
                                && entity.wcbpay.equals("1"))){
                            mWangWuWuLiangIsShow.setVisibility(View.GONE);
                        }else{
                            showWangWuWuLiangbyLevel();//判断显示万物物联
                            WCBPayTool.registerBroadcast(ProductBuyModeActivity.this);
                            if(mWangWuWuLiangIsShow.getVisibility() == View.VISIBLE){
                                mPresenter.checkSattus(5);
                            }
                        }
                    }

                    private void checkPhonecost(BuyProductIsCanBankPayEntity entity) {
                        if(entity.phonecostpay.equals("1")){
                            mPhonecostIsShow.setVisibility(View.VISIBLE);
                            mPresenter.checkSattus(19);
                        }else{
                            mPhonecostIsShow.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Shows the WangWuWuLiang row only when the session user's max level parses as an integer of
     * at least 3. For example, "3" or "5" shows it, "2" hides it, and a value that does not parse,
     * such as "", lands in the catch block and also hides it.
     */
    private void showWangWuWuLiangbyLevel() {
        try{
            int maxLevel = Integer.valueOf(UserSession.getInstance().getUserModel().getMaxLevel()).intValue();
            if(maxLevel >= 3){
                Logger.debug(Log_tag,"会员点击大于等于3显示万物物联");
                mWangWuWuLiangIsShow.setVisibility(View.VISIBLE);
            }else{
                Logger.debug(Log_tag,"会员点击小于3显示万物物联");
                mWangWuWuLiangIsShow.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.debug(Log_tag,"等级转整形出错！隐藏万物物联:"+UserSession.getInstance().getUserModel().getMaxLevel());
            mWangWuWuLiangIsShow.setVisibility(View.GONE);
        }
    }

    /**
     * The extra is read into a local named type_Tag but comes from the key scoreBuyIsNeedLingQing.
     * A null, empty or "1" value selects the first label; any other value selects the second.
     */
    private void initScoreBuyText() {
        String type_Tag = getIntent().getStringExtra("scoreBuyIsNeedLingQing");
        String str = "折扣券支付";
        if(TextUtils.isEmpty(type_Tag) || type_Tag.equals("1")){
            ((TextView)findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_group1_text)).setText(str);
            return;
        }
        str = "小钱包+折扣券支付";
        ((TextView)findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_group1_text)).setText(str);
    }

    /**
     * The item list passed to the logic is goodsIDList when that extra is non-empty, and otherwise
     * goodIds (held in the local named action). The quantity is always goodsListQty.
     */
    private BuyProductIsCanBankPayLogic createBuyProductIsCanBankPayLogic() {
        BuyProductIsCanBankPayLogic buyProductIsCanBankPayLogic =
                ShopComponent.getBuyProductIsCanBankPayLogic();
        String action = getIntent().getStringExtra("goodIds");
        String buyglist = getIntent().getStringExtra("goodsIDList");
        String buygnum = getIntent().getStringExtra("goodsListQty");
        if(TextUtils.isEmpty(buyglist)){
            buyProductIsCanBankPayLogic.setParams(action, buygnum);
        }else{
            buyProductIsCanBankPayLogic.setParams(buyglist, buygnum);
        }
        return buyProductIsCanBankPayLogic;
    }

    /**
     * Writes the amount shown above the payment options. The quota suffix is added only when quota
     * is non-empty and not "0": quota "50" gives "+50额度". With type_Tag "3" the amount is
     * calculated from unit price and quantity; otherwise the productAllPriceToShowUI extra is
     * shown as given, or the text "null" if that extra is absent.
     */
    private void bandData() {
        String type_Tag = getIntent().getStringExtra("type_Tag");
        String str1 = "";
        String str2 = getIntent().getStringExtra("quota");
        String str3 = str1;
        if ((TextUtils.isEmpty(str2)) || (str2.equals("0"))) {
            str3 = str1;
        }   else {
            str3 = "" + "+" + str2 + "额度";
        }
        // Example: type_Tag "3", account_price "12.5", goodsListQty "2" and quota "50" show
        // "25.0+50额度", because the Double's toString is concatenated.
        if ((!TextUtils.isEmpty(type_Tag)) && (type_Tag.equals("3"))) {
            mScore.setText("" + calculatedTotalPrice() + str3);
        } else {
            mScore.setText(getIntent().getStringExtra("productAllPriceToShowUI") + str3);
        }
    }

    /**
     * Multiplies account_price by goodsListQty through BigDecimal and returns the product as a
     * Double. For example, "12.5" and "2" give 25.0. An extra that is absent or not numeric makes
     * Double.valueOf throw, and this method does not catch it.
     */
    private Double calculatedTotalPrice(){
        String account_price = getIntent().getStringExtra("account_price");
        String goodsListQty = getIntent().getStringExtra("goodsListQty");
        Double priceD = Double.valueOf(account_price);
        Double priceQ = Double.valueOf(goodsListQty);
        return BigDecimal.valueOf(priceD).multiply(BigDecimal.valueOf(priceQ)).doubleValue();
    }

    /**
     * One listener serves the buy button and all twelve check boxes; onClick dispatches on the
     * view id.
     */
    private void setListener() {
        mBuy.setOnClickListener(this);
        mScorePay.setOnClickListener(this);
        mWeiXin.setOnClickListener(this);
        mZhiFuBao.setOnClickListener(this);
        mBank.setOnClickListener(this);

        mWeiChuangBao.setOnClickListener(this);
        mWangWuWuLiang.setOnClickListener(this);

        mKuaiQiang.setOnClickListener(this);
        mLingQiang.setOnClickListener(this);

        mGuanLongJin.setOnClickListener(this);
        mYunBaoMa.setOnClickListener(this);
        mYiTong.setOnClickListener(this);
        phonecost.setOnClickListener(this);
    }

    /**
     * Each box sends its own code, the same one getIsShowBankPayByNet sends when it shows that
     * box's row, and the presenter answers through the set...Check methods below. The only code
     * not sent by the network checks is 4 for mWeiChuangBao. A view id not listed here does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.menu_integral_buy_integral_buy_mode_buy:
                buy();
                break;
            case R.id.menu_integral_buy_integral_buy_mode_radio_group1:
                mPresenter.checkSattus(0);
                break;
            case R.id.menu_integral_buy_integral_buy_mode_radio_group2:
                mPresenter.checkSattus(1);
                break;
            case R.id.menu_integral_buy_integral_buy_mode_radio_group3:
                mPresenter.checkSattus(2);
                break;
            case R.id.menu_integral_buy_integral_buy_mode_radio_group4:
                mPresenter.checkSattus(3);
                break;
            case R.id.menu_integral_buy_integral_buy_mode_radio_guan_long_jin:
                mPresenter.checkSattus(12);
                break;
            case R.id.menu_integral_buy_integral_buy_mode_radio_kuai_qian_check:
                mPresenter.checkSattus(6);
                break;
            case R.id.menu_integral_buy_integral_buy_mode_radio_ling_qian_check:
                mPresenter.checkSattus(7);
                break;
            case R.id.menu_integral_buy_integral_buy_mode_radio_phonecost:
                mPresenter.checkSattus(19);
                break;
            case R.id.menu_integral_buy_integral_buy_mode_radio_wangWuWuLiang_check:
                mPresenter.checkSattus(5);
                break;
            case R.id.menu_integral_buy_integral_buy_mode_radio_weiChuangBao_check:
                mPresenter.checkSattus(4);
                break;
            case R.id.menu_integral_buy_integral_buy_mode_radio_yun_bao_ma:
                mPresenter.checkSattus(14);
                break;
            case R.id.menu_integral_buy_integral_buy_mode_radio_yi_tong:
                mPresenter.checkSattus(17);
                break;
        }
    }


    /**
     * Reads the order extras and forwards them to the presenter. When type_Tag is "3", the
     * goodListPay extra is replaced by the calculated total as text, for example "25.0". For any
     * other type_Tag, including a missing one, goodListPay is passed unchanged.
     */
    private void buy() {
        String goodIds = getIntent().getStringExtra("goodIds");
        String goodsListQty = getIntent().getStringExtra("goodsListQty");
        String cartInfo = getIntent().getStringExtra("cartInfo");
        String action = getIntent().getStringExtra("action");
        String goodListPay = getIntent().getStringExtra("goodListPay");
        String type_Tag = getIntent().getStringExtra("type_Tag");
        String receiver = getIntent().getStringExtra("receiver");
        String receiverPhone = getIntent().getStringExtra("receiverPhone");
        String receiverAddress = getIntent().getStringExtra("receiverAddress");
        String num = getIntent().getStringExtra("num");
        String note = getIntent().getStringExtra("note");
        String tag = getIntent().getStringExtra("tag");

        if (TextUtils.isEmpty(type_Tag) || !(type_Tag.equals("3"))) {
            bondBuyOrNorBuy(goodIds,goodsListQty,cartInfo,action,goodListPay,receiver,receiverPhone,receiverAddress,num,note,tag);
            return;
        }
        bondBuyOrNorBuy(goodIds,goodsListQty,cartInfo,action,"" + calculatedTotalPrice(),receiver,receiverPhone,receiverAddress,num,note,tag);
    }

    /**
     * The single point where the purchase reaches the presenter; it is protected, so a subclass
     * can replace how the buy is sent.
     */
    protected void bondBuyOrNorBuy(String goodIds, String goodsListQty, String cartInfo, String action, String goodListPay,
                                   String receiver, String receiverPhone, String receiverAddress,
                                   String num, String note, String tag) {
        mPresenter.buy(goodIds,goodsListQty,cartInfo,action,goodListPay,receiver,receiverPhone,receiverAddress,num,note,tag);
    }

    @Override
    public void setScorePayisCheck(boolean isCheck) {
        mScorePay.setChecked(isCheck);
    }

    @Override
    public void setWeiXinisCheck(boolean isCheck) {
        mWeiXin.setChecked(isCheck);
    }

    @Override
    public void setZhiFuBaoisCheck(boolean isCheck) {
        mZhiFuBao.setChecked(isCheck);
    }

    @Override
    public void setScore(String score) {
        mScore.setText(score);
    }

    @Override
    public void setBank(boolean isCheck) {
        mBank.setChecked(isCheck);
    }

    /**
     * Passing true means the dialog's OK button leaves for an order screen and the cart is cleared
     * when the dialog opens.
     */
    @Override
    public void paySuccess() {
        showDialog("提示","支付成功!",true);
    }

    /**
     * Three network-failure messages, matched exactly, open a dialog that sends the user to the
     * order list to check the payment there. Any other message, including null, is only shown as a
     * toast.
     */
    @Override
    public void payFailed(String message) {
        if("网络连接不可用,请检查您的网络设置".equals(message) || "无法连接服务".equals(message) || "服务无响应".equals(message)){
            showDialog("提示",message+"，由于网络原因，获取支付结果失败，请点击确定，进入订单列表，确认支付是否成功",true);
        }else{
            showToastMessage(message);
        }
    }

    /**
     * Keeps the order id for the result query in onRestart, empties the shopping cart and marks it
     * for update, then opens the bank-pay page for this order in the system browser. The url
     * argument is not read.
     */
    @Override
    public void bankPaySuccess(String order, String url) {
        mOrderID = order;
        UserSession.getInstance().getShoppingCart().clear();
        UserSession.getInstance().getShoppingCart().setUpdateFlag(true);
        SystemIntentTool.gotoInternet(ConstantUrl.getUrlBankPayUrl(mOrderID),this);
    }

    /**
     * Same sequence as bankPaySuccess, except that the page opened is the KuaiQiang URL built from
     * the order id.
     */
    @Override
    public void kuaiQianPayCreateOrderSuccess(String order, String url) {
        mOrderID = order;
        UserSession.getInstance().getShoppingCart().clear();
        UserSession.getInstance().getShoppingCart().setUpdateFlag(true);
        SystemIntentTool.gotoInternet(ConstantUrl.getURLKuaiQianPayUrl(order),this);
    }

    /**
     * The parameter is also named mOrderID, so this.mOrderID is needed to store it in the field.
     * The cart is cleared before WeChat Pay starts.
     */
    @Override
    public void WeiXinCreateOrderSuccess(String mOrderID, String mPayValues) {
        this.mOrderID = mOrderID;
        UserSession.getInstance().getShoppingCart().clear();
        UserSession.getInstance().getShoppingCart().setUpdateFlag(true);
        WeiXinPayTaskChildThread mWeiXinPayTask = new WeiXinPayTaskChildThread();
        try {
            // mPayValues must parse as a number. The amount sent is that value times 100, so
            // "25" is sent as "2500" and "59.7" as "5970".
            int amount = new BigDecimal(mPayValues).movePointRight(2).intValue();
            // A static field on WXPayEntryActivity, set before pay() is called, so that activity
            // can see which order the payment belongs to.
            WXPayEntryActivity.OrderId = mOrderID;
            mWeiXinPayTask.pay(this, mOrderID, "商品购买", "https://callback.shop.example/api/v2/notify.weixin?action=goods",
                    amount + "");
        } catch (Exception e) {
        }
    }



    /**
     * Runs when the user comes back after the activity was stopped, for example from the browser
     * opened above. At that point the bank and KuaiQiang results are queried if their presenter
     * flags ask for it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        selectBankPayIsSuccess();//查看银行支付结果
        selectKuaiQianPayIsSuccess();
    }

    /**
     * Returns at once unless the static presenter flag is set. Otherwise it queries the status of
     * mOrderID with a new presenter, and the result view resets the flag, so each outcome is shown
     * only once.
     */
    private void selectBankPayIsSuccess() {
        if(!ProductBuyModePresenter.mIsSerchBankPayResult){
            return;
        }

        SelectBankPayIsSuccessPresenter mSelectBankPayIsSuccessPresenter = new SelectBankPayIsSuccessPresenter(
                ShopComponent.selectBankPayIsSuccessLogic());

        mSelectBankPayIsSuccessPresenter.setView(new SelectBankPayIsSuccess(), ProductBuyModeActivity.this);
        mSelectBankPayIsSuccessPresenter.selectBankPayIsSuccess(mOrderID);
    }

    /**
     * Uses the same query logic and the same presenter method as the bank check. Only the flag it
     * tests and the result view differ, and that view resets the KuaiQiang flag.
     */
    private void selectKuaiQianPayIsSuccess() {
        if(!ProductBuyModePresenter.mIsSerchKuaiQianPayResult){
            return;
        }

        SelectBankPayIsSuccessPresenter mSelectBankPayIsSuccessPresenter = new SelectBankPayIsSuccessPresenter(
                ShopComponent.selectBankPayIsSuccessLogic());

        mSelectBankPayIsSuccessPresenter.setView(new selectKuaiQianPayIsSuccessResult(), ProductBuyModeActivity.this);
        mSelectBankPayIsSuccessPresenter.selectBankPayIsSuccess(mOrderID);
    }

    /**
     * Result view for the KuaiQiang query: success opens the dialog that leads to the orders, and
     * failure opens a dialog that stays on this screen. Both first clear
     * mIsSerchKuaiQianPayResult.
     */
    private class selectKuaiQianPayIsSuccessResult implements ISelectBankPayIsSuccessView{

        @Override
        public void selectBankPaySuccess() {
            ProductBuyModePresenter.mIsSerchKuaiQianPayResult = false;
            showDialog("提示","支付成功!",true);
        }

        @Override
        public void selectBankPayFailed(String message) {
            ProductBuyModePresenter.mIsSerchKuaiQianPayResult = false;
            showDialog("提示","订单未支付\n若您的账户已扣款,请耐心等待系统确认",false);
        }
    }

    /**
     * Result view for the bank query, with the same two outcomes; it clears mIsSerchBankPayResult
     * instead.
     */
    private class SelectBankPayIsSuccess implements ISelectBankPayIsSuccessView {

        @Override
        public void selectBankPaySuccess() {
            ProductBuyModePresenter.mIsSerchBankPayResult = false;
            showDialog("提示","支付成功!",true);
        }

        @Override
        public void selectBankPayFailed(String message) {
            ProductBuyModePresenter.mIsSerchBankPayResult = false;
            showDialog("提示","订单未支付\n若您的账户已扣款,请耐心等待系统确认",false);
        }
    }

    /**
     * The flag is set before the pending result is checked, and onPause clears it. A binding reply
     * that arrives while the screen is paused is therefore stored and shown on the next resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mIsResumed = true;
        selectWeichuangBaoPayIsSuccess();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsResumed = false;
    }

    /**
     * An empty slot means no result is waiting. Each branch clears the slot after showing its
     * dialog, so a later onResume does not show the same result again. Only the success branch
     * passes true, which leads to the order screens.
     */
    private void selectWeichuangBaoPayIsSuccess() {
        if(TextUtils.isEmpty(mWeiChuangBaoOrderID)){
            return;
        }
        // "-1"：支付失败；"-2"：订单绑定失败；其他：支付成功
        if(mWeiChuangBaoOrderID.equals("-1")){
            showDialog("提示","支付失败!",false);
            mWeiChuangBaoOrderID = "";
            return;
        }
        if(mWeiChuangBaoOrderID.equals("-2")){
            showDialog("提示","支付失败！您的钱已经扣除，请勿再重复支付，请尽快联系客服确认订单!",false);
            mWeiChuangBaoOrderID = "";
            return;
        }
        showDialog("提示","支付成功!",true);
        mWeiChuangBaoOrderID = "";
    }

    @Override
    public void setWeiChuangBaoCheck(boolean isCheck) {
        mWeiChuangBao.setChecked(isCheck);
    }

    /**
     * Clears the cart, then starts WeiChuangBao with url parsed as an int, so a non-numeric url
     * throws here. It then registers the broadcast listener that receives the result for this
     * order.
     */
    @Override
    public void weiChuangBaoCreateOrderSuccess(final String order, String url) {
        UserSession.getInstance().getShoppingCart().clear();
        UserSession.getInstance().getShoppingCart().setUpdateFlag(true);
        WCBPayTool.gotoWeiChuangBao(Integer.valueOf(url).intValue(),order,this);
        WCBPayTool.setReceiverLiustener(new WCBPayTool.BroadcastReceiverLiustener() {
            @Override
            public void success(String out_trade_no) {
                bandmWeiChuangBaoOrderToMyService(out_trade_no);
            }
            // Only stores "-1" and does not check mIsResumed; the failure dialog appears on the
            // next onResume.
            @Override
            public void failed() {
                mWeiChuangBaoOrderID = "-1";
            }
            @Override
            public void successAndOutprintResult(String out_trade_no) {
                bandmWeiChuangBaoOrderToMyService(out_trade_no);
            }
            // Both success callbacks come here. The order from the enclosing call is stored in
            // mOrderID and then sent to the server together with the other app's out_trade_no.
            private void bandmWeiChuangBaoOrderToMyService(final String out_trade_no) {
                mOrderID = order;
                // The out_trade_no is stored only when the binding call succeeds, and "-2" when it
                // fails. A reply that arrives while this screen is resumed is shown at once.
                WCBOrderBindingTool mWeiChuangBaoOrderBindingTool = new WCBOrderBindingTool();
                mWeiChuangBaoOrderBindingTool.setWeiChuangBaoOrderBindingListener(new WCBOrderBindingTool.WeiChuangBaoOrderBindingListener() {
                    @Override
                    public void bandSuccess(String result, String orderId) {
                        mWeiChuangBaoOrderID = out_trade_no;
                        if(mIsResumed){
                            selectWeichuangBaoPayIsSuccess();
                        }
                    }
                    @Override
                    public void bandFailed(String result, String message, String errorcode) {
                        mWeiChuangBaoOrderID = "-2";
                        if(mIsResumed){
                            selectWeichuangBaoPayIsSuccess();
                        }
                    }
                });
                mWeiChuangBaoOrderBindingTool.excuteNorWeiChuangBao(mOrderID,out_trade_no,ProductBuyModeActivity.this);
            }
        });
    }

    /**
     * Mirrors weiChuangBaoCreateOrderSuccess, but launches WangWuWuLiang and binds through
     * excuteWangWuWuLiang. The results go into the same mWeiChuangBaoOrderID slot, so both flows
     * share one dialog path.
     */
    @Override
    public void wangWuWuLiangCreateOrderSuccess(final String order, String url) {
        UserSession.getInstance().getShoppingCart().clear();
        UserSession.getInstance().getShoppingCart().setUpdateFlag(true);
        WCBPayTool.gotoWangWuWuLiang(Integer.valueOf(url).intValue(),order,this);
        WCBPayTool.setReceiverLiustener(new WCBPayTool.BroadcastReceiverLiustener() {
            @Override
            public void success(String out_trade_no) {
                bandmWeiChuangBaoOrderToMyService(out_trade_no);
            }
            @Override
            public void failed() {
                mWeiChuangBaoOrderID = "-1";
            }
            @Override
            public void successAndOutprintResult(String out_trade_no) {
                bandmWeiChuangBaoOrderToMyService(out_trade_no);
            }
            // The same binding steps as in weiChuangBaoCreateOrderSuccess. The binding result is
            // stored as out_trade_no on success and "-2" on failure, and it is shown at once only
            // while resumed.
            private void bandmWeiChuangBaoOrderToMyService(final String out_trade_no) {
                mOrderID = order;
                WCBOrderBindingTool mWeiChuangBaoOrderBindingTool = new WCBOrderBindingTool();
                mWeiChuangBaoOrderBindingTool.setWeiChuangBaoOrderBindingListener(new WCBOrderBindingTool.WeiChuangBaoOrderBindingListener() {
                    @Override
                    public void bandSuccess(String result, String orderId) {
                        mWeiChuangBaoOrderID = out_trade_no;
                        if(mIsResumed){
                            selectWeichuangBaoPayIsSuccess();
                        }
                    }
                    @Override
                    public void bandFailed(String result, String message, String errorcode) {
                        mWeiChuangBaoOrderID = "-2";
                        if(mIsResumed){
                            selectWeichuangBaoPayIsSuccess();
                        }
                    }
                });
                mWeiChuangBaoOrderBindingTool.excuteWangWuWuLiang(mOrderID,out_trade_no,ProductBuyModeActivity.this);
            }
        });
    }

    /**
     * Opens a dialog that the back key cannot dismiss (setCancelable(false)) in mode 2. The
     * fragment is tagged with this class's name. Whether OK leaves the screen is set by isGotoMain
     * before the dialog is shown.
     */
    public void showDialog(String title, String message, boolean needGoMain) {
        SureOrQuitDialogFragment sureOrQuitDialogFragment = new SureOrQuitDialogFragment();
        sureOrQuitDialogFragment.setTitle(title);
        sureOrQuitDialogFragment.setMessage(message);
        sureOrQuitDialogFragment.setCancelable(false);
        sureOrQuitDialogFragment.setMode(2);
        isGotoMain(sureOrQuitDialogFragment , needGoMain);
        sureOrQuitDialogFragment.show(getSupportFragmentManager(), ProductBuyModeActivity.class.getName());
    }

    /**
     * With needGoMain false no OK listener is set here. With true, the cart is cleared and marked
     * for update as soon as the dialog is built, before the user presses OK.
     */
    private void isGotoMain(SureOrQuitDialogFragment sureOrQuitDialogFragment, boolean needGoMain) {
        if(needGoMain){
            UserSession.getInstance().getShoppingCart().clear();
            UserSession.getInstance().getShoppingCart().setUpdateFlag(true);
            sureOrQuitDialogFragment.setOkListener(new SureOrQuitDialogFragment.ClickSureListener() {
                @Override
                public void clickSure() {

                    String type = getIntent().getStringExtra("type_Tag");

                    // type_Tag "5" opens the allotment order screen with "4", and "7" opens it
                    // with "6". Any other value, or none, opens the shop order list.
                    if (!TextUtils.isEmpty(type) && type.equals("5")) {
                        new Navigator().navigateToOrderAllotmentActivity(ProductBuyModeActivity.this, false, "4");
                    } else if (!TextUtils.isEmpty(type) && type.equals("7")) {
                        new Navigator().navigateToOrderAllotmentActivity(ProductBuyModeActivity.this, false, "6");
                    } else {
                        new Navigator().navigateToShopOrder(ProductBuyModeActivity.this, true);
                    }
                }
            });
        }
    }

    /**
     * Loads the text with key "8" through GetAppTextMgr and, when it arrives, binds it as HTML
     * into the bottom text view. Nothing in this method handles the case where no text arrives.
     */
    private void bandBotomTextByService() {
        new GetAppTextMgr(this).getAppText("8"
                , new GetAppTextMgr.GetAppTextMgrListener() {
            @Override
            public void getText(String html) {
                TextView botomText = ((TextView)findViewById(R.id.menu_product_buy_mode_bottom_text));
                ViewSettingTool.TextViewSetting.bandHtmlText(html,botomText);
            }
        });
    }

    /**
     * Unregisters the broadcast that chekWeiChuangBaoWangWuWuLian registered. Both query flags are
     * static, so they are reset here to keep a later instance of this screen from querying this
     * instance's order. Any password dialog the presenter holds is then dismissed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        WCBPayTool.unRegisterBroadcast(this);
        ProductBuyModePresenter.mIsSerchBankPayResult = false;
        ProductBuyModePresenter.mIsSerchKuaiQianPayResult = false;
        if(mPresenter != null){
            mPresenter.dismisPasswordDialog();
        }
    }

    /**
     * Like the other set...Check methods, this is called by the presenter; each one only sets the
     * checked state of one box.
     */
    @Override
    public void setWangWuWuLiangCheck(boolean isCheck) {
        mWangWuWuLiang.setChecked(isCheck);
    }

    @Override
    public void setKuaiQianCheck(boolean isCheck) {
        mKuaiQiang.setChecked(isCheck);
    }

    @Override
    public void setLingQianCheck(boolean isCheck) {
        mLingQiang.setChecked(isCheck);
    }

    @Override
    public void setYunBaoMaCheck(boolean isCheck) {
        mYunBaoMa.setChecked(isCheck);
    }

    @Override
    public void setGuangLongJinCheck(boolean isCheck) {
        mGuanLongJin.setChecked(isCheck);
    }

    @Override
    public void setPhonecostCheck(boolean isCheck) {
        phonecost.setChecked(isCheck);
    }

    @Override
    public void setYiTongCheck(boolean isCheck) {
        mYiTong.setChecked(isCheck);
    }
}
