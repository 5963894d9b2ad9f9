/*
 * Central routing point for screen changes. Most public methods ask a target screen's static
 * getCallingIntent factory, or a variant such as getCallingIntentBuyNow, for an Intent built from
 * the method's arguments. They then hand that Intent to one of the protected launch helpers at the
 * end of the class. navigate starts the screen at once. The navigateWithLogin overloads first read
 * UserSession, and a logged-out user is sent through navigateToUserLogin with a
 * LoginSucessListener that launches the held Intent once login succeeds. The requestCode overloads
 * use startActivityForResult, and a few methods leave the app through SystemIntentTool instead of
 * opening an in-app screen.
 */
package com.syravel.welifeshop.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.syravel.welifeshop.data.my_common.entity.AccountStoreDetailEntity;
import com.syravel.welifeshop.data.my_common.entity.BaterListOrderEntity;
import com.syravel.welifeshop.data.my_common.entity.MyAroundTerminalListEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductInfoEntity;
import com.syravel.welifeshop.domain.shop.model.ShoppingCartProductModel;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.channel.ChannelBuildingActivity1;
import com.syravel.welifeshop.presentation.channel.ChannelBuildingActivity2;
import com.syravel.welifeshop.presentation.channel.ChannelBuildingActivity3;
import com.syravel.welifeshop.presentation.channel.ChannelBuildingActivity4;
import com.syravel.welifeshop.presentation.channel.ChannelBuildingActivity5;
import com.syravel.welifeshop.presentation.channel.ChannelBuildingActivity6;
import com.syravel.welifeshop.presentation.view.activity.ExplainActivity;
import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;
import com.syravel.welifeshop.presentation.view.activity.NoCanUseActivity;
import com.syravel.welifeshop.presentation.view.activity.order.OrderAllotmentActivity;
import com.syravel.welifeshop.presentation.view.activity.order.OrderAllotmentDecActivity;
import com.syravel.welifeshop.presentation.view.activity.order.OrderBuyProductDecActivity;
import com.syravel.welifeshop.presentation.view.activity.order.OrderDeductionActivity;
import com.syravel.welifeshop.presentation.view.activity.order.OrderOilActivity;
import com.syravel.welifeshop.presentation.view.activity.order.OrderSelectActivity;
import com.syravel.welifeshop.presentation.view.activity.order.OrderSetEvaluateActivity;
import com.syravel.welifeshop.presentation.view.activity.order.OrderSettlementPaymentDecActivity;
import com.syravel.welifeshop.presentation.view.activity.order.SettlementOrderActivity;
import com.syravel.welifeshop.presentation.view.activity.order.ShopOrderActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.BondTradeActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.IntegralBuyActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.IntegralBuyModeActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.MyAccountTransferScoreActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.QrInfoProductBuyActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.SaoMaNewSettlementActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.SettlementActivty;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.SettlementAddressActivty;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.SettlementPayModeActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.SettlementTowDiscountActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.SettlementTowDiscountCompleteActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.SmallChangeJinQuanDuiHuangActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.SmallChangeTradeActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.SmallChangeTradeLogListActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.SmallChangeTradeZeKouQuanActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.SmallChangeYunBaoMaTradeActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.SmallChangeYunBaoMaTradeLogListActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.TradeActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.TradeInfoFirstStepActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.TradeInfoSecondStepActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.TradeListActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.TradeSureActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.TransferActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.TransferAddressActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.VIPLevelExplainActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.VipSettlementActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.VipSettlementCompleteActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.AdvertisementVideoActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.MoreActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.NewsDecActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.NewsReleaseActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.NoticeActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.NoticeDecActivity;
import com.syravel.welifeshop.presentation.view.activity.phone.PhoneActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.BuyRightActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.ScanCodeActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.ScanCodeBySettlementActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.WebViewActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.WebViewActivity_new;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.common.DecodeOrByProductBuy;
import com.syravel.welifeshop.presentation.view.activity.service.BicycleAboutProductListActivity;
import com.syravel.welifeshop.presentation.view.activity.service.CompanyPhoneActivity_new;
import com.syravel.welifeshop.presentation.view.activity.service.LeaseBicycleActivity;
import com.syravel.welifeshop.presentation.view.activity.service.LeaseBicycleOrderDecActivity;
import com.syravel.welifeshop.presentation.view.activity.service.LeaseBicycleOrderListActivity;
import com.syravel.welifeshop.presentation.view.activity.service.LeaseBicycleRepairActivity;
import com.syravel.welifeshop.presentation.view.activity.service.LeaseBicycleTimeActivity;
import com.syravel.welifeshop.presentation.view.activity.service.MyAcoundCompanySerchActivity;
import com.syravel.welifeshop.presentation.view.activity.service.MyAroundCityListActivity;
import com.syravel.welifeshop.presentation.view.activity.service.MyAroundCompanyInfoActivity;
import com.syravel.welifeshop.presentation.view.activity.service.MyAroundListActivity;
import com.syravel.welifeshop.presentation.view.activity.service.MyAroundMapActivity;
import com.syravel.welifeshop.presentation.view.activity.service.PaymentModeActivity;
import com.syravel.welifeshop.presentation.view.activity.service.common.GetMyAroundTerminalListNetParams;
import com.syravel.welifeshop.presentation.view.activity.shop.AllotmentListActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.AllotmentProductBuyActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.AllotmentProductBuyModeActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.AllotmentProductInfoActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BankPayActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BankProductListActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BankProductListActivity_new;
import com.syravel.welifeshop.presentation.view.activity.shop.BarterExplainActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BarterLingQianActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BarterMgrEditShopInfoActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BarterMgrFillShopInfoActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BarterMgrFillShopInfoUploadPropleIDActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BarterMgrLookShopInfoActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BarterMgrMainActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BarterMgrUploadProductActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BarterMgrWeiShopProductListActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BarterShopAllProductListActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BarterShopInfoActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BarterShopProductInfoActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BarterShopProductPayActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BarterShopProductPayByWeiDianActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BarterYunBaoMaActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BestNewsProductActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BondProductActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.BoutiqueGoodsActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ClassificationActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.CollectionActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.CompanyInfoActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.CompanyListsActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.CompanyProductsListActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.GetProductByClassActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.GuangLongJinProductListActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.PeiGuProductListActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ProductBondBuyActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ProductBondBuyModeActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ProductBuyActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ProductBuyModeActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ProductChildClassActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ProductEvaluateActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ProductEvaluateBigImageActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ProductInfoActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ProductParentClassActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ProductSearchActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ProductXiaoFeiBuyActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ProductXiaoFeiBuyMdoeActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.ScoreProductListActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.WangWuWuLiangProductListActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.WinsBabyHelpActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.WinsBabyLuckyRecordActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.WinsBabyMainActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.WinsBabyProductBuyActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.WinsBabyProductDetailsActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.WinsBabyProductInfoActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.WinsBabyProductJoinRecordActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.WinsBabyUserBuyNumberActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.YiWuProductListActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.moudel.BuyProductInfo;
import com.syravel.welifeshop.presentation.view.activity.user.BoundPhoneActivity;
import com.syravel.welifeshop.presentation.view.activity.user.BoundRemoveActivity;
import com.syravel.welifeshop.presentation.view.activity.user.CommissionActivity;
import com.syravel.welifeshop.presentation.view.activity.user.ComplaintAddActivity;
import com.syravel.welifeshop.presentation.view.activity.user.ComplaintInfoActivity;
import com.syravel.welifeshop.presentation.view.activity.user.ComplaintShopAddActivity;
import com.syravel.welifeshop.presentation.view.activity.user.ComplaintShopReminderAddActivity;
import com.syravel.welifeshop.presentation.view.activity.user.MemberInfoActivity;
import com.syravel.welifeshop.presentation.view.activity.user.MemberManagerActivity;
import com.syravel.welifeshop.presentation.view.activity.user.MyAccountActivity;
import com.syravel.welifeshop.presentation.view.activity.user.NoLoginUnbindActivity;
import com.syravel.welifeshop.presentation.view.activity.user.OperationActivity;
import com.syravel.welifeshop.presentation.view.activity.user.OperationJingQuangActivity;
import com.syravel.welifeshop.presentation.view.activity.user.PayPasswordActivity;
import com.syravel.welifeshop.presentation.view.activity.user.PayPasswordMgrActivity;
import com.syravel.welifeshop.presentation.view.activity.user.PayPasswordResetActivity;
import com.syravel.welifeshop.presentation.view.activity.user.ProductManagerActivity;
import com.syravel.welifeshop.presentation.view.activity.user.QrCodeActivity;
import com.syravel.welifeshop.presentation.view.activity.user.QrSandRegisterActivity;
import com.syravel.welifeshop.presentation.view.activity.user.ReceivingAddressActivity;
import com.syravel.welifeshop.presentation.view.activity.user.ReceivingAddressAddActivity;
import com.syravel.welifeshop.presentation.view.activity.user.ReceivingAddressSelectCityActivity;
import com.syravel.welifeshop.presentation.view.activity.user.ReceivingAddressSelectDistrictActivity;
import com.syravel.welifeshop.presentation.view.activity.user.ReceivingAddressSelectProvinceActivity;
import com.syravel.welifeshop.presentation.view.activity.user.RedPackageInfoActivity;
import com.syravel.welifeshop.presentation.view.activity.user.RedPackageMainActivity;
import com.syravel.welifeshop.presentation.view.activity.user.RedPackageNoCanRobActivity;
import com.syravel.welifeshop.presentation.view.activity.user.RedPackageRecordActivity;
import com.syravel.welifeshop.presentation.view.activity.user.RedPackageRobActivity;
import com.syravel.welifeshop.presentation.view.activity.user.RedPackageRobListActivity;
import com.syravel.welifeshop.presentation.view.activity.user.RedPackageRuleActivity;
import com.syravel.welifeshop.presentation.view.activity.user.RedPackageSendMainActivity;
import com.syravel.welifeshop.presentation.view.activity.user.SettingActivity;
import com.syravel.welifeshop.presentation.view.activity.user.SmallChangeChangeLogActivity;
import com.syravel.welifeshop.presentation.view.activity.user.SmallChangeGetCashActivity;
import com.syravel.welifeshop.presentation.view.activity.user.SmallChangeInfoActivity;
import com.syravel.welifeshop.presentation.view.activity.user.SmallChangePayActivity;
import com.syravel.welifeshop.presentation.view.activity.user.SmallChangeYunBaoMaJiHuoLogActivity;
import com.syravel.welifeshop.presentation.view.activity.user.SmallChangeYunBaoMaJiaoYiLogActivity;
import com.syravel.welifeshop.presentation.view.activity.user.SmallChangeZeKouQuanLogActivity;
import com.syravel.welifeshop.presentation.view.activity.user.UserForGetActivity;
import com.syravel.welifeshop.presentation.view.activity.user.UserLoginActivity;
import com.syravel.welifeshop.presentation.view.activity.user.UserRegisterHelpActivity_new;
import com.syravel.welifeshop.presentation.view.activity.user.UserRegisterNorActivity;
import com.syravel.welifeshop.presentation.view.activity.user.UserRegisterShareActivity;
import com.syravel.welifeshop.presentation.view.activity.user.UserSetPasswordActivity;
import com.syravel.welifeshop.presentation.view.activity.user.UsersAsRecommenderActivity;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.presentation.view.fragment.TestNewProductActivity;
import com.syravel.welifeshop.util.SystemIntentTool;
import com.syravel.welifeshop.util.constant.ConstantUrl;

