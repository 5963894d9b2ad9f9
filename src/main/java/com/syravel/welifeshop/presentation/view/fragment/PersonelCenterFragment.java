/*
 * Shows the personal center screen: a header area whose child fragment depends on login state, a
 * list of menu entries that each open another screen, and footer text with the app version and the
 * bound company. In onCreateView, views are bound through ButterKnife, then the presenter is
 * started, the version text is filled, one click handler is attached and the fragment registers
 * for token-expiry events. Each onStart refreshes the company text. Only when a user session is
 * logged in does it also run the unpaid bike order, password-setup and complaint-count checks, and
 * after that it asks the presenter for the login state. The presenter answers through the
 * IUserManagerActivityView callbacks, which swap the header fragment, show or hide the quit entry,
 * and route to the password or member screens.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.moor.imkf.eventbus.EventBus;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.my_common.entity.BikeHasOrderWithoutPayEntity;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.DefaultSubscriber;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.user.UserManagerActivityPesenter;
import com.syravel.welifeshop.presentation.view.IUserManagerActivityView;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.update.AppInfoTool;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.IsShowSetPasswordMgr;

import moon.android.util.logging.Logger;

/**
 * 个人中心主界面
 * 统一管理个人中心相关的模块，采用嵌套Fragment实现
 */

public class PersonelCenterFragment extends BaseFragment implements IUserManagerActivityView, View.OnClickListener {

    /**
     * Bound fields are package-private and non-final so the generated ViewBinder can assign and
     * clear them; they are null until onCreateView binds them.
     */
    @Bind(R.id.person_center_mainactivity_setting)
    ImageView mSetting;
    /**
     * Its id is also the container id that isLogin and the token handler use to host LoginFragment
     * or NoLoginFragment.
     */
    @Bind(R.id.person_center_mainactivity_part1)
    View mLoginMoudle;
    @Bind(R.id.person_center_mainactivity_menu1)
    View menu1;
    @Bind(R.id.person_center_mainactivity_menu2)
    View menu2;
    @Bind(R.id.person_center_mainactivity_menu3)
    View menu3;
    @Bind(R.id.person_center_mainactivity_menu4)
    View menu4;
    @Bind(R.id.person_center_mainactivity_menu6)
    View menu6;
    @Bind(R.id.person_center_mainactivity_menu9)
    View menu9;
    @Bind(R.id.person_center_mainactivity_menu10)
    View menu10;
    @Bind(R.id.person_center_mainactivity_menu11)
    View menu11;
    @Bind(R.id.person_center_mainactivity_menu12)
    View menu12;
    @Bind(R.id.person_center_mainactivity_menu13)
    View menu13;
    @Bind(R.id.person_center_mainactivity_menu14)
    View menu14;
    /**
     * Badge text for menu14; it is hidden when the complaint count is "0" or the request fails,
     * and otherwise filled from Hint_ComplaintCount.
     */
    @Bind(R.id.person_center_mainactivity_menu14_count)
    TextView mBeComplaintCount;
    @Bind(R.id.person_center_mainactivity_menu15)
    View menu15;
    @Bind(R.id.person_center_mainactivity_menu16)
    View menu16;
    @Bind(R.id.person_center_mainactivity_menu17)
    View menu17;
    //债券模块的分隔线
    @Bind(R.id.person_center_mainactivity_menu15_bommot_line)
    View mBondLine;

    @Bind(R.id.person_center_mainactivity_menu20)
    View menu20;

    @Bind(R.id.person_center_mainactivity_menu18)
    View menu18;

    //现金券
    @Bind(R.id.person_center_mainactivity_menu21)
    View menu21;

    //零钱明细
    @Bind(R.id.person_center_mainactivity_menu22)
    View menu22;

    //解绑推荐人
    @Bind(R.id.person_center_mainactivity_menu25)
    View menu25;

    //我推荐的人
    @Bind(R.id.person_center_mainactivity_menu26)
    View menu26;

    //佣金记录
    @Bind(R.id.person_center_mainactivity_menu27)
    View menu27;

    @Bind(R.id.person_center_mainactivity_quit)
    View mQuit;
    @Bind(R.id.person_center_mainactivity_version_code)
    TextView mVersionCode;
    @Bind(R.id.person_center_mainactivity_company_number)
    TextView mCompanyNumber;
    @Bind(R.id.person_center_mainactivity_company_name)
    TextView mCompanyName;