import java.util.HashMap;
import java.util.List;

import moon.android.util.logging.Logger;

/**
 * Holds no navigation state apart from the constant LOG_TAG. The shared instance from getInstance
 * and any instance made with the public constructor therefore behave alike. navigateToMyHealthy
 * relies on this when it creates a fresh one for its login prompt.
 */
public class Navigator {
    /**
     * Created eagerly when the class is first initialised, so getInstance needs no locking and
     * never returns null.
     */
    private static Navigator sInstance = new Navigator();
    /**
     * Tag passed to every Logger call in this class. It is an instance field, but every instance
     * holds the same literal.
     */
    private final String LOG_TAG = "NavigatorImpl";

    /**
     * Public, so callers may create their own instances alongside the singleton. There are no
     * fields to set up.
     */
    public Navigator() {
    }

    /**
     * Returns the single instance created at class initialisation; repeated calls return the same
     * object.
     */
    public static Navigator getInstance() {
        return sInstance;
    }

    /**
     * 直接导航到登录界面
     */
    public void navigateToUserLoginByNoHintDialog(Context context, UserLoginActivity.LoginSucessListener sucessListener) {

        // Builds the login intent around the success listener and launches it with plain navigate,
        // not navigateWithLogin, because the target is the login screen itself. A null context is
        // only logged. The effect matches navigateToUserLogin with isShowhint set to false.
        Intent intent = UserLoginActivity.getCallingIntent(context, sucessListener);
        this.navigate(context, intent);
    }

    /**
     * 导航到登录界面
     */
    public void navigateToUserLogin(Context context, UserLoginActivity.LoginSucessListener sucessListener) {
        // Defaults isShowhint to true, so the confirm dialog appears first. That path casts the
        // context to FragmentActivity, so callers must pass one.
        navigateToUserLogin(context, sucessListener, true);
    }

    /**
     * Two paths. With isShowhint false the login screen opens straight away. With true, a confirm
     * dialog is shown and the login screen opens only after the user presses OK. Both paths hand
     * the same success listener, which may be null, to UserLoginActivity.getCallingIntent.
     */
    public void navigateToUserLogin(Context context, UserLoginActivity.LoginSucessListener sucessListener, boolean isShowhint) {
        // No-prompt path. The return below keeps the dialog code from also running, which would
        // otherwise open a second route to login.
        if (!isShowhint) {
            Intent intent = UserLoginActivity.getCallingIntent(context, sucessListener);
            this.navigate(context, intent);
            return;
        }

        // Precondition: context must be a FragmentActivity. An application context or a plain
        // Activity makes this cast throw ClassCastException. A null context reaches
        // getSupportFragmentManager and throws NullPointerException, instead of being logged the
        // way navigate logs it.
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();

        // A new dialog is made on every call. Only its OK handler is registered here, so this
        // method sets up nothing to run on the quit choice.
        SureOrQuitDialogFragment dialogFragment = new SureOrQuitDialogFragment();
        dialogFragment.setTitle("提示");
        dialogFragment.setMessage("您还没登录，是否登录?");
        // The listener stores the context and the success callback so the login screen can be
        // built later, at the moment OK is clicked, rather than now.
        dialogFragment.setOkListener(new ClickSureListener(context, sucessListener));
        // Uses the dialog's class name as the fragment tag. Nothing here looks for an existing
        // fragment under that tag first, so two quick calls can add two dialogs.
        dialogFragment.show(fragmentManager, dialogFragment.getClass().getName());
    }

    /**
     * Non-static inner class: each instance holds the enclosing Navigator, which clickSure uses to
     * reach navigate. It also keeps the given context referenced for as long as the dialog holds
     * this listener.
     */
    private class ClickSureListener implements SureOrQuitDialogFragment.ClickSureListener {
        /**
         * Context the dialog was shown from. It is used later both to build the login intent and
         * to start it.
         */
        private Context mContext;
        /**
         * Forwarded unchanged to the login screen. It can be null, since navigateToMyHealthy
         * passes null through navigateToUserLogin.
         */
        private UserLoginActivity.LoginSucessListener mListener;

        public ClickSureListener(Context mContext, UserLoginActivity.LoginSucessListener mListener) {
            this.mContext = mContext;
            this.mListener = mListener;

        }

        @Override
        public void clickSure() {
            // Uses plain navigate rather than navigateWithLogin. The user is not logged in at this
            // point, so a login check would only bring the prompt back instead of opening the
            // login screen.
            Navigator.this.navigate(mContext, UserLoginActivity.getCallingIntent(mContext, mListener));
        }
    }


    /**
     * 返回首页
     *
     * @param context 上下文
     */
    public void navigateToMainPage(Context context) {
        // Open to logged-out users. A null context is logged and nothing opens.
        Intent intent = MainPageActivity.getCallingIntent(context);
        this.navigate(context, intent);
    }


    /**
     * 切换页面到主页
     *
     * @param context 上下文
     */
    public void navigateToMainPageClear(Context context) {
        // Builds the same intent from MainPageActivity.getCallingIntent as navigateToMainPage and
        // launches it the same way. As written, the two methods behave identically.
        Intent intent = MainPageActivity.getCallingIntent(context);
        this.navigate(context, intent);
    }


    /**
     * 导航到说明页
     *
     * @param context     上下文
     * @param title       标题
     * @param explainInfo 说明内容
     */
    public void navigateToExplainActivity(Context context, String title, String explainInfo) {
        // Title and text go to the explain screen's intent factory. There is no login check, so
        // this works before login too.
        Intent intent = ExplainActivity.getCallingIntent(context, title, explainInfo);
        this.navigate(context, intent);
    }

    /**
     * 导航到未使用
     */
    public void navigateToNoCanUseActivity(Context context) {
        // Plain navigation with no login check and no extras.
        Intent intent = NoCanUseActivity.getCallingIntent(context);
        this.navigate(context, intent);
    }


    /**
     * 导航到通道建设1
     *
     * @param context     上下文
     */
    public void navigateToChannelBuildingActivity1(Context context) {
        // First of six channel-building steps. Each of the six methods goes through
        // navigateWithLogin, so a logged-out user gets the login prompt and this screen opens only
        // from the onLoginSuccess callback.
        Intent intent = ChannelBuildingActivity1.getCallingIntent(context);
        this.navigateWithLogin(context, intent);
    }

    /**
     * 导航到通道建设2
     *
     * @param context     上下文
     * @param phoneNumber 手机主号码
     */
    public void navigateToChannelBuildingActivity2(Context context, String phoneNumber) {
        // Steps two to six each take the main phone number and pass it to the next screen's intent
        // factory. The string is forwarded without any checking here.
        Intent intent = ChannelBuildingActivity2.getCallingIntent(context, phoneNumber);
        this.navigateWithLogin(context, intent);
    }

    /**
     * 导航到通道建设3
     *
     * @param context     上下文
     * @param phoneNumber 手机主号码
     */
    public void navigateToChannelBuildingActivity3(Context context, String phoneNumber) {
        // Same shape as step two: phone number forwarded, screen behind the login gate.
        Intent intent = ChannelBuildingActivity3.getCallingIntent(context, phoneNumber);
        this.navigateWithLogin(context, intent);
    }


    /**
     * 导航到通道建设4
     *
     * @param context     上下文
     * @param phoneNumber 手机主号码
     */
    public void navigateToChannelBuildingActivity4(Context context, String phoneNumber) {
        // Login-gated like the other steps. The phone number is forwarded to step four's factory
        // unchanged.
        Intent intent = ChannelBuildingActivity4.getCallingIntent(context, phoneNumber);
        this.navigateWithLogin(context, intent);
    }

    /**
     * 导航到通道建设5
     *
     * @param context     上下文
     * @param phoneNumber 手机主号码
     */
    public void navigateToChannelBuildingActivity5(Context context, String phoneNumber) {
        // Login-gated step five, carrying the same phone number forward.
        Intent intent = ChannelBuildingActivity5.getCallingIntent(context, phoneNumber);
        this.navigateWithLogin(context, intent);
    }

    /**
     * 导航到通道建设6
     *
     * @param context     上下文
     * @param phoneNumber 手机主号码
     */
    public void navigateToChannelBuildingActivity6(Context context, String phoneNumber) {
        // Last step in the sequence, still behind the login gate and still carrying the phone
        // number.
        Intent intent = ChannelBuildingActivity6.getCallingIntent(context, phoneNumber);
        this.navigateWithLogin(context, intent);
    }

    /**
     * 导航到我的金牌-转积分
     *
     */
    public void navigateToMyAccountTransferScore(Context context) {
        // Needs a logged-in session. When logged out, the transfer screen is held in the listener
        // until login succeeds.
        Intent intent = MyAccountTransferScoreActivity.getCallingIntent(context);
        this.navigateWithLogin(context, intent);
    }


    /**
     * 导航到结算界面-支付类型
     *
     * @param context 上下文
     */
    public void navigateToSettlementPayMode(Context context) {
        // Uses plain navigate, so the pay-mode screen opens even without a session, unlike
        // navigateToSettlement below it.
        Intent intent = SettlementPayModeActivity.getCallingIntent(context);
        navigate(context, intent);
    }

    /**
     * 导航到结算界面-
     *
     * @param context 上下文
     */
    public void navigateToSettlement(Context context) {
        // Behind the login gate. The intent is built before the check, so it is the same object
        // that the login callback later starts.
        Intent intent = SettlementActivty.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }

    /**
     * 导航到结算界面中的地址界面
     *
     * @param context 上下文
     */
    public void navigateToSettlementAddress(Context context, String reveingName, String regionId,
                                            String address, String receivingPhone) {
        // The four address fields are passed to the settlement address screen in signature order.
        // They are all strings, so swapped arguments would still compile.
        Intent intent = SettlementAddressActivty.getCallingIntent(context, reveingName, regionId, address, receivingPhone);
        navigateWithLogin(context, intent);
    }

    /**
     * 导航到VIP直购
     *
     * @param context 上下文
     */
    public void navigateToVipSettlement(Context context) {
        // Login-gated. No extras are passed from here.
        Intent intent = VipSettlementActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }

    /**
     * 导航到VIP直购完成界面
     */
    public void navigateToVipSettlementComplete(Context context, String phone, String money, String orderCode, String goodName) {
        // The phone, money, order code and goods name all travel as strings into the completion
        // screen's intent, in this order, after the login check.
        Intent intent = VipSettlementCompleteActivity.getCallingIntent(context, phone, money, orderCode, goodName);
        navigateWithLogin(context, intent);
    }


    /**
     * 导航到二扣直购
     *
     * @param context 上下文
     */
    public void navigateToSettlementTowDiscountActivity(Context context) {
        // Login-gated entry to the two-discount purchase flow.
        Intent intent = SettlementTowDiscountActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }


    /**
     * 导航到二扣直购-结算完成
     */
    public void navigateToSettlementTowDiscountCompleteActivity(Context context, String countNumber, String zongJingQuan, String payMoney, String orderCode) {
        // Carries count, voucher total, paid amount and order code to the completion screen, in
        // that order. The screen opens only for a logged-in user or after login.
        Intent intent = SettlementTowDiscountCompleteActivity.getCallingIntent(context, countNumber, zongJingQuan, payMoney, orderCode);
        navigateWithLogin(context, intent);
    }


    /**
     * 导航到密保解绑页
     *
     * @param context 上下文
     */
    public void navigateToNoLoginUnbindActivity(Context context) {
        // Deliberately plain navigate: this unbind screen is reachable without a session, since it
        // sits outside the login gate used by its neighbours.
        Intent intent = NoLoginUnbindActivity.getCallingIntent(context);
        navigate(context, intent);
    }


    /**
     * 导航到转让界面
     *
     * @param context 上下文
     */
    public void navigateToTransfer(Context context) {
        // Login-gated transfer entry with no extras.
        Intent intent = TransferActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }

    /**
     * 转让地址界面
     */
    public void navigateToTransferAddress(Context context, String orderCode, String transferMoney, String productName, String receiverMobile) {
        // The order code, amount, product name and receiver mobile are forwarded as strings, then
        // the login gate decides whether to open now or after login.
        Intent intent = TransferAddressActivity.getCallingIntent(context, orderCode, transferMoney, productName, receiverMobile);
        navigateWithLogin(context, intent);
    }

    /**
     * 积分超市
     */
    public void navigateToIntegralBuy(Context context) {
        // Login-gated. It carries no arguments.
        Intent intent = IntegralBuyActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }

    /**
     * 积分超市-JQ交易-进入验证码模式
     *
     * @param context     上下文
     * @param productCode 商品id
     */
    public void navigateToIntegralBuyMode(Context context, String productCode) {
        // The product code is the only extra. It goes through the login gate like the rest of this
        // group.
        Intent intent = IntegralBuyModeActivity.getCallingIntent(context, productCode);
        navigateWithLogin(context, intent);
    }

    /**
     * 二维码详情界面
     */
    public void navigateToQrInfoProductBuy(Context context, DecodeOrByProductBuy.DecodeOrByProductBuyInfo buyInfo) {
        // Passes the decoded buy info object into the intent factory. How it is stored in the
        // intent is up to QrInfoProductBuyActivity.
        Intent intent = QrInfoProductBuyActivity.getCallingIntent(context, buyInfo);
        navigateWithLogin(context, intent);
    }

    /**
     * Plain navigate with no login check, unlike most account screens in this group.
     */
    public void navigateToProductManagerActivity(Context context) {
        Intent intent = ProductManagerActivity.getCallingIntent(context);
        navigate(context, intent);
    }

    /**
     * Login-gated, no extras.
     */
    public void navigateToBondTradeActivity(Context context) {
        Intent intent = BondTradeActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }

    /**
     * The single string argument is handed straight to the trade screen's factory. This method
     * does not interpret it.
     */
    public void navigateToSmallChangeTradeActivity(Context context, String JQOrZD) {
        Intent intent = SmallChangeTradeActivity.getCallingIntent(context, JQOrZD);
        navigateWithLogin(context, intent);
    }

    /**
     * Title and trade-type string are forwarded to the log list screen behind the login gate.
     */
    public void navigateToSmallChangeTradeLogListActivity(Context context, String title, String tradeTypeString) {
        Intent intent = SmallChangeTradeLogListActivity.getCallingIntent(context, title, tradeTypeString);
        navigateWithLogin(context, intent);
    }


    /**
     * Login-gated, no extras.
     */
    public void navigateToSmallChangeYunBaoMaTradeActivity(Context context) {
        Intent intent = SmallChangeYunBaoMaTradeActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }

    /**
     * Login-gated log list with no filter arguments.
     */
    public void navigateToSmallChangeYunBaoMaTradeLogListActivity(Context context) {
        Intent intent = SmallChangeYunBaoMaTradeLogListActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }

    /**
     * Login-gated exchange screen, no extras.
     */
    public void navigateToSmallChangeJinQuanDuiHuangActivity(Context context) {
        Intent intent = SmallChangeJinQuanDuiHuangActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }


    /**
     * The money value is passed as a string. No parsing or range check happens here.
     */
    public void navigateToSaoMaNewSettlementActivity(Context context, String money) {
        Intent intent = SaoMaNewSettlementActivity.getCallingIntent(context, money);
        navigateWithLogin(context, intent);
    }

    /**
     * Login-gated order selector.
     */
    public void navigateToOrderSelect(Context context) {
        Intent intent = OrderSelectActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }

    /**
     * Opens the order screen through the login gate using the no-argument factory.
     */
    public void navigateToShopOrder(Context context) {
        Intent intent = ShopOrderActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }

    /**
     * Overload that adds the isNowBuy flag, chosen by the caller and forwarded to a separate
     * factory of ShopOrderActivity.
     */
    public void navigateToShopOrder(Context context, boolean isNowBuy) {
        Intent intent = ShopOrderActivity.getCallingIntent(context, isNowBuy);
        navigateWithLogin(context, intent);
    }

    /**
     * Order number, product id and product number are forwarded in this order to the product
     * detail screen, behind the login gate.
     */
    public void navigateToOrderBuyProductDec(Context context, String orderNum, String productId, String productNum) {
        Intent intent = OrderBuyProductDecActivity.getCallingIntent(context, orderNum, productId, productNum);
        navigateWithLogin(context, intent);
    }

    /**
     * Login-gated settlement order list.
     */
    public void navigateToSettlementOrder(Context context) {
        Intent intent = SettlementOrderActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }

    /**
     * The order code is the only extra for the payment detail screen.
     */
    public void navigateToSOrderSettlementPaymentDec(Context context, String orderCode) {
        Intent intent = OrderSettlementPaymentDecActivity.getCallingIntent(context, orderCode);
        navigateWithLogin(context, intent);
    }

    /**
     * The goods id, order id, type and goods name go to the evaluation screen in signature order,
     * after the login check.
     */
    public void navigateToOrderSetEvaluate(Context context, String gId, String orderId,
                                           String type, String goodsName) {
        Intent intent = OrderSetEvaluateActivity.getCallingIntent(context, gId, orderId, type, goodsName);
        navigateWithLogin(context, intent);
    }

    /**
     * Login-gated explanation screen, no extras.
     */
    public void navigateToVIPLevelExplain(Context context) {
        Intent intent = VIPLevelExplainActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }


    //-------------------------商城部分-------------------------------//

    public void navigateToCompanyList(Context context) {
        // Store browsing pages from here on mostly skip the login check and use plain navigate.
        Intent intent = CompanyListsActivity.getCallingIntent(context);
        navigate(context, intent);

    }

    /**
     * The company id selects whose products the list shows. No login is needed.
     */
    public void navigateToCompanyProductList(Context context, String companyId) {
        Intent intent = CompanyProductsListActivity.getCallingIntent(context, companyId);
        navigate(context, intent);

    }


    /**
     * Product detail opens without login. Buying from it goes through the login-gated methods
     * below.
     */
    public void navigateToProductInfo(Context context, String productId) {
        Intent intent = ProductInfoActivity.getCallingIntent(context, productId);
        navigate(context, intent);

    }

    //===========================商品支付===============================//

    public void bavgateToProductBuyBuyNow(Context context, List<BuyProductInfo> productModelInfos) {
        // The buy-now list goes to ProductBuyActivity through its getCallingIntentBuyNow factory.
        // The screen opens only once the user is logged in.
        Intent intent = ProductBuyActivity.getCallingIntentBuyNow(context, productModelInfos);
        navigateWithLogin(context, intent);
    }

    public void bavgateToBondProductBuyBuyNow(Context context, List<BuyProductInfo> productModelInfos) {
        // Same buy-now path as above but into the bond purchase screen. It takes the same
        // BuyProductInfo list type.
        Intent intent = ProductBondBuyActivity.getCallingIntentBuyNow(context, productModelInfos);
        navigateWithLogin(context, intent);
    }

    public void bavgateToXiaofeiProductBuyBuyNow(Context context, List<BuyProductInfo> productModelInfos) {
        // Buy-now path into the consumption-type purchase screen, again with a BuyProductInfo
        // list.
        Intent intent = ProductXiaoFeiBuyActivity.getCallingIntentBuyNow(context, productModelInfos);
        navigateWithLogin(context, intent);
    }


    public void bavgateToProductBuyShoppingCart(Context context, List<ShoppingCartProductModel> productModelInfos) {
        // Shares ProductBuyActivity with bavgateToProductBuyBuyNow but uses the shopping-cart
        // factory and a list of ShoppingCartProductModel instead.
        Intent intent = ProductBuyActivity.getCallingIntentShoppingCart(context, productModelInfos);
        navigateWithLogin(context, intent);
    }


    public void navgateToShopInfo(Context context, String companyId) {
        // Shop info is public. The company id picks the shop.
        Intent intent = CompanyInfoActivity.getCallingIntent(context, companyId);
        navigate(context, intent);
    }