    /**
     * Tag under which the quit dialog is shown in the activity's support FragmentManager.
     */
    private static final String Fragmnet_Tag_QuitLoginDialog = "Fragmnet_Tag_QuitLoginDialog";

    private static final String HINT_TITLE = "提示";
    private static final String HINT_MESSAGE = "是否退出登陆?";
    /**
     * Holds the most recently created quit dialog; it is null until the quit entry is first
     * clicked, which is why dismissQuitLoginDialog checks it.
     */
    private SureOrQuitDialogFragment mDialogFragment;
    // fragment
    private LoginFragment mLoginFragment;
    /**
     * Created when the field is initialized, not only in isLogin, so the token-expiry handler has
     * a fragment to show even before isLogin has run; isLogin replaces it with a fresh instance.
     */
    private NoLoginFragment mNoLoginFragment = new NoLoginFragment();
    /**
     * Built once per fragment instance with the password-verification logic from UserComponent;
     * setView must be called before its callbacks can reach this fragment.
     */
    private UserManagerActivityPesenter mPesenter = new UserManagerActivityPesenter(UserComponent.verifyPasswordLogic());
    /**
     * Recreated on every isShowSetPassword call, so only the manager from the latest check is
     * kept.
     */
    private IsShowSetPasswordMgr mShowSetPasswordMgr;

    /**
     * Format string for the complaint badge; %s receives the count string exactly as returned,
     * e.g. "3" is inserted as 3.
     */
    private static final String Hint_ComplaintCount = "您有未处理投诉%s条";
    private static final String TAG_LOG = "PersonelCenterFragment";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot set to false because the fragment framework adds the returned
        // view to container itself.
        View view = inflater.inflate(R.layout.fragment_personel_center,
                container, false);
        // Binding must happen before initData and setListener, since both use the bound fields;
        // the event bus registration that follows is paired with the unregister in onDestroyView.
        ButterKnife.bind(this, view);
        initData();
        setListener();
        //注册事件，接收token过期
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Undoes the registration made in onCreateView, so each created view is registered once and no
     * token events arrive while the views are gone; the next onCreateView registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event bus finds this method by its name and parameter type, so renaming it or changing
     * the event class stops delivery. It switches the header to the not-logged-in fragment and
     * hides the quit entry without going through the presenter.
     */
    public void onEventMainThread(BaseActivity.TokenOverdueEvent event) {
        // token过期事件 刷新界面
        replaceFragment(R.id.person_center_mainactivity_part1, mNoLoginFragment);
        mQuit.setVisibility(View.GONE);
    }

    private void initData() {
        initUserManagerActivityPesenter();
        initVersionCodeData();

    }

    /**
     * 初始化个人中心Fragment的presenter
     * 检测密码和弹出通知
     */
    private void initUserManagerActivityPesenter() {
        // The view is set first so the callbacks triggered by the calls below arrive at this
        // fragment.
        mPesenter.setView(this);
        // The password check runs only for a logged-in session, while the notice dialog request
        // below runs either way.
        if (UserSession.getInstance().logined())
            mPesenter.CheckPasswordMoudle();

        mPesenter.popNoticeDialog();
    }