    public void navgateToProductEvaluate(Context context, String productId) {
        // Product reviews open without login. The product id selects which reviews.
        Intent intent = ProductEvaluateActivity.getCallingIntent(context, productId);
        navigate(context, intent);
    }


    public void navgateToProductEvaluateBigImageActivity(Context context, String imageUrls) {
        // The image URLs arrive as one string and are passed on unchanged; any splitting happens
        // inside the target screen.
        Intent intent = ProductEvaluateBigImageActivity.getCallingIntent(context, imageUrls);
        navigate(context, intent);
    }

    public void navgateToBestNewsProduct(Context context) {
        // Plain navigation to a product list, no extras.
        Intent intent = BestNewsProductActivity.getCallingIntent(context);
        navigate(context, intent);
    }


    public void navgateToPeiGuProductListActivity(Context context) {
        // Plain navigation, no login, no extras.
        Intent intent = PeiGuProductListActivity.getCallingIntent(context);
        navigate(context, intent);
    }

    public void navgateToWangWuWuLiangProductListActivity(Context context) {
        // Plain navigation, no login, no extras.
        Intent intent = WangWuWuLiangProductListActivity.getCallingIntent(context);
        navigate(context, intent);
    }

    public void navgateToCollection(Context context) {
        // Collections belong to a user, so this one is login-gated.
        Intent intent = CollectionActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }

    public void navgateToProductBuy(Context context, String productId, String productPrice, String productName,
                                    String productImage, String productNum, String freight,
                                    String combodetailId, String assId, String productActiveType,
                                    String productActiveId, String productModelId, String remark,
                                    String companyId, String productLimit, String parid,
                                    String method, String couponRemain) {
        // Seventeen string arguments are forwarded positionally to
        // ProductBuyModeActivity.getCallingIntent, in the same order as this signature. Because
        // all are strings, swapping two of them still compiles, so any change to either signature
        // must be mirrored on the other side.
        Intent intent = ProductBuyModeActivity.getCallingIntent(context, productId, productPrice, productName,
                productImage, productNum, freight,
                combodetailId, assId, productActiveType,
                productActiveId, productModelId, remark, companyId,
                productLimit, parid, method, couponRemain);


        // The purchase mode screen opens only with a session; otherwise it opens after
        // onLoginSuccess.
        navigateWithLogin(context, intent);
    }


    public void bavgateToProductBondBuy(Context context, String productId, String productPrice, String productName,
                                        String productImage, String productNum, String freight,
                                        String combodetailId, String assId, String productActiveType,
                                        String productActiveId, String productModelId, String remark,
                                        String companyId, String productLimit, String bondSumPrice) {
        // Same leading fourteen arguments as navgateToProductBuy, but without parid, method and
        // couponRemain, and with bondSumPrice appended last.
        Intent intent = ProductBondBuyModeActivity.getCallingIntent(context, productId, productPrice, productName,
                productImage, productNum, freight,
                combodetailId, assId, productActiveType,
                productActiveId, productModelId, remark, companyId,
                productLimit, bondSumPrice);

        // Login-gated like the other purchase mode screens.
        navigateWithLogin(context, intent);
    }


    public void bavgateToProductXiaoFeiBuy(Context context, String productId, String productPrice, String productName,
                                           String productImage, String productNum, String freight,
                                           String combodetailId, String assId, String productActiveType,
                                           String productActiveId, String productModelId, String remark,
                                           String companyId, String productLimit, String bondSumPrice) {
        // Identical argument shape to bavgateToProductBondBuy, including the trailing
        // bondSumPrice, forwarded to ProductXiaoFeiBuyMdoeActivity.
        Intent intent = ProductXiaoFeiBuyMdoeActivity.getCallingIntent(context, productId, productPrice, productName,
                productImage, productNum, freight,
                combodetailId, assId, productActiveType,
                productActiveId, productModelId, remark, companyId,
                productLimit, bondSumPrice);

        // Login-gated.
        navigateWithLogin(context, intent);
    }


    public void navgateToBankPayActivity(Context context, String orderCoder) {
        // The order code is the only extra for the bank payment screen, which opens only for a
        // logged-in user.
        Intent intent = BankPayActivity.getCallingIntent(context, orderCoder);
        navigateWithLogin(context, intent);
    }


    public void navgateToProductParentClass(Context context) {
        // Class browsing is public and starts at the parent classes.
        Intent intent = ProductParentClassActivity.getCallingIntent(context);
        navigate(context, intent);
    }

    public void navgateToProductChildClass(Context context, String fatherClassId) {
        // The chosen parent class id selects which child classes to show.
        Intent intent = ProductChildClassActivity.getCallingIntent(context, fatherClassId);
        navigate(context, intent);
    }

    public void navgateToGetProductByClass(Context context, String childClassId, String childClassName) {
        // The child class id and its display name both go to the product-by-class list.
        Intent intent = GetProductByClassActivity.getCallingIntent(context, childClassId, childClassName);
        navigate(context, intent);
    }


    public void navgateToClassAndProduct(Context context) {
        // Combined class and product screen, no login, no extras.
        Intent intent = ClassificationActivity.getCallingIntent(context);
        navigate(context, intent);
    }


    public void navgateToProductSearch(Context context) {
        // Search screen, no login, no extras.
        Intent intent = ProductSearchActivity.getCallingIntent(context);
        navigate(context, intent);
    }

    public void navgateToBondProductActivity(Context context) {
        // Bond product list, open without login.
        Intent intent = BondProductActivity.getCallingIntent(context);
        navigate(context, intent);
    }

    /**
     * 到大乐透首页
     */
    public void navigateToWinsBabyMainActivity(Context context) {
        // Every screen in this prize-draw group is login-gated, including the help page.
        Intent intent = WinsBabyMainActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }

    /**
     * 到大乐透-帮助页面
     */
    public void navigateToWinsBabyHelpActivity(Context context) {
        Intent intent = WinsBabyHelpActivity.getCallingIntent(context);
        // Help page, still behind the login gate like the rest of the group.
        navigateWithLogin(context, intent);
    }

    /**
     * 大乐透-登录后购买之前
     */
    public void navigateToWinsBabyProductInfoActivity(Context context, String productId, String productType) {
        Intent intent = WinsBabyProductInfoActivity.getCallingIntent(context, productId, productType);
        // The product id and type are forwarded. The screen opens once a session exists.
        navigateWithLogin(context, intent);
    }

    /**
     * 大乐透-算账-生成订单-并计算总金额
     */
    public void navigateToWinsBabyProductBuyActivity(Context context, WinsBabyProductInfoEntity infoModel, String thisBuyNum) {
        // Passes the loaded product entity and the chosen purchase count as a string. The count is
        // not validated here.
        Intent intent = WinsBabyProductBuyActivity.getCallingIntent(context, infoModel, thisBuyNum);
        navigateWithLogin(context, intent);
    }

    /**
     * 大乐透-生成订单-选择购买号码
     */
    public void navigateToWinsBabyUserBuyNumberActivity(Context context, String orderCode, String productId) {
        Intent intent = WinsBabyUserBuyNumberActivity.getCallingIntent(context, orderCode, productId);
        // The order code and product id link the number-picking screen to an existing order.
        navigateWithLogin(context, intent);
    }

    /**
     * 大乐透-介绍(奖品详情页面)
     */
    public void navigateToWinsBabyProductDetailsActivity(Context context, String productName) {
        Intent intent = WinsBabyProductDetailsActivity.getCallingIntent(context, productName);
        // Only the product name is passed to the prize detail page.
        navigateWithLogin(context, intent);
    }

    /**
     * 大乐透-我的中奖记录
     */
    public void navigateToWinsBabyLuckyRecordActivity(Context context) {
        Intent intent = WinsBabyLuckyRecordActivity.getCallingIntent(context);
        // Login-gated record list, no extras.
        navigateWithLogin(context, intent);
    }

    /**
     * 大乐透-我的参与记录
     */
    public void navigateToWinsBabyProductJoinRecordActivity(Context context, String type, String title) {
        Intent intent = WinsBabyProductJoinRecordActivity.getCallingIntent(context, type, title);
        // The type and title are forwarded so one record screen can serve different record kinds.
        navigateWithLogin(context, intent);
    }

    //===================================商城逻辑===================

    /**
     * 商城首页--更多--全部商品
     *
     * @param context 上下文
     */
    public void navigateToBarterAllProductListActivity(Context context) {
        // Public product list, plain navigate.
        Intent intent = BarterShopAllProductListActivity.getCallingIntent(context);
        navigate(context, intent);
    }

    /**
     * 个人中心-商城管理-微店商城商品列表
     *
     * @param context 上下文
     */
    public void navigateToBarterMgrWeiShopProductListActivity(Context context) {
        // Shop-management screens for the user's own store are login-gated.
        Intent intent = BarterMgrWeiShopProductListActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }

    /**
     * 商城首页--更多--欲领千送以旧换新
     *
     * @param context 上下文
     */
    public void navigateToBarterLingQianActivity(Context context) {
        // Public list, no login.
        Intent intent = BarterLingQianActivity.getCallingIntent(context);
        navigate(context, intent);
    }

    /**
     * 商城首页--更多--云包码
     *
     * @param context 上下文
     */
    public void navigateToBarterYunBaoMaActivity(Context context) {
        // Public screen, no login.
        Intent intent = BarterYunBaoMaActivity.getCallingIntent(context);
        navigate(context, intent);
    }

    /**
     * 查看实体店信息
     *
     * @param context     上下文
     * @param shoppingId 商家Id
     */
    public void navigateToBarterShopInfoActivity(Context context, String shoppingId) {
        // The shop id selects which physical store to show. This is public.
        Intent intent = BarterShopInfoActivity.getCallingIntent(context, shoppingId);
        navigate(context, intent);
    }

    /**
     * 个人中心--开店首页
     *
     * @param context 上下文
     */
    public void navigateToBarterMgrMainActivity(Context context) {
        // Entry to opening a store, behind the login gate.
        Intent intent = BarterMgrMainActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }

    /**
     * 个人中心--填写商家信息
     *
     * @param context 上下文
     */
    public void navigateToBarterMgrFillShopInfoActivity(Context context) {
        Intent intent = BarterMgrFillShopInfoActivity.getCallingIntent(context);
        // Login-gated form with no prefilled data.
        navigateWithLogin(context, intent);
    }

    /**
     * 个人中心--重新提交审核
     *
     * @param context 上下文
     */
    public void navigateToBarterMgrEditShopInfoActivity(Context context, AccountStoreDetailEntity detailEntity) {
        Intent intent = BarterMgrEditShopInfoActivity.getCallingIntent(context, detailEntity);
        // Passes the existing store detail entity so the edit screen can show the current values
        // before resubmission.
        navigateWithLogin(context, intent);
    }


    /**
     * 个人中心--填写商家信息-上传身份证
     *
     * @param context 上下文
     */
    public void navigateToBarterMgrFillShopInfoUploadPropleIDActivity(Context context) {
        Intent intent = BarterMgrFillShopInfoUploadPropleIDActivity.getCallingIntent(context);
        // Login-gated upload step for identity documents.
        navigateWithLogin(context, intent);
    }

    /**
     * 个人中心--查看商家信息
     *
     * @param context 上下文
     */
    public void navigateToBarterMgrLookShopInfoActivity(Context context) {
        Intent intent = BarterMgrLookShopInfoActivity.getCallingIntent(context);
        // Login-gated read-only view of the user's store.
        navigateWithLogin(context, intent);
    }


    /**
     * 个人中心-新增商品
     *
     * @param context 上下文
     */
    public void navigateToBarterMgrUploadProductActivityByAdd(Context context) {
        // Same BarterMgrUploadProductActivity as the edit method below, but built with the add
        // factory, so it starts with no product data.
        Intent intent = BarterMgrUploadProductActivity.getCallingIntentByAdd(context);
        navigateWithLogin(context, intent);
    }

    /**
     * 个人中心-商品编辑
     *
     * @param context         上下文
     * @param productId      商品id
     * @param productGamount 商品库存
     * @param productGprice  商品价格
     */
    public void navigateToBarterMgrUploadProductActivityByEdit(Context context, String productId,
                                                               String productGamount, String productGprice) {

        // The edit factory receives the product id, stock and price as strings, in the order they
        // appear in this signature.
        Intent intent = BarterMgrUploadProductActivity.getCallingIntentByEdit(context, productId, productGamount, productGprice);
        navigateWithLogin(context, intent);
    }


    /**
     * 商城-商品详情
     *
     * @param context   上下文
     * @param productId 商品id
     */
    public void navigateToBarterShopProductInfoActivity(Context context, String productId) {
        // Product detail is public. Paying for it goes through the login-gated pay methods below.
        Intent intent = BarterShopProductInfoActivity.getCallingIntent(context, productId);
        navigate(context, intent);
    }

    /**
     * 商城--直接购买
     *
     * @param context       上下文
     * @param amount        商品总额
     * @param productId     商品id
     * @param buyNum        商品数量
     * @param productTitle  商品标题
     * @param productPrice  商品总价
     * @param productImgUrl 商品图片
     * @param shopId        商家id
     */
    public void navigateToBarterShopProductPayActivity(Context context,
                                                       String productId, String amount,
                                                       String buyNum, String productTitle,
                                                       String productPrice, String productImgUrl,
                                                       String shopId) {

        // The factory receives productId, amount, buyNum, productTitle, productPrice,
        // productImgUrl and shopId in exactly this order. That is the signature order, which
        // differs from the order listed in the doc comment above.
        Intent intent = BarterShopProductPayActivity.getCallingIntent(context,
                productId, amount, buyNum, productTitle,
                productPrice, productImgUrl, shopId);

        // Payment screen, reachable only with a session.
        navigateWithLogin(context, intent);
    }

    /**
     * 商城--微店--直接购买
     *
     * @param context       上下文
     * @param amount        商品总额
     * @param productId     商品id
     * @param buyNum        商品数量
     * @param productTitle  商品标题
     * @param productPrice  商品总价
     * @param productImgUrl 商品图片
     * @param shopId        商家id
     */
    public void navigateToBarterShopProductPayByWeiDianActivity(Context context,
                                                                String productId, String amount,
                                                                String buyNum, String productTitle,
                                                                String productPrice, String productImgUrl,
                                                                String shopId) {

        // Same seven arguments and order as navigateToBarterShopProductPayActivity, but sent to
        // the shop-channel payment screen.
        Intent intent = BarterShopProductPayByWeiDianActivity.getCallingIntent(context,
                productId, amount, buyNum, productTitle,
                productPrice, productImgUrl, shopId);

        // Login-gated like the other payment screens.
        navigateWithLogin(context, intent);

    }


    /**
     * 商城-说明页- 商品信息说明界面
     *
     * @param context 上下文
     */
    public void navigateToBarterExplainActivityByProductInfoExplain(Context context) {
        // BarterExplainActivity has one factory per explanation. This one selects the product-info
        // text, behind the login gate.
        Intent intent = BarterExplainActivity.getCallingIntentByProductInfoExplain(context);
        navigateWithLogin(context, intent);
    }


    /**
     * 商城-说明页-商品上传说明界面
     *
     * @param context 上下文
     */
    public void navigateToBarterExplainActivityByProductUpLoadExplain(Context context) {
        // Same activity as above with the upload-explanation factory. It is also login-gated.
        Intent intent = BarterExplainActivity.getCallingIntentByProductUpLoadExplain(context);
        navigateWithLogin(context, intent);
    }


    /**
     * 更多-热卖精选-积分兑换
     *
     * @param context 上下文
     */
    public void navigateToScoreProductListActivity(Context context) {
        Intent intent = ScoreProductListActivity.getCallingIntent(context);
        // Public list, plain navigate.
        navigate(context, intent);
    }

    /**
     * 商城-银行产品
     */
    public void navigateToBankProductListActivity(Context context) {
        Intent intent = BankProductListActivity.getCallingIntent(context);
        // Opens the original bank product list. The variant below uses a separate activity class.
        navigate(context, intent);
    }

    /**
     * 银行产品-新
     *
     * @param context 上下文
     */
    public void navigateToBankProductListActivity_new(Context context) {
        Intent intent = BankProductListActivity_new.getCallingIntent(context);
        // Separate activity from navigateToBankProductListActivity, also opened without login.
        navigate(context, intent);
    }


    /**
     * 商城-更多-欲领千金
     */
    public void navigateToAllotmentListActivity(Context context) {
        Intent intent = AllotmentListActivity.getCallingIntent(context);
        // Public list, no login.
        navigate(context, intent);
    }

    /**
     * 商城-更多-黄金头条
     */
    public void navigateToGuangLongJinProductListActivity(Context context) {
        Intent intent = GuangLongJinProductListActivity.getCallingIntent(context);
        // Public list, no login.
        navigate(context, intent);
    }

    /**
     * 商城-首页-异物提报
     */
    public void navigateToYiWuProductListActivity(Context context) {
        Intent intent = YiWuProductListActivity.getCallingIntent(context);
        // Public list, no login.
        navigate(context, intent);
    }

    /**
     * 商城-首页-产品详情
     */
    public void navigateToProductInfoByAllotmentActivity(Context context, String productId, String activeType) {
        Intent intent = AllotmentProductInfoActivity.getCallingIntent(context, productId, activeType);
        // The product id and active type select what the allotment detail screen loads. This is
        // public.
        navigate(context, intent);
    }

    /**
     * 商城详情-立即购买-结算
     */
    public void navigateToProductAllotmentBuyActivity(Context context, List<BuyProductInfo> productModelInfos) {
        Intent intent = AllotmentProductBuyActivity.getCallingIntent(context, productModelInfos);
        // The purchase list goes to the allotment buy screen only after the login check.
        navigateWithLogin(context, intent);
    }

    /**
     * 商城-获取积分支付金额,显示界面
     */
    public void navigateToProductAllotmentBuyModeActivity(Context context, String productId, String productPrice, String productName,
                                                          String productImage, String productNum, String freight,
                                                          String combodetailId, String assId, String productActiveType,
                                                          String productActiveId, String productModelId, String remark, String companyId,
                                                          String productLimit, String parid, String method) {
        // Sixteen positional string arguments, matching navgateToProductBuy minus its trailing
        // couponRemain, forwarded to AllotmentProductBuyModeActivity in signature order.
        Intent intent = AllotmentProductBuyModeActivity.getCallingIntent(context, productId, productPrice, productName,
                productImage, productNum, freight,
                combodetailId, assId, productActiveType,
                productActiveId, productModelId, remark, companyId,
                productLimit, parid, method);

        // Login-gated.
        navigateWithLogin(context, intent);
    }

    /**
     * 个人中心--商城管理--产品管理--产品详情--点击请求退款按钮后----退款填写详情界面
     */
    public void navigateToOrderAllotmentActivity(Context context, boolean isHaveHeXiao, String orderSumId) {
        // The boolean flag and the order sum id are forwarded to the refund form behind the login
        // gate.
        Intent intent = OrderAllotmentActivity.getCallingIntent(context, isHaveHeXiao, orderSumId);
        navigateWithLogin(context, intent);
    }

    /**
     * 个人中心--商城管理--产品管理--产品详情--订单详情
     */
    public void navigateToOrderAllotmentDecActivity(Context context, String orderSumId, String status) {
        // The order sum id and status go to the order detail screen.
        Intent intent = OrderAllotmentDecActivity.getCallingIntent(context, orderSumId, status);
        navigateWithLogin(context, intent);
    }

    /**
     * 商城-首页-精选好货-二级界面
     */
    public void navigateToBoutiqueGoodsActivity(Context context) {
        Intent intent = BoutiqueGoodsActivity.getCallingIntent(context);
        // Public second-level list, no login.
        navigate(context, intent);
    }

    /**
     * 商城-首页-到综合充值-二扣充值
     */
    public void navigateToOrderDeductionActivity(Context context) {
        Intent intent = OrderDeductionActivity.getCallingIntent(context);
        // Recharge orders need a session, so this is login-gated.
        navigateWithLogin(context, intent);
    }

    /**
     * 商城-首页-到综合充值-加油订单
     */
    public void navigateToOrderOilActivity(Context context) {
        Intent intent = OrderOilActivity.getCallingIntent(context);
        // Login-gated like the recharge order screen above.
        navigateWithLogin(context, intent);
    }

    //===================================公益业务逻辑===================
    /**
     * 新闻列表
     */
    public void navigateToNewsList(Context context) {
        // Public news list.
        Intent intent = NewsReleaseActivity.getCallingIntent(context);
        navigate(context, intent);
    }

    /**
     * 电话购物 (VoIP): needs login, the calls go by the user's phone.
     */
    public void navigateToPhone(Context context) {
        // Builds the intent inline inside the navigateWithLogin call. The effect is the same as
        // the two-line pattern used elsewhere.
        navigateWithLogin(context, PhoneActivity.getCallingIntent(context));
    }

    /**
     * 权益商城
     */
    public void navigateToBuyRight(Context context) {
        // Same inline pattern, login-gated.
        navigateWithLogin(context, BuyRightActivity.getCallingIntent(context));
    }