    /**
     * 初始化版本号
     */
    private void initVersionCodeData() {
        // Runs once per created view, so the version text is set at creation and is not refreshed
        // in onStart.
        mVersionCode.setText("版本号：" + AppInfoTool.getVersion(getActivity()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start whether or not a user is logged in, so the company lines are hidden
        // again once the session is gone.
        bandUserCompanyInfo();
        if (UserSession.getInstance().logined()) {
            isShowBickOrder();
            isShowSetPassword();
            bandBeComplaintCount();
        }
        // Asked last, whatever the session state; the presenter answers through isLogin, which
        // rebuilds the header fragment on each start.
        mPesenter.checkIsLogin();
    }

    private void isShowBickOrder() {
        // The order check is not run directly but handed to the session's BikeloginSuccessExeOne
        // as a listener; when exe runs, the request shows a loading indicator tied to the current
        // activity.
        UserSession.getInstance().BikeloginSuccessExeOne(new UserSession.LoginSuccessExeOneListener() {
            @Override
            public void exe() {
                CommonComponent.BikeHasOrderWithoutPayLogic().execute(new ShowLoadingSubscriber<BikeHasOrderWithoutPayEntity>(getActivity()) {

                    @Override
                    public void onError1(Throwable e) {
                        showToastMessage(e.getMessage());
                    }

                    @Override
                    public void onNext1(BikeHasOrderWithoutPayEntity bikeHasOrderWithout) {
                        // Only the exact string "1" shows the server's message in a dialog; any
                        // other value does nothing, and errors only show their message as a toast.
                        if (bikeHasOrderWithout.without_pay.equals("1")) {
                            showDialogMessage(bikeHasOrderWithout.message, null);
                        }
                    }
                });
            }
        });


    }

    private void isShowBondModule() {
        if (UserSession.getInstance().getUserModel().getIs_debtor().equals("1")) {

            menu15.setVisibility(View.VISIBLE);
            mBondLine.setVisibility(View.VISIBLE);
        } else {
            menu15.setVisibility(View.GONE);
            mBondLine.setVisibility(View.GONE);
        }
    }

    private void bandBeComplaintCount() {

        // Only starts the request; the count arrives later in IsComplaintedListener, which sets
        // the badge.
        UserComponent.getisComplaintedLogic().execute(new IsComplaintedListener());
    }

    /**
     * 显示个人中心绑定的企业信息
     */
    private void bandUserCompanyInfo() {
        // Both lines are hidden when no user is logged in, so after a logout they stay hidden on
        // the next start.
        if (!UserSession.getInstance().logined()) {
            mCompanyName.setVisibility(View.GONE);
            mCompanyNumber.setVisibility(View.GONE);
        } else {
            String companyNo = UserSession.getInstance().getUserModel().getCompany_no();
            String companyName = UserSession.getInstance().getUserModel().getCompany_name();
            boolean companyNoIsNull = TextUtils.isEmpty(companyNo);
            boolean companyNameIsNull = TextUtils.isEmpty(companyName);

            // Both values must be non-empty for either line to show; e.g. a company number with an
            // empty name hides both lines.
            if (companyNoIsNull || companyNameIsNull) {

                mCompanyName.setVisibility(View.GONE);
                mCompanyNumber.setVisibility(View.GONE);
                Logger.debug(TAG_LOG, "companyNoIsNull and companyNameIsNull");
            } else {
                Logger.debug(TAG_LOG, "companyNo have value and companyName have value");
                mCompanyNumber.setText("绑定企业编号：" + companyNo);
                mCompanyName.setText("绑定企业名称：" + companyName);
                mCompanyName.setVisibility(View.VISIBLE);
                mCompanyNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each menu entry, the setting icon and the quit entry share this fragment as their listener,
     * and onClick tells them apart by view id; the header container, the bond separator and the
     * text fields get no listener.
     */
    private void setListener() {
        mSetting.setOnClickListener(this);
        menu1.setOnClickListener(this);
        menu2.setOnClickListener(this);
        menu3.setOnClickListener(this);
        menu4.setOnClickListener(this);
        menu6.setOnClickListener(this);
        menu9.setOnClickListener(this);
        menu10.setOnClickListener(this);
        menu11.setOnClickListener(this);
        menu12.setOnClickListener(this);
        menu13.setOnClickListener(this);
        menu14.setOnClickListener(this);
        menu15.setOnClickListener(this);
        menu16.setOnClickListener(this);
        menu17.setOnClickListener(this);
        menu18.setOnClickListener(this);
        menu20.setOnClickListener(this);
        menu21.setOnClickListener(this);
        menu22.setOnClickListener(this);
        menu25.setOnClickListener(this);
        mQuit.setOnClickListener(this);
        menu26.setOnClickListener(this);
        menu27.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Two ids lead to setting(), menu9 and menu18 both open the collection screen, and menu16
        // and menu17 both open the not-available screen; menu21 only shows a dialog. Any id not
        // listed falls to default and does nothing.
        switch (view.getId()) {
            case R.id.person_center_mainactivity_menu1:
                //我的账户
                goMyAccount();
                break;
            case R.id.person_center_mainactivity_menu2:
                //我的订单
                goOrder();
                break;
            case R.id.person_center_mainactivity_menu3:
                //操作记录
                goOperationRecord();
                break;
            case R.id.person_center_mainactivity_menu4:
                //统计图表
                goTrade();
                break;
            case R.id.person_center_mainactivity_menu6:
                //通知
                goNotice();
                break;
            case R.id.person_center_mainactivity_menu9:
                //我的收藏
                new Navigator().navgateToCollection(getActivity());

                break;
            case R.id.person_center_mainactivity_menu10:
                //福利转赠
                new Navigator().navigateToMyAccountTransferScore(getActivity());
                break;
            case R.id.person_center_mainactivity_menu11:
                //设置
                setting();
                break;
            case R.id.person_center_mainactivity_menu12:
                //注册须知
                register();
                break;
            case R.id.person_center_mainactivity_menu13:
                //我的二维码
                myQR();
                break;
            case R.id.person_center_mainactivity_menu14:
                //投诉信息
                complaintInfo();
                break;
            case R.id.person_center_mainactivity_menu15:
                //债券交易
                goBondTradeActivity();
                break;
            case R.id.person_center_mainactivity_menu16:
                //暂不可用
                new Navigator().navigateToNoCanUseActivity(getActivity());
                break;
            case R.id.person_center_mainactivity_menu17:
                //暂不可用
                new Navigator().navigateToNoCanUseActivity(getActivity());
                break;
            case R.id.person_center_mainactivity_menu18:
                //我的收藏
                new Navigator().navgateToCollection(getActivity());
                break;
            case R.id.person_center_mainactivity_menu20:
                //易物溜
                goBarterMgr();
                break;
            case R.id.person_center_mainactivity_quit:
                //退出登陆
                crateQuitLoginDialog();
                break;
            case R.id.person_center_mainactivity_setting:
                //设置
                setting();
                break;
            case R.id.person_center_mainactivity_menu21:
                //现金券
                showDialogMessage("新功能即将开放，敬请期待", null);
                break;
            case R.id.person_center_mainactivity_menu22:
                //零钱明细
                new Navigator().navigateToSmallChangeInfoActivity(getActivity());

                break;
            case R.id.person_center_mainactivity_menu25:
                //解绑推荐人
                new Navigator().navigateToNoLoginUnbindActivity(getActivity());
                break;
            case R.id.person_center_mainactivity_menu26:
                //我推荐的人
                new Navigator().navigateToUsersAsRecommenderActivity(getActivity());
                break;
            case R.id.person_center_mainactivity_menu27:
                //佣金记录
                new Navigator().navigateToCommissionActivity(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * 创建退出登陆的Dialog
     */
    private void crateQuitLoginDialog() {
        // A new dialog is built on every click and replaces the stored reference; its OK listener
        // runs the logout request and its cancel listener dismisses it.
        mDialogFragment = new SureOrQuitDialogFragment();

        mDialogFragment.setTitle(HINT_TITLE);
        mDialogFragment.setMessage(HINT_MESSAGE);
        mDialogFragment.setOkListener(new clickExitLoginListener());
        mDialogFragment.setQuitListener(new clickDismissDialogListener());

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Shown through the activity's FragmentManager, not this fragment's child manager, under a
        // fixed tag.
        mDialogFragment.show(fragmentManager, Fragmnet_Tag_QuitLoginDialog);
    }

    private void dismissQuitLoginDialog() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
    }

    public void isShowSetPassword() {
        // A fresh manager is created on each call, and both listeners are attached before execute
        // is called.
        mShowSetPasswordMgr = new IsShowSetPasswordMgr(UserComponent.getNeedSetPasswordLogic());

        // A true result shows a long toast and opens the member info screen; false does nothing.
        mShowSetPasswordMgr.setPhoneIsMustSetListener(new IsShowSetPasswordMgr.PhoneIsMustSetListener() {
            @Override
            public void phoneIsMustSet(boolean isMust) {
                if (isMust) {
                    ErrorHandler.toastLong(getActivity(), "请先完善会员资料 ");
                    new Navigator().navigateToMemberInfo(getActivity());
                }
            }
        });
        // A true result shows a long toast and opens the screen for setting the pay password from
        // the login password.
        mShowSetPasswordMgr.setPayPasswordListener(new IsShowSetPasswordMgr.SetPayPasswordListener() {
            @Override
            public void isFirstSetPayPassword(boolean isFirst) {
                if (isFirst) {
                    ErrorHandler.toastLong(getActivity(), "必须先设置支付密码");
                    new Navigator().navigateToSetPayPassWordByLoginPassword(getActivity());
                }
            }
        });
        mShowSetPasswordMgr.execute();
    }

    //跳转到设置界面
    public void setting() {
        new Navigator().navigateToSetting(getActivity());
    }

    //跳转到我的账户
    public void goMyAccount() {
        new Navigator().navigateToMyAccount(getActivity());
    }

    //跳转到我的订单
    public void goOrder() {
        new Navigator().navigateToOrderSelect(getActivity());
    }

    //跳转到操作记录
    public void goOperationRecord() {
        new Navigator().navigateToOperation(getActivity());
    }

    //跳转到统计图表
    public void goTrade() {
        new Navigator().navigateToTrade(getActivity());
    }

    //跳转到通知
    public void goNotice() {
        new Navigator().navigateToNotice(getActivity());
    }

    /**
     * 注册须知
     */
    private void register() {
        new Navigator().navigateToUserRegisterHelp(getActivity());

    }

    /**
     * 我的二维码
     */
    private void myQR() {
        new Navigator().navigateToMyQr(getActivity());
    }

    /**
     * 投诉信息
     */
    private void complaintInfo() {
        new Navigator().navigateToComplaintInfo(getActivity());
    }

    /**
     * 进入债券交易
     */
    private void goBondTradeActivity() {

        new Navigator().navigateToBondTradeActivity(getActivity());
    }

    /**
     * 进入我的红包
     */
    private void goRedPackage() {
        new Navigator().navigateToRedPackageMainActivity(getActivity());
    }

    /**
     * 进入我的易物溜
     */
    private void goBarterMgr() {
        new Navigator().navigateToBarterMgrMainActivity(getActivity());
    }

    /**
     * 进入我的赢宝贝
     */
    private void MywinsBaby() {
        new Navigator().navigateToWinsBabyMainActivity(getActivity());
    }

    @Override
    public void isLogin(boolean isLgoin) {
        // A new LoginFragment or NoLoginFragment is created for each answer and replaces whatever
        // the header container held, so each onStart rebuilds the header.
        if (isLgoin) {
            mLoginFragment = new LoginFragment();
            replaceFragment(R.id.person_center_mainactivity_part1, mLoginFragment);
        } else {
            mNoLoginFragment = new NoLoginFragment();
            replaceFragment(R.id.person_center_mainactivity_part1, mNoLoginFragment);
        }
    }

    @Override
    public void refreshFinish(Boolean isLoginSuccessful, String errorMessage) {
        // On success the login state is asked for again, which leads back to isLogin; on failure
        // only the message is shown as a toast and the header stays as it is.
        if (isLoginSuccessful) {
            mPesenter.checkIsLogin();
        } else {
            showToastMessage(errorMessage);
        }

    }

    @Override
    public void isShowQuit(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden quit entry takes up no space.
        if (isShow) {
            mQuit.setVisibility(View.VISIBLE);
        } else {
            mQuit.setVisibility(View.GONE);
        }
    }

    @Override
    public void CheckPassWordIsOk(boolean isOk) {
        // Only a false result acts, with a long toast and a jump to the member info screen; true
        // does nothing.
        if (!isOk) {
            ErrorHandler.toastLong(getActivity(), "密码过于简单，建议修改！");
            new Navigator().navigateToMemberInfo(getActivity());
        }
    }

    /**
     * 点击退出登陆的确定按钮
     */
    private class clickExitLoginListener implements SureOrQuitDialogFragment.ClickSureListener {
        @Override
        public void clickSure() {

            // Logout runs as a request with a loading indicator. The presenter's quit call and
            // hiding the company lines happen only after the request emits a value, while an error
            // only shows its message.
            CommonComponent.UserLoginoutLogic().execute(new ShowLoadingSubscriber<Boolean>(getActivity()) {

                @Override
                public void onError1(Throwable e) {
                    showToastMessage(e.getMessage());
                }

                @Override
                public void onNext1(Boolean map) {
                    // The emitted Boolean is not inspected, so any value emitted goes down this
                    // path.
                    mPesenter.quit();

                    mCompanyName.setVisibility(View.GONE);
                    mCompanyNumber.setVisibility(View.GONE);

                }
            });
        }
    }

    /**
     * 点击退出登陆的取消按钮
     */
    private class clickDismissDialogListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Goes through dismissQuitLoginDialog, so the dialog closed is whichever one
            // mDialogFragment last stored.
            dismissQuitLoginDialog();
        }
    }

    /**
     * Receives the complaint count as a string from the request started in bandBeComplaintCount;
     * completion needs no action because onNext and onError already set the badge.
     */
    private class IsComplaintedListener extends DefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // On failure the badge is hidden so it does not keep showing an earlier count.
            mBeComplaintCount.setVisibility(View.GONE);
        }

        @Override
        public void onNext(String count) {

            // Compared as text: exactly "0" hides the badge, and any other string is shown as it
            // is, e.g. "12" puts 12 into the format.
            if (count.equals("0")) {
                mBeComplaintCount.setVisibility(View.GONE);
            } else {
                mBeComplaintCount.setVisibility(View.VISIBLE);
                mBeComplaintCount.setText(String.format(Hint_ComplaintCount,count));
            }
        }
    }


}