    /**
     * 公益-更多（新闻和视频集合）
     */
    public void navigateToMore(Context context) {
        Intent intent = MoreActivity.getCallingIntent(context);
        // Public screen, no login.
        navigate(context, intent);
    }

    /**
     * 新闻详情
     */
    public void navigateToNewsDec(Context context, String title, String url, String time) {
        // The title, URL and time strings are forwarded to the news detail screen. No login is
        // needed.
        Intent intent = NewsDecActivity.getCallingIntent(context, title, url, time);
        navigate(context, intent);
    }

    /**
     * 视频
     */
    public void navigateToVideo(Context context) {
        Intent intent = AdvertisementVideoActivity.getCallingIntent(context);
        // Public video screen.
        navigate(context, intent);
    }


    //===================================服务业务逻辑===================

    /**
     * 到租车界面
     */
    public void navigateToLeaseBicycleActivity(Context context, String latitude, String longitude) {
        // Latitude and longitude arrive as strings and are forwarded without parsing to the rental
        // screen, which is login-gated.
        Intent intent = LeaseBicycleActivity.getCallingIntent(context, latitude, longitude);
        navigateWithLogin(context, intent);
    }

    /**
     * 到时间价格界面
     */
    public void navigateToLeaseBicycleTimeActivity(Context context, String bilyId, String Code) {
        Intent intent = LeaseBicycleTimeActivity.getCallingIntent(context, bilyId, Code);
        // Plain navigate, unlike the surrounding rental screens that go through the login gate.
        // The bike id and code are forwarded.
        navigate(context, intent);
    }


    /**
     * 到租车--租车订单列表
     */
    public void navigateToLeaseBicycleOrderListActivity(Context context) {
        Intent intent = LeaseBicycleOrderListActivity.getCallingIntent(context);
        // Login-gated order list using the default factory.
        navigateWithLogin(context, intent);
    }

    /**
     * 到租车--租车订单列表--直接返回首页
     */
    public void navigateToLeaseBicycleOrderListActivityForClearTop(Context context) {
        Intent intent = LeaseBicycleOrderListActivity.getCallingIntentClearTop(context);
        // Same order list, but built with getCallingIntentClearTop so the activity can apply its
        // clear-top launch. It is still login-gated.
        navigateWithLogin(context, intent);
    }


    /**
     * 到租车--租车订单详情
     */
    public void navigateToLeaseBicycleOrderDecActivity(Context context) {
        Intent intent = LeaseBicycleOrderDecActivity.getCallingIntent(context);
        // Login-gated order detail, no extras.
        navigateWithLogin(context, intent);
    }

    /**
     * 到租车--租车导航--异常上报
     */
    public void navigateToLeaseBicycleRepairActivity(Context context, String address) {
        Intent intent = LeaseBicycleRepairActivity.getCallingIntent(context, address);
        // The address string is forwarded to the report screen behind the login gate.
        navigateWithLogin(context, intent);
    }

    /**
     * 租车-相关产品
     */
    public void navigateToBicycleAboutProductListActivity(Context context) {
        Intent intent = BicycleAboutProductListActivity.getCallingIntent(context);
        // Public product list.
        navigate(context, intent);
    }

    /**
     * 扫一扫界面
     */
    public void navigateToScanCode(Context context) {
        Intent intent = ScanCodeActivity.getCallingIntent(context);
        // This Context overload opens the scanner without login and without expecting a result.
        navigate(context, intent);
    }


    /**
     * 扫一扫界面
     */
    public void navigateToScanCode(Activity activity, int requestCode, String params) {
        // This overload is login-gated and uses startActivityForResult, so the scanned result
        // comes back to the calling activity under requestCode. The params string goes into the
        // intent.
        Intent intent = ScanCodeActivity.getCallingIntent(activity, params);
        navigateWithLogin(activity, intent, requestCode);
    }

    public void navigateToScanCodeBySettlement(Activity activity, int requestCode, String params) {
        // Same for-result and login pattern as the scan overload above, but with the
        // settlement-specific scanner.
        Intent intent = ScanCodeBySettlementActivity.getCallingIntent(activity, params);
        navigateWithLogin(activity, intent, requestCode);
    }

    /**
     * webView界面
     */
    public void navigateToWebViewActivity(Context context, String title, String url, Boolean isShare) {
        // Public web page. The title, URL and share flag go to the intent.
        Intent intent = WebViewActivity.getCallingIntent(context, title, url, isShare);
        navigate(context, intent);
    }

    /**
     * webView界面
     */
    public void navigateToWebViewActivity(Context context, String title, String url, Boolean isShare, int index) {
        // Adds an int index to the web view intent through a separate factory overload. It is
        // still opened without login.
        Intent intent = WebViewActivity.getCallingIntent(context, title, url, isShare, index);
        navigate(context, intent);
    }





    /**
     * 带登录的webView界面
     */
    public void navigateToWebViewActivityWithLogin(Context context, String title, String url, Boolean isShare) {
        // Builds the same intent as the four-argument navigateToWebViewActivity but sends it
        // through the login gate, so the page opens only for a logged-in user.
        Intent intent = WebViewActivity.getCallingIntent(context, title, url, isShare);
        navigateWithLogin(context, intent);
    }

    /**
     * 联系平台
     *
     * @param context 上下文
     */
    public void navigateToCompanyPhone(Context context) {
        // Public contact screen.
        Intent intent = CompanyPhoneActivity_new.getCallingIntent(context);
        navigate(context, intent);
    }

    /**
     * 签约代理中心
     */
    public void navigateToWebViewActivity_newWithLogin(Context context, String title, String url, Boolean isShare) {
        // Uses the WebViewActivity_new class rather than WebViewActivity, behind the login gate.
        Intent intent = WebViewActivity_new.getCallingIntent(context, title, url, isShare);
        navigateWithLogin(context, intent);
    }

    /**
     * 付款方式
     */
    public void navigateToPaymentMode(Context context) {
        Intent intent = PaymentModeActivity.getCallingIntent(context);
        // Public screen, plain navigate.
        navigate(context, intent);
    }


    //=================================地图服务-我的周边================//

    public void navigateToMyAroundActivity(Context context) {
        // Map screen with no coordinates. The factory without lat and lng is used.
        Intent intent = MyAroundMapActivity.getCallingIntent(context);
        navigate(context, intent);
    }

    public void navigateToMyAroundActivity(Context context, String lat, String lng) {
        // Overload that passes lat and lng as strings to the map screen.
        Intent intent = MyAroundMapActivity.getCallingIntent(context, lat, lng);
        navigate(context, intent);
    }

    public void navigateToMyAroundListActivity(Context context, GetMyAroundTerminalListNetParams.GetMyAroundTerminalListParamsEntity params, String title) {
        // Passes a prepared query-parameter entity and a title to the list screen.
        Intent intent = MyAroundListActivity.getCallingIntent(context, params, title);
        navigate(context, intent);
    }


    public void navigateToMyAroundListActivity(Context context, String lat, String lng) {
        // Overload that builds the list from raw lat and lng strings instead of a parameter
        // entity.
        Intent intent = MyAroundListActivity.getCallingIntent(context, lat, lng);
        navigate(context, intent);
    }

    public void navigateToMyAroundCompanyInfoActivity(Context context, MyAroundTerminalListEntity.MyAroundTerminalListItem item) {
        // Hands one terminal list item to the company info screen.
        Intent intent = MyAroundCompanyInfoActivity.getCallingIntent(context, item);
        navigate(context, intent);
    }

    public void navigateToMyAroundMyAroundCityListActivity(Context context, Boolean isHaveAll) {
        // The isHaveAll flag is forwarded as a boxed Boolean. What a null value means is left to
        // MyAroundCityListActivity.
        Intent intent = MyAroundCityListActivity.getCallingIntent(context, isHaveAll);
        navigate(context, intent);
    }

    public void navigateToMyAcoundCompanySerchActivity(Context context) {
        // Public search screen.
        Intent intent = MyAcoundCompanySerchActivity.getCallingIntent(context);
        navigate(context, intent);
    }


    //================================用户系统相关==============================//

    /**
     * 设置-用支付密码设置交易登录密码
     *
     * @param context 上下文
     */
    public void navigateToSetPayPassWordByLoginPassword(Context context) {
        Intent intent = PayPasswordActivity.getCallingIntent(context);
        // Opened with plain navigate, so it is reachable without a session. By contrast,
        // navigateToPayPassword below is login-gated.
        navigate(context, intent);
    }


    /**
     * 设置-通用设置
     *
     * @param context 上下文
     */
    public void navigateToSetting(Context context) {
        Intent intent = SettingActivity.getCallingIntent(context);
        // Settings are public here.
        navigate(context, intent);
    }

    /**
     * 我的金牌
     */
    public void navigateToMyAccount(Context context) {
        Intent intent = MyAccountActivity.getCallingIntent(context);
        // Login-gated account screen.
        navigateWithLogin(context, intent);
    }

    /**
     * 派银宝界面
     */
    public void navigateToTrade(Context context) {
        Intent intent = TradeActivity.getCallingIntent(context);
        // Login-gated. It starts the trade group that follows.
        navigateWithLogin(context, intent);
    }

    /**
     * 派银宝第一步
     */
    public void navigateToTradeInfoFirstStepActivity(Context context) {
        Intent intent = TradeInfoFirstStepActivity.getCallingIntent(context);
        // First step of the trade flow, behind the login gate.
        navigateWithLogin(context, intent);
    }

    /**
     * 派银宝第二步
     */
    public void navigateToTradeInfoSecondStepActivity(Context context) {
        Intent intent = TradeInfoSecondStepActivity.getCallingIntent(context);
        // Second step, behind the login gate. No data from step one is passed through this method.
        navigateWithLogin(context, intent);
    }

    /**
     * 派银宝订单列表
     */
    public void navigateToTradeList(Context context, String accountNo) {
        Intent intent = TradeListActivity.getCallingIntent(context, accountNo);
        // The account number is forwarded so the list shows that account's trades.
        navigateWithLogin(context, intent);
    }


    /**
     * 派银宝-待抢单/待接单--订单详情
     */
    public void navigateToTradeSureActivity(Context context, BaterListOrderEntity.BaterListOrderItemEntity entity, String TitleTypeFlag) {
        // Passes the selected order item entity and a title flag string to the confirmation
        // screen.
        Intent intent = TradeSureActivity.getCallingIntent(context, entity, TitleTypeFlag);
        navigateWithLogin(context, intent);
    }

    /**
     * 个人中心--我的信息--下级管理
     */
    public void navigateToMemberManager(Context context) {
        Intent intent = MemberManagerActivity.getCallingIntent(context);
        // Login-gated member list.
        navigateWithLogin(context, intent);
    }

    /**
     * 公告界面
     */
    public void navigateToNotice(Context context) {
        Intent intent = NoticeActivity.getCallingIntent(context);
        // Notices are public.
        navigate(context, intent);
    }

    public void navigateToNoticeDEc(Context context, String url) {
        Intent intent = NoticeDecActivity.getCallingIntent(context, url);
        // The URL is the only extra for the notice detail screen.
        navigate(context, intent);
    }


    /**
     * 会员运营
     */
    public void navigateToOperation(Context context) {
        Intent intent = OperationActivity.getCallingIntent(context);
        // Login-gated.
        navigateWithLogin(context, intent);
    }

    /**
     * 会员运营-晶券贯通
     */
    public void navigateToOperationJingQuangActivity(Context context) {
        Intent intent = OperationJingQuangActivity.getCallingIntent(context);
        // Login-gated.
        navigateWithLogin(context, intent);
    }


    /**
     * 会员信息
     */
    public void navigateToMemberInfo(Context context) {
        Intent intent = MemberInfoActivity.getCallingIntent(context);
        // Login-gated member info.
        navigateWithLogin(context, intent);
    }

    /**
     * 忘记密码
     */
    public void navigateToForGet(Context context) {
        Intent intent = UserForGetActivity.getCallingIntent(context);
        // Plain navigate, since a user who forgot the password has no session.
        navigate(context, intent);
    }

    /**
     * 从个人中心设置登录密码
     */
    public void navigateToLoginPassword(Context context) {
        Intent intent = UserSetPasswordActivity.getCallingIntent(context);
        // Changing the login password needs a session, so this is login-gated.
        navigateWithLogin(context, intent);
    }

    /**
     * 个人中心--修改支付密码
     */
    public void navigateToPayPassword(Context context) {
        Intent intent = PayPasswordMgrActivity.getCallingIntent(context);
        // Login-gated pay-password management.
        navigateWithLogin(context, intent);
    }

    /**
     * 收货地址
     */
    public void navigateToAddreess(Context context) {
        Intent intent = ReceivingAddressActivity.getCallingIntent(context);
        // Login-gated address list.
        navigateWithLogin(context, intent);
    }

    /**
     * 收货地址-添加
     */
    public void navigateToAddreessAdd(Activity activity, String reveiveName, String regionId, String cityId, String districtId, String address, int requestCode, String receivePhone,
                                      String province, String city, String district, String fullName, String addressId) {
        // In this signature requestCode sits between address and receivePhone, but it is not given
        // to the intent. The factory receives receivePhone right after address, followed by the
        // province, city and district names, full name and address id.
        Intent intent = ReceivingAddressAddActivity.getCallingIntent(activity, reveiveName, regionId, cityId, districtId, address, receivePhone,
                province, city, district, fullName, addressId);
        // For-result launch, so the edited address returns to this activity under requestCode.
        navigateWithLogin(activity, intent, requestCode);
    }

    /**
     * 收货地址-添加-省选择
     */
    public void navigateToAddreessSelectProvince(Activity activity, int requestCode) {
        Intent intent = ReceivingAddressSelectProvinceActivity.getCallingIntent(activity);
        // Province picker started for a result. Its choice comes back to the calling activity
        // under requestCode.
        navigateWithLogin(activity, intent, requestCode);
    }

    /**
     * 收货地址-添加-市选择
     */
    public void navigateToAddreessSelectCity(Activity activity, String regionId, int requestCode) {
        Intent intent = ReceivingAddressSelectCityActivity.getCallingIntent(activity, regionId);
        // The region id narrows the city list. The result returns under requestCode.
        navigateWithLogin(activity, intent, requestCode);
    }

    /**
     * 收货地址-添加-区县选择
     */
    public void navigateToAddreessSelectDistrict(Activity activity, String cityId, int requestCode) {
        Intent intent = ReceivingAddressSelectDistrictActivity.getCallingIntent(activity, cityId);
        // The city id narrows the district list. The result comes back for the caller to use.
        navigateWithLogin(activity, intent, requestCode);
    }

    /**
     * 我的二维码界面
     */
    public void navigateToMyQr(Context context) {
        Intent intent = QrCodeActivity.getCallingIntent(context);
        // The user's own QR code needs a session.
        navigateWithLogin(context, intent);
    }

    /**
     * 注册界面
     */
    public void navigateToUserRegisterNor(Context context) {
        Intent intent = UserRegisterNorActivity.getCallingIntent(context);
        // Plain navigate, since registration happens before login.
        navigate(context, intent);
    }

    /**
     * 二维码注册界面
     */
    public void navigateToUserSanQr(Context context, String parentId) {
        Intent intent = QrSandRegisterActivity.getCallingIntent(context, parentId);
        // The parent id read from a scanned code is forwarded to the registration screen. This is
        // not login-gated.
        navigate(context, intent);
    }

    /**
     * 分享注册界面
     */
    public void navigateToUserRegisterShare(Context context) {
        Intent intent = UserRegisterShareActivity.getCallingIntent(context);
        // Unlike normal registration, this share screen is login-gated.
        navigateWithLogin(context, intent);
    }

    /**
     * 推荐人注册界面
     */
    public void navigateToUserRegisterHelp(Context context) {
        Intent intent = UserRegisterHelpActivity_new.getCallingIntent(context);
        // Login-gated registration help screen.
        navigateWithLogin(context, intent);
    }

    /**
     * 用户投诉界面
     */
    public void navigateToComplaintInfo(Context context) {
        Intent intent = ComplaintInfoActivity.getCallingIntent(context);
        // Login-gated complaint list.
        navigateWithLogin(context, intent);
    }

    /**
     * 投诉界面
     */
    public void navigateToComplaintAdd(Context context) {
        Intent intent = ComplaintAddActivity.getCallingIntent(context);
        // Login-gated complaint form with no prefilled data.
        navigateWithLogin(context, intent);
    }

    /**
     * 投诉界面
     *
     * @param context        上下文
     * @param complaintType  投诉类型
     * @param managerCompany 终端名称
     * @param managerId      终端id
     * @param orderCode      订单号
     */
    public void navigateToComplaintShopAddActivity(Context context, String complaintType, String managerCompany, String managerId, String orderCode) {
        // The complaint type, terminal name, terminal id and order code are forwarded in signature
        // order. All are strings, so the order matters.
        Intent intent = ComplaintShopAddActivity.getCallingIntent(context, complaintType, managerCompany, managerId, orderCode);
        navigateWithLogin(context, intent);
    }

    /**
     * 投诉界面
     *
     * @param context        上下文
     * @param complaintType  投诉类型
     * @param managerCompany 终端名称
     * @param managerId      终端id
     * @param orderCode      订单号
     */
    public void navigateToComplaintShopReminderAddActivity(Context context, String complaintType, String managerCompany, String managerId, String orderCode) {
        Intent intent = ComplaintShopReminderAddActivity.getCallingIntent(context, complaintType, managerCompany, managerId, orderCode);
        // Same four arguments and order as navigateToComplaintShopAddActivity, but into the
        // reminder complaint screen.
        navigateWithLogin(context, intent);
    }

    public void navigateToBoundPhoneActivity(Context context) {
        Intent intent = BoundPhoneActivity.getCallingIntent(context);
        // Login-gated phone binding.
        navigateWithLogin(context, intent);
    }

    public void navigateToBoundRemoveActivity(Context context, String statue) {
        Intent intent = BoundRemoveActivity.getCallingIntent(context, statue);
        // The status string is forwarded unchanged to the unbind screen.
        navigateWithLogin(context, intent);
    }

    /**
     * 红包领取主页，领取之前的页面
     */
    public void navigateToRedPackageInfoActivity(Context context, String redPackageNumber) {
        Intent intent = RedPackageInfoActivity.getCallingIntent(context, redPackageNumber);
        // The red packet number selects which packet the screen loads. It is login-gated like
        // every red packet screen here.
        navigateWithLogin(context, intent);
    }

    /**
     * 红包列表
     */
    public void navigateToRedPackageMainActivity(Context context) {
        Intent intent = RedPackageMainActivity.getCallingIntent(context);
        // Login-gated red packet list.
        navigateWithLogin(context, intent);
    }

    /**
     * 红包记录
     */
    public void navigateToRedPackageRecordActivity(Context context) {
        Intent intent = RedPackageRecordActivity.getCallingIntent(context);
        // Login-gated record list.
        navigateWithLogin(context, intent);
    }

    /**
     * 抢红包
     */
    public void navigateToRedPackageRobActivity(Context context, String packageCode, String endDat, String remainAmount) {
        Intent intent = RedPackageRobActivity.getCallingIntent(context, packageCode, endDat, remainAmount);
        // The packet code, end date and remaining amount travel as strings. The grab screen opens
        // only with a session.
        navigateWithLogin(context, intent);
    }

    /**
     * 已结束的红包详情
     */
    public void navigateToRedPackageNoCanRuleActivity(Context context, String packageCode, String status) {
        Intent intent = RedPackageNoCanRobActivity.getCallingIntent(context, packageCode, status);
        // The packet code and status go to RedPackageNoCanRobActivity, despite "Rule" in this
        // method's name.
        navigateWithLogin(context, intent);
    }

    /**
     * 抢红包列表
     */
    public void navigateToRedPackageRobListActivity(Context context) {
        Intent intent = RedPackageRobListActivity.getCallingIntent(context);
        // Login-gated list.
        navigateWithLogin(context, intent);
    }

    /**
     * 到红包规则
     */
    public void navigateToRedPackageRuleActivity(Context context) {
        Intent intent = RedPackageRuleActivity.getCallingIntent(context);
        // The rule page is still behind the login gate.
        navigateWithLogin(context, intent);
    }

    /**
     * 发送红包
     */
    public void navigateToRedPackageSendActivity(Context context) {
        Intent intent = RedPackageSendMainActivity.getCallingIntent(context);
        // Login-gated send screen.
        navigateWithLogin(context, intent);
    }

    /**
     * 重置支付密码
     */
    public void navigateToPayPasswordResetActivity(Context context) {
        Intent intent = PayPasswordResetActivity.getCallingIntent(context);
        // Login-gated reset screen.
        navigateWithLogin(context, intent);
    }

    //============================================小金库======================================================//

    /**
     * 到小金库详情界面
     *
     * @param context 上下文
     */
    public void navigateToSmallChangeInfoActivity(Context context) {
        Intent intent = SmallChangeInfoActivity.getCallingIntent(context);
        // Every screen in this small-vault group goes through the login gate.
        navigateWithLogin(context, intent);
    }

    /**
     * 到小金库付款界面
     *
     * @param context 上下文
     * @param code    到账类型
     */
    public void navigateToSmallChangePayActivity(Context context, String code) {
        // The code string is forwarded unchanged to the payment screen.
        Intent intent = SmallChangePayActivity.getCallingIntent(context, code);
        navigateWithLogin(context, intent);
    }


    /**
     * 获取现金页面
     *
     * @param context               上下文
     * @param customerPersonInfoIds 主体Id
     * @param needMoney             到账费用
     * @param intentType            到账类型
     */
    public void navigateToSmallChangeGetCashActivity(Context context,
                                                     String customerPersonInfoIds,
                                                     String needMoney,
                                                     String intentType) {

        // The person info ids, required money and intent type are forwarded in this order.
        Intent intent = SmallChangeGetCashActivity.getCallingIntent(context,
                customerPersonInfoIds, needMoney, intentType);

        // Login-gated.
        navigateWithLogin(context, intent);
    }

    /**
     * 小金库交易
     *
     * @param context 上下文
     */
    public void navigateToSmallChangeTradeZeKouQuanActivity(Context context) {
        Intent intent = SmallChangeTradeZeKouQuanActivity.getCallingIntent(context);
        // Login-gated, no extras.
        navigateWithLogin(context, intent);
    }

    /**
     * 小金库变动日志
     *
     * @param context 上下文
     */
    public void navigateToSmallChangeChangeLogActivity(Context context, String code, String exchangeTypes) {
        Intent intent = SmallChangeChangeLogActivity.getCallingIntent(context, code, exchangeTypes);
        // The code and exchange types narrow the change log. Both are strings passed through.
        navigateWithLogin(context, intent);
    }

    /**
     * 到小金库抵扣券日志
     *
     * @param context 上下文
     */
    public void navigateToSmallChangeZeKouQuanLogActivity(Context context, String code, String exchangeTypes) {
        Intent intent = SmallChangeZeKouQuanLogActivity.getCallingIntent(context, code, exchangeTypes);
        // Same two filter arguments as the change log, but for the discount voucher log screen.
        navigateWithLogin(context, intent);
    }

    /**
     * 到小金库云包码交易日志
     *
     * @param context 上下文
     */
    public void navigateToSmallChangeYunBaoMaJiaoYiLogActivity(Context context, String code, String exchangeTypes) {
        Intent intent = SmallChangeYunBaoMaJiaoYiLogActivity.getCallingIntent(context, code, exchangeTypes);
        // Same filter arguments, for the trade log.
        navigateWithLogin(context, intent);
    }

    /**
     * 到小金库云包码激活日志
     *
     * @param context 上下文
     */
    public void navigateToSmallChangeYunBaoMaJiHuoLogActivity(Context context, String code, String exchangeTypes) {
        Intent intent = SmallChangeYunBaoMaJiHuoLogActivity.getCallingIntent(context, code, exchangeTypes);
        // Same filter arguments, for the activation log.
        navigateWithLogin(context, intent);
    }


    //=======================================其他应用=================================================//
    /**
     * 吃货界面
     *
     * @param context 上下文
     */
    public void navigateToJiaJia(final Context context) {

        // Extra launch values handed to the target app through doStartApplicationWithPackageName.
        // Here the map holds the single entry source mapped to 1.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("source", 1);
        // Tries to start another installed app by package name. context is final because the
        // anonymous failure listener below captures it. There is no login check.
        SystemIntentTool.doStartApplicationWithPackageName("com.xfdream.jiajia", context, new SystemIntentTool.DoStartApplicationWithPackageNameListener() {
            @Override
            public void onFailed() {
                // 未安装应用时打开下载页
                String url = "https://app.qq.com/#id=detail&appid=YOUR_APP_ID";
                // Fallback path: opens a web page outside the app through gotoInternet.
                SystemIntentTool.gotoInternet(url, context);
            }
        }, params);
    }

    /**
     * 外部下载页
     *
     * @param context 上下文
     */
    public void navigateToZhongJiKeJi(Context context) {
        String url = "https://www.download-portal.example/app/download.jsp?from=singlemessage";
        // Opens a fixed external page through gotoInternet. No login is needed and no in-app
        // screen is involved.
        SystemIntentTool.gotoInternet(url, context);
    }

    /**
     * 我的老年
     *
     * @param context 上下文
     */
    public void navigateToMyHealthy(Context context) {
        // The login check is written out here because the target is a URL for gotoInternet, not an
        // Intent that navigateWithLogin could hold.
        if (!UserSession.getInstance().logined()) {
            // Passes a null success listener, so nothing is set up here to open the page after
            // login. A fresh Navigator is used, which behaves the same as this instance because
            // the class holds no state.
            new Navigator().navigateToUserLogin(context, null);
            return;
        }
        // The URL is built from the logged-in user's nickname and phone. getUserModel() is read
        // right after logined() returned true, on the assumption that a logged-in session has a
        // model.
        String url = ConstantUrl.getURLByHealthy(UserSession.getInstance().getUserModel().getNickname(),
                UserSession.getInstance().getUserModel().getPhone());
        SystemIntentTool.gotoInternet(url, context);
    }

    /**
     * 外部网页
     *
     * @param context 上下文
     */
    public void navigateToYunBo(Context context) {

        String url = "https://weixin.portal.example/";
        // Opens a fixed external page. There is no login check.
        SystemIntentTool.gotoInternet(url, context);
    }

    /**
     * 进入新品
     */
    public void navigateToTestNewProductActivity(Context context) {
        Intent intent = TestNewProductActivity.getCallingIntent(context);
        // Plain navigate, no extras.
        navigate(context, intent);
    }

    /**
     * Base launcher for every public method that needs no session, and also for the login screen
     * itself.
     */
    protected void navigate(Context context, Intent intent) {
        // A null context is logged and ignored rather than thrown, so the caller sees neither a
        // screen nor a crash.
        if (context == null) {
            Logger.error(LOG_TAG, "Context should not been null!");
        } else {
            // Starts the intent with whatever flags its factory set; nothing is added here.
            context.startActivity(intent);
        }

    }

    /**
     * Starts intentToLaunch at once for a logged-in user. Otherwise it shows the login prompt and
     * defers the start to onLoginSuccess. The intent must name an explicit component, because
     * getComponent() returns null for an implicit Intent and is dereferenced for logging.
     */
    protected void navigateWithLogin(final Context context, final Intent intentToLaunch) {
        if (context == null) {
            Logger.error(LOG_TAG, "Context should not been null!");
        } else {
            // Logging only. The decision below reads logined() again rather than reusing this
            // value.
            Logger.debug(LOG_TAG, "Logined[%s], Navigate to [%s]!",
                    UserSession.getInstance().logined(), intentToLaunch.getComponent().getClassName());

            boolean logined = UserSession.getInstance().logined();
            if (logined) {
                // The logged-in path starts the intent immediately, with no prompt.
                context.startActivity(intentToLaunch);
            } else {
                // Uses the default hint dialog, so context must be a FragmentActivity here. The
                // anonymous listener captures context and intentToLaunch, which is why both are
                // final.
                navigateToUserLogin(context, new UserLoginActivity.LoginSucessListener() {
                    @Override
                    public void onLoginSuccess() {
                        Logger.debug(LOG_TAG, "Login success, start activity[%s]",
                                intentToLaunch.getComponent().getClassName());
                        // Runs later, after login, on the same captured context. That context must
                        // still be able to start activities at that point.
                        context.startActivity(intentToLaunch);
                    }
                });
            }
        }

    }

    /**
     * Same gate as the two-argument overload, but forwards isShowhint. With false, the login
     * screen opens directly, skipping the dialog and its FragmentActivity cast.
     */
    protected void navigateWithLogin(final Context context, final Intent intentToLaunch, final boolean isShowhint) {
        if (context == null) {
            Logger.error(LOG_TAG, "Context should not been null!");
        } else {
            // Debug log of the session state and target class. As above, the getComponent() call
            // requires an explicit intent.
            Logger.debug(LOG_TAG, "Logined[%s], Navigate to [%s]!",
                    UserSession.getInstance().logined(), intentToLaunch.getComponent().getClassName());

            boolean logined = UserSession.getInstance().logined();
            if (logined) {
                // Already logged in, so the hint flag has no effect.
                context.startActivity(intentToLaunch);
            } else {
                // The hint flag only decides whether the confirm dialog appears before the login
                // screen.
                navigateToUserLogin(context, new UserLoginActivity.LoginSucessListener() {
                    @Override
                    public void onLoginSuccess() {
                        Logger.debug(LOG_TAG, "Login success, start activity[%s]",
                                intentToLaunch.getComponent().getClassName());
                        // Deferred start, reached only through the success listener.
                        context.startActivity(intentToLaunch);
                    }
                }, isShowhint);
            }
        }

    }

    /**
     * Login gate for screens that return a result. Both the immediate path and the post-login path
     * call startActivityForResult on the same activity with the same requestCode, so
     * onActivityResult there receives it. Unlike the other overloads, it writes no debug line
     * before the check.
     */
    protected void navigateWithLogin(final Activity activity, final Intent intentToLaunch, final int requestCode) {
        if (activity == null) {
            // The message says Context although the parameter is an Activity. Nothing is launched.
            Logger.error(LOG_TAG, "Context should not been null!");
        } else {

            boolean logined = UserSession.getInstance().logined();
            if (logined) {
                // Immediate for-result launch when a session exists.
                activity.startActivityForResult(intentToLaunch, requestCode);
            } else {
                // Default hint dialog, so the activity must also be a FragmentActivity.
                navigateToUserLogin(activity, new UserLoginActivity.LoginSucessListener() {
                    @Override
                    public void onLoginSuccess() {
                        Logger.debug(LOG_TAG, "Login success, start activity[%s]",
                                intentToLaunch.getComponent().getClassName());
                        // Uses the captured calling activity, so the result goes to the screen
                        // that asked, not to the login screen.
                        activity.startActivityForResult(intentToLaunch, requestCode);
                    }
                });
            }
        }

    }

    //===========================================收益==================================================//
    public void navigateToUsersAsRecommenderActivity(Context context) {
        // Login-gated earnings screen.
        Intent intent = UsersAsRecommenderActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }

    public void navigateToCommissionActivity(Context context) {
        // Login-gated commission screen, no extras.
        Intent intent = CommissionActivity.getCallingIntent(context);
        navigateWithLogin(context, intent);
    }


}
