/*
 * Shows the signed-in user's account page: a header of member data from the session, score totals,
 * and a row of charts where each chart sizes up to three bars from string amounts. The final
 * presenter is built in the constructor and receives this activity in init. It is asked for data
 * in bandData and again in onRestart, and the view callbacks it can call write the results into
 * the bound views. Every view must be bound before data is requested, because those callbacks
 * write straight into the fields. Each chart method parses its amounts, gets pixel heights from a
 * new BarChartTool, applies them as layout parameters and prints the unparsed strings as labels.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.user.entity.UserPointEntity;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.model.UserModel;
import com.syravel.welifeshop.presentation.presenter.MyAccountActivityPresenter;
import com.syravel.welifeshop.presentation.view.IMyAccountActivityView;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.activity.user.common.BarChartTool;
import com.syravel.welifeshop.util.DpAndPxConvert;
import com.syravel.welifeshop.util.ErrorHandler;

import java.util.List;

public class MyAccountActivity extends BaseActivity implements IMyAccountActivityView {
    /**
     * Built once per activity instance in the constructor, so it exists before onCreate runs and
     * is never replaced; onRestart reuses this same instance to ask for fresh data.
     */
    private final MyAccountActivityPresenter mPresenter;
    //总积分
    private TextView mTotalIntegral;
    private ImageView mBack;
    private TextView mLevel;
    private TextView mUserNumber;
    //清债券余额
    private TextView mBond;
    // Moudule bond
    private View mBondGroup;
    //提成
    private View mXiaoSaoTiCheng;
    private TextView mXiaoQianBao;
    private TextView mLCB;
    //匀宝码数量
    private TextView mYunBaoMa;

    //可用余额
    private TextView mGljKeYongTotalYuE;

    //总资产
    private TextView mGlj_ZongZiChang;
    private TextView mGlj_ZongZiChangText;
    private TextView mGlj_SiFangZiChang;
    private TextView mGlj_SiFangZiChangText;
    //可用资产
    private TextView mGlj_KeYongZiChang;
    private TextView mGlj_KeYongZiChangText;

    //易通宝A
    private TextView mYiTongBaoA;
    private TextView mYiTongBaoAText;
    //易通宝B
    private TextView mYiTongBaoB;
    private TextView mYiTongBaoBText;


    //转账
    private View mTransfer;
    //达标人数
    private TextView mFriend;

    private TextView mConsumption;
    // Moudule charts
    private TextView mReward;
    private TextView mGetScore;
    private TextView mExtension;
    private TextView mExtensionGive;

    private TextView mTotalScore;
    private TextView mConsumptionText;
    private TextView mRewardText;
    private TextView mGetScoreText;
    private TextView mExtensionText;
    // Moudule charts texts
    private TextView mExtensionGiveText;
    private TextView mTotalScoreText;

    private TextView mSharesUsableScoreText;
    private TextView mUserSharesQuotaText;
    private TextView mUserSharesScoreText;
    private TextView mSharesUsableScore;
    private TextView mUserSharesQuota;
    private TextView mUserSharesScore;

    // Debt quotient
    private TextView mDebt1;
    private TextView mDebt2;
    private TextView mDebt3;
    private TextView mDebt1Text;
    private TextView mDebt2Text;
    private TextView mDebt3Text;

    private TextView mPublicWelfareCoupons;
    private TextView mPublicWelfareQuota;
    private TextView mPublicWelfareGain;
    private TextView mShareCoupons;
    private TextView mGiveBackQuota;
    private TextView mGiveBackCoupons;
    private TextView mPublicWelfareCouponsText;
    private TextView mPublicWelfareQuotaText;
    private TextView mPublicWelfareGainText;
    private TextView mShareCouponsText;
    private TextView mGiveBackQuotaText;
    private TextView mGiveBackCouponsText;

    // 转账柱状图
    private TextView move_public_welfare_coupons;
    private TextView move_public_welfare_quota;
    private TextView move_public_welfare_gain;
    private TextView move_share_coupons;
    private TextView move_give_back_quota;
    private TextView move_give_back_coupons;
    private TextView move_public_welfare_coupons_text;
    private TextView move_public_welfare_quota_text;
    private TextView move_public_welfare_gain_text;
    private TextView move_share_coupons_text;
    private TextView move_give_back_quota_text;
    private TextView move_give_back_coupon_text;


    // 长城柱状图
    private TextView great_wall_public_welfare_coupons;
    private TextView great_wall_public_welfare_quota;
    private TextView great_wall_public_welfare_gain;
    private TextView great_wall_share_coupons;
    private TextView great_wall_give_back_quota;
    private TextView great_wall_give_back_coupons;
    private TextView great_wall_public_welfare_coupons_text;
    private TextView great_wall_public_welfare_quota_text;
    private TextView great_wall_public_welfare_gain_text;
    private TextView great_wall_share_coupons_text;
    private TextView great_wall_give_back_quota_text;
    private TextView great_wall_give_back_coupon_text;

    //捐赠
    private TextView mDonation_money_text;
    private TextView mDonation_money;
    private TextView mAll_donation_text;
    private TextView mAll_donation;
    private TextView have_donation_text;
    private TextView have_donation;

    /**
     * Prefix joined in front of getRegisterNumber() in bandData; its trailing space keeps the
     * number apart from the label.
     */
    private static final String TEXT_MEMBER_NUMBER = "账户ID： ";

    /**
     * Eight section titles. The first seven are bound in init and mTitle8 in initBarChart, and all
     * eight take t1 to t8 of the point title entity in bandUserSoreAboutSuccess.
     */
    private TextView mTitle1, mTitle2, mTitle3, mTitle4, mTitle5, mTitle6, mTitle7, mTitle8;


    /**
     * Wires the presenter to the user info logic and the user point logic from UserComponent. This
     * happens in the constructor, before any view exists; the presenter gets its view only later,
     * in init.
     */
    public MyAccountActivity() {
        mPresenter = new MyAccountActivityPresenter(
                UserComponent.getUserInfoLogic(), UserComponent.getUserPointLogic());
    }

    /**
     * Explicit intent with no extras. The page reads everything it shows from UserSession and the
     * presenter, so callers supply only a Context.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MyAccountActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ifHaveErrorCatch runs, because every findViewById in
        // init and initBarChart looks its id up in this content view and would return null without
        // it.
        setContentView(R.layout.usermanager_activity_myaccount);
        ifHaveErrorCatch();
    }

    /**
     * Runs setup in a fixed order. init binds views and registers this activity with the
     * presenter, bandData requests data and fills the session header, and setListener attaches
     * clicks. If bandData ran before init, data could be written into fields that are still null.
     */
    private void ifHaveErrorCatch() {
        init();
        bandData();
        setListener();
    }

    private void init() {
        // Registers this activity with the presenter first, passing it for both arguments, so the
        // presenter already has its view when bandData asks for data.
        mPresenter.setView(this, this);

        // mTotalIntegral receives getScore() from the user model in bandUserSoreSuccess. The bar
        // mTotalScore, bound in initBarChart, is a separate view that shows the point entity's
        // score.
        mTotalIntegral = (TextView) findViewById(R.id.usermanager_myaccount_user_total_integral);
        // Binds the chart bars and labels, the donation bars and mTitle8. It must stay inside
        // init, ahead of any data binding, because the success callbacks write into these fields.
        initBarChart();
        mFriend = (TextView) findViewById(R.id.usermanager_myaccount_user_friend);
        mTransfer = findViewById(R.id.usermanager_myaccount_user_transfer);
        mBack = (ImageView) findViewById(R.id.usermanager_myaccount_user_back);
        mLevel = (TextView) findViewById(R.id.usermanager_activity_myaccount_Level);
        mUserNumber = (TextView) findViewById(R.id.usermanager_activity_myaccount_number);
        mBond = (TextView) findViewById(R.id.usermanager_activity_myaccount_bond);
        // A plain View rather than a TextView; isShowView shows or hides it together with mBond.
        mBondGroup = findViewById(R.id.usermanager_activity_myaccount_bond_char);
        // Visibility of this view is switched by isShowXiaoSouTicheng.
        mXiaoSaoTiCheng = findViewById(R.id.usermanager_activity_myaccount_xiao_sou_ti_cheng);
        mXiaoQianBao = (TextView) findViewById(R.id.usermanager_myaccount_user_total_xiao_qian_bao);
        mLCB = (TextView) findViewById(R.id.usermanager_myaccount_user_total_lcb);

        mYunBaoMa = (TextView) findViewById(R.id.usermanager_myaccount_user_yun_bao_ma);
        // Read once from the session user model when the activity is created. onRestart does not
        // set it again, so a changed count shows only once the activity is recreated. If
        // getChain_num() is null, string concatenation prints the word null.
        mYunBaoMa.setText("匀宝码数量：" +UserSession.getInstance().getUserModel().getChain_num());

        // Filled with glj_vc from the user model in bandUserSoreSuccess.
        mGljKeYongTotalYuE = (TextView) findViewById(R.id.usermanager_myaccount_user_glj_keyongYuE);

        mGlj_ZongZiChang = (TextView) findViewById(R.id.usermanager_myaccount_user_glj_zongzichang);
        mGlj_ZongZiChangText = (TextView) findViewById(R.id.usermanager_myaccount_user_glj_zongzichang_text);

        mGlj_SiFangZiChang = (TextView) findViewById(R.id.usermanager_myaccount_user_glj_sifangzichang);
        mGlj_SiFangZiChangText = (TextView) findViewById(R.id.usermanager_myaccount_user_glj_sifangzichang_text);

        mGlj_KeYongZiChang = (TextView) findViewById(R.id.usermanager_myaccount_user_glj_keyongzichang);
        mGlj_KeYongZiChangText = (TextView) findViewById(R.id.usermanager_myaccount_user_glj_keyongzichang_text);

        mYiTongBaoA = (TextView) findViewById(R.id.usermanager_myaccount_yi_tong_bao_a);
        mYiTongBaoAText = (TextView) findViewById(R.id.usermanager_myaccount_yi_tong_bao_a_text);

        mYiTongBaoB = (TextView) findViewById(R.id.usermanager_myaccount_yi_tong_bao_b);
        mYiTongBaoBText = (TextView) findViewById(R.id.usermanager_myaccount_yi_tong_bao_b_text);

        mTitle1 = (TextView) findViewById(R.id.usermanager_activity_myaccount_title_1);
        mTitle2 = (TextView) findViewById(R.id.usermanager_activity_myaccount_title_2);
        mTitle3 = (TextView) findViewById(R.id.usermanager_activity_myaccount_title_3);
        mTitle4 = (TextView) findViewById(R.id.usermanager_activity_myaccount_title_4);
        mTitle5 = (TextView) findViewById(R.id.usermanager_activity_myaccount_title_5);
        mTitle6 = (TextView) findViewById(R.id.usermanager_activity_myaccount_title_6);
        mTitle7 = (TextView) findViewById(R.id.usermanager_activity_myaccount_title_7);


    }


    /**
     * Binds each bar view and its value label for every chart section, plus the donation bars and
     * the last title. The bars are the views whose height the chart methods replace; the matching
     * *_text views receive the raw string amounts.
     */
    private void initBarChart() {
        mTotalScore = (TextView) findViewById(R.id.usermanager_myaccount_user_total_integral2);
        mConsumption = (TextView) findViewById(R.id.usermanager_myaccount_user_consumption);
        mReward = (TextView) findViewById(R.id.usermanager_myaccount_user_reward);
        mGetScore = (TextView) findViewById(R.id.usermanager_myaccount_user_get_score);
        mExtension = (TextView) findViewById(R.id.usermanager_myaccount_user_extension);
        mExtensionGive = (TextView) findViewById(R.id.usermanager_myaccount_user_extension_give);

        mTotalScoreText = (TextView) findViewById(R.id.usermanager_myaccount_user_total_integral2_text);
        mConsumptionText = (TextView) findViewById(R.id.usermanager_myaccount_user_consumption_text);
        mRewardText = (TextView) findViewById(R.id.usermanager_myaccount_user_reward_text);
        mGetScoreText = (TextView) findViewById(R.id.usermanager_myaccount_user_get_score_text);
        mExtensionText = (TextView) findViewById(R.id.usermanager_myaccount_user_extension_text);
        mExtensionGiveText = (TextView) findViewById(R.id.usermanager_myaccount_user_extension_give_text);


        //积分持股             可持股积分
        mSharesUsableScoreText = (TextView) findViewById(R.id.usermanager_myaccount_user_shares_usable_score_text);
        // 已持股积分     持股积分限额
        mUserSharesQuotaText = (TextView) findViewById(R.id.usermanager_myaccount_user_shares_quota_text);
        //持股占比    可持股积分占比
        mUserSharesScoreText = (TextView) findViewById(R.id.usermanager_myaccount_user_shares_score_text);

        //可持股积分
        mSharesUsableScore = (TextView) findViewById(R.id.usermanager_myaccount_user_shares_usable_score);
        //持股积分限额
        mUserSharesQuota = (TextView) findViewById(R.id.usermanager_myaccount_user_shares_quota);
        //已持股积分
        mUserSharesScore = (TextView) findViewById(R.id.usermanager_myaccount_user_shares_score);

        //-------------------------公益积分--------------------------
        // 公益券名    已挂单公益券
        mPublicWelfareCouponsText = (TextView) findViewById(R.id.usermanager_myaccount_user_public_welfare_coupons_text);
        //分成限额
        mPublicWelfareQuotaText = (TextView) findViewById(R.id.usermanager_myaccount_user_public_welfare_quota_text);
        //分成利益
        mPublicWelfareGainText = (TextView) findViewById(R.id.usermanager_myaccount_user_public_welfare_gain_text);

        //-------------------------衍生积分--------------------------
        //可用公益券
        mShareCouponsText = (TextView) findViewById(R.id.usermanager_myaccount_user_share_coupons_text);
        //赠与限额
        mGiveBackQuotaText = (TextView) findViewById(R.id.usermanager_myaccount_user_give_back_quota_text);
        //还赠公益券
        mGiveBackCouponsText = (TextView) findViewById(R.id.usermanager_myaccount_user_give_back_coupons_text);

        // Bars for the first public welfare chart, in the same order as the arguments that
        // bandBarChartGongYi1 passes to getHeigthList.
        mPublicWelfareCoupons = (TextView) findViewById(R.id.usermanager_myaccount_user_public_welfare_coupons);
        mPublicWelfareQuota = (TextView) findViewById(R.id.usermanager_myaccount_user_public_welfare_quota);
        mPublicWelfareGain = (TextView) findViewById(R.id.usermanager_myaccount_user_public_welfare_gain);

        // Bars for the second public welfare chart. They are sized by bandBarChartGongYi2, which
        // also fills the numbered index labels.
        mShareCoupons = (TextView) findViewById(R.id.usermanager_myaccount_user_share_coupons);
        mGiveBackQuota = (TextView) findViewById(R.id.usermanager_myaccount_user_give_back_quota);
        mGiveBackCoupons = (TextView) findViewById(R.id.usermanager_myaccount_user_give_back_coupons);


        // Debt chart bars. bandBarChartC gives mDebt1 the debts amount, mDebt2 the coupon amount
        // and mDebt3 the done coupon amount, with the labels of the same numbers.
        mDebt1 = (TextView) findViewById(R.id.usermanager_myaccount_user_debt);
        mDebt2 = (TextView) findViewById(R.id.usermanager_myaccount_user_debt_give);
        mDebt3 = (TextView) findViewById(R.id.usermanager_myaccount_user_debt_get_score);
        mDebt1Text = (TextView) findViewById(R.id.usermanager_myaccount_user_debt_text);
        mDebt2Text = (TextView) findViewById(R.id.usermanager_myaccount_user_debt_give_text);
        mDebt3Text = (TextView) findViewById(R.id.usermanager_myaccount_user_debt_get_score_text);

        // Labels and bars of the transfer charts, filled by bandBarChartGongYi3 and
        // bandBarChartGongYi4 from the move_* amounts.
        move_public_welfare_coupons_text = (TextView) findViewById(R.id.usermanager_myaccount_move_public_welfare_coupons_text);
        move_public_welfare_quota_text = (TextView) findViewById(R.id.usermanager_myaccount_move_public_welfare_quota_text);
        move_public_welfare_gain_text = (TextView) findViewById(R.id.usermanager_myaccount_move_public_welfare_gain_text);
        move_share_coupons_text = (TextView) findViewById(R.id.usermanager_myaccount_move_share_coupons_text);
        move_give_back_quota_text = (TextView) findViewById(R.id.usermanager_myaccount_move_give_back_quota_text);
        move_give_back_coupon_text = (TextView) findViewById(R.id.usermanager_myaccount_move_give_back_coupons_text);

        move_public_welfare_coupons = (TextView) findViewById(R.id.usermanager_myaccount_move_public_welfare_coupons);
        move_public_welfare_quota = (TextView) findViewById(R.id.usermanager_myaccount_move_public_welfare_quota);
        move_public_welfare_gain = (TextView) findViewById(R.id.usermanager_myaccount_move_public_welfare_gain);
        move_share_coupons = (TextView) findViewById(R.id.usermanager_myaccount_move_share_coupons);
        move_give_back_quota = (TextView) findViewById(R.id.usermanager_myaccount_move_give_back_quota);
        move_give_back_coupons = (TextView) findViewById(R.id.usermanager_myaccount_move_give_back_coupons);


        // Labels and bars filled by bandBarChartShaMo1 and bandBarChartShaMo2 from the
        // great_wall_* amounts.
        great_wall_public_welfare_coupons_text = (TextView) findViewById(R.id.usermanager_myaccount_great_wall_public_welfare_coupons_text);
        great_wall_public_welfare_quota_text = (TextView) findViewById(R.id.usermanager_myaccount_great_wall_public_welfare_quota_text);
        great_wall_public_welfare_gain_text = (TextView) findViewById(R.id.usermanager_myaccount_great_wall_public_welfare_gain_text);
        great_wall_share_coupons_text = (TextView) findViewById(R.id.usermanager_myaccount_great_wall_share_coupons_text);
        great_wall_give_back_quota_text = (TextView) findViewById(R.id.usermanager_myaccount_great_wall_give_back_quota_text);
        great_wall_give_back_coupon_text = (TextView) findViewById(R.id.usermanager_myaccount_great_wall_give_back_coupons_text);

        great_wall_public_welfare_coupons = (TextView) findViewById(R.id.usermanager_myaccount_great_wall_public_welfare_coupons);
        great_wall_public_welfare_quota = (TextView) findViewById(R.id.usermanager_myaccount_great_wall_public_welfare_quota);
        great_wall_public_welfare_gain = (TextView) findViewById(R.id.usermanager_myaccount_great_wall_public_welfare_gain);
        great_wall_share_coupons = (TextView) findViewById(R.id.usermanager_myaccount_great_wall_share_coupons);
        great_wall_give_back_quota = (TextView) findViewById(R.id.usermanager_myaccount_great_wall_give_back_quota);
        great_wall_give_back_coupons = (TextView) findViewById(R.id.usermanager_myaccount_great_wall_give_back_coupons);

        // Bound here rather than in init with the other titles. It is still ready before any data
        // arrives, because init calls this method early.
        mTitle8 = (TextView) findViewById(R.id.usermanager_activity_myaccount_title_8);

        // Donation bars and their labels, filled by bandJuanZengTuoPing from the donation,
        // all_donation and used_donation amounts.
        mDonation_money_text = (TextView) findViewById(R.id.usermanager_myaccount_user_donation_money_text);
        mDonation_money = (TextView) findViewById(R.id.usermanager_myaccount_user_donation_money);
        mAll_donation_text = (TextView) findViewById(R.id.usermanager_myaccount_user_all_donation_text);
        mAll_donation = (TextView) findViewById(R.id.usermanager_myaccount_user_all_donation);
        have_donation_text = (TextView) findViewById(R.id.usermanager_myaccount_user_have_donation_text);
        have_donation = (TextView) findViewById(R.id.usermanager_myaccount_user_have_donation);

    }


    /**
     * Asks the presenter for data, then fills the header from the session user model: lcb, member
     * level and register number. These three are set only here. onRestart repeats just the
     * presenter call, so they keep the values they had when the activity was created.
     */
    private void bandData() {
        mPresenter.bandData();

        // mLCB shows the session model's lcb, while bandYiTongBao labels its bar with lcb from the
        // point entity. The two come from different objects.
        mLCB.setText(UserSession.getInstance().getUserModel().lcb);

        mLevel.setText(UserSession.getInstance().getUserModel().getMemberLevel());
        mUserNumber.setText(TEXT_MEMBER_NUMBER + UserSession.getInstance().getUserModel().getRegisterNumber());


    }

    /**
     * Attaches the only two click handlers on this page. Every other view is display-only.
     */
    private void setListener() {
        mTransfer.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The transfer entry only shows a toast saying the transfer feature is closed. It
                // starts no screen and calls no presenter method.
                showToastMessage("抱歉！转账功能已经关闭");
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // finish() closes this screen and returns to whatever started it.
                finish();
            }
        });
    }

    /**
     * Runs when the activity comes back after being stopped. It asks the presenter for data again
     * so that totals and charts can update, but it does not rebind views, attach listeners or
     * reread the session header fields.
     */
    @Override protected void onRestart() {
        super.onRestart();
        mPresenter.bandData();
    }

    /**
     * Fills the total score and the available balance from the user model. The balance uses a
     * glj_vc field, and bandBarchartGlj labels its third bar from a glj_vc field on the point
     * entity.
     */
    @Override public void bandUserSoreSuccess(UserModel userModel) {
        mTotalIntegral.setText(userModel.getScore());
        mGljKeYongTotalYuE.setText(userModel.glj_vc);
    }

    /**
     * Shows the error text as a short toast. The fields that hold earlier values keep them.
     */
    @Override public void bandUserScoreFailed(String error) {
        ErrorHandler.toastShort(MyAccountActivity.this, error);
    }

    /**
     * Fills every point-based section from one entity: bond visibility and text, the wallet total,
     * thirteen chart methods and eight titles. The calls run in order. If any amount fails to
     * parse, the exception stops the chart methods after it and leaves the titles at the end
     * unset.
     */
    @Override public void bandUserSoreAboutSuccess(final UserPointEntity userPointEntity) {
        // is_debtor decides whether the bond text and its group are shown. The bond text below is
        // set either way, so hidden views still hold the current amount.
        isShowView(userPointEntity.getIs_debtor());
        mBond.setText("清债券余额：" + userPointEntity.getDebts());
        // money_total is shown exactly as received, with no parsing.
        mXiaoQianBao.setText(userPointEntity.money_total);
        bandBarChartA(userPointEntity);
        bandBarChartB(userPointEntity);
        bandBarChartC(userPointEntity);
        bangdBarChartD(userPointEntity);
        bandBarchartGlj(userPointEntity);
        bandYiTongBao(userPointEntity);
        bandBarChartGongYi1(userPointEntity);
        bandBarChartGongYi2(userPointEntity);
        bandBarChartGongYi3(userPointEntity);
        bandBarChartGongYi4(userPointEntity);
        bandBarChartShaMo1(userPointEntity);
        bandBarChartShaMo2(userPointEntity);
        bandJuanZengTuoPing(userPointEntity);

        // Titles come from the entity's nested title object. t1 to t8 go to mTitle1 to mTitle8 in
        // order.
        mTitle1.setText(userPointEntity.mPointTitleEntity.t1);
        mTitle2.setText(userPointEntity.mPointTitleEntity.t2);
        mTitle3.setText(userPointEntity.mPointTitleEntity.t3);
        mTitle4.setText(userPointEntity.mPointTitleEntity.t4);
        mTitle5.setText(userPointEntity.mPointTitleEntity.t5);
        mTitle6.setText(userPointEntity.mPointTitleEntity.t6);
        mTitle7.setText(userPointEntity.mPointTitleEntity.t7);
        mTitle8.setText(userPointEntity.mPointTitleEntity.t8);

    }

    //易通宝 柱子
    private void bandYiTongBao(UserPointEntity userPointEntity) {
        // lcb and ytb may carry decimals. Each is parsed as a double and cast to int, which
        // truncates toward zero: "12.9" gives 12 and "-3.7" gives -3. The third amount is a fixed
        // 0, and only heights 0 and 1 are applied.
        List<Integer> integerList = getHeigthList((int) Double.valueOf(userPointEntity.lcb).doubleValue(), (int) Double.valueOf(userPointEntity.ytb).doubleValue(), Integer.valueOf("0"));
        mYiTongBaoA.setLayoutParams(initLayoutParams(integerList.get(0)));
        mYiTongBaoB.setLayoutParams(initLayoutParams(integerList.get(1)));
        // Labels show the unparsed strings, so a bar sized from 12 can carry the label 12.9.
        mYiTongBaoAText.setText(userPointEntity.lcb);
        mYiTongBaoBText.setText(userPointEntity.ytb);
    }


    //是否显示提成
    private void isShowXiaoSouTicheng(String socre) {
        // TextUtils.isEmpty returns true for null, so null and empty values fall to the hidden
        // branch. Only the exact string "1" shows the commission view. GONE also frees the space
        // the view took in the layout.
        if ((!TextUtils.isEmpty(socre) && socre.equals("1"))) {
            mXiaoSaoTiCheng.setVisibility(View.VISIBLE);
        } else {
            mXiaoSaoTiCheng.setVisibility(View.GONE);
        }
    }


    //捐赠
    private void bandJuanZengTuoPing(UserPointEntity userPointEntity) {
        // Donation amounts go through Integer.valueOf, so each must be a whole-number string;
        // "10.5" would throw NumberFormatException. Heights 0, 1 and 2 size the donation,
        // all-donation and used-donation bars.
        List<Integer> integerList = getHeigthList(Integer.valueOf(userPointEntity.donation), Integer.valueOf(userPointEntity.all_donation), Integer.valueOf(userPointEntity.used_donation));
        mDonation_money.setLayoutParams(initLayoutParams(integerList.get(0)));
        mAll_donation.setLayoutParams(initLayoutParams(integerList.get(1)));
        have_donation.setLayoutParams(initLayoutParams(integerList.get(2)));
        mDonation_money_text.setText(userPointEntity.donation);
        mAll_donation_text.setText(userPointEntity.all_donation);
        have_donation_text.setText(userPointEntity.used_donation);
    }


    private void isShowView(String isShow) {
        // equals is called on the value itself, so it must be non-null here. Only "1" shows the
        // bond text and group; any other value, such as "0" or "true", hides both with GONE.
        if (isShow.equals("1")) {
            mBond.setVisibility(View.VISIBLE);
            mBondGroup.setVisibility(View.VISIBLE);
        } else {
            mBond.setVisibility(View.GONE);
            mBondGroup.setVisibility(View.GONE);
        }
    }

    private void bandBarChartA(UserPointEntity userPointEntity) {
        // Height i sizes the bar for argument i: natural consume goes to mConsumption, gold basin
        // to mReward and score to mTotalScore. All three must be whole-number strings for
        // Integer.valueOf.
        List<Integer> integerList = getHeigthList(Integer.valueOf(userPointEntity.getNaturalConsume()), Integer.valueOf(userPointEntity.getGoldBasin()), Integer.valueOf(userPointEntity.getScore()));
        mConsumption.setLayoutParams(initLayoutParams(integerList.get(0)));
        mReward.setLayoutParams(initLayoutParams(integerList.get(1)));
        mTotalScore.setLayoutParams(initLayoutParams(integerList.get(2)));
        mConsumptionText.setText(userPointEntity.getNaturalConsume());
        mRewardText.setText(userPointEntity.getGoldBasin());
        mTotalScoreText.setText(userPointEntity.getScore());
    }

    private void bandBarChartB(UserPointEntity userPointEntity) {
        // Same three-bar pattern. mFriend is also filled here with the standard follows count and
        // a person suffix, so 5 is shown as "5 人".
        List<Integer> integerList = getHeigthList(Integer.valueOf(userPointEntity.getSilverBasin()), Integer.valueOf(userPointEntity.getReward()), Integer.valueOf(userPointEntity.getSuprisedScore()));
        mExtension.setLayoutParams(initLayoutParams(integerList.get(0)));
        mExtensionGive.setLayoutParams(initLayoutParams(integerList.get(1)));
        mGetScore.setLayoutParams(initLayoutParams(integerList.get(2)));
        mFriend.setText(userPointEntity.getStandardFollows() + " 人");
        mExtensionText.setText(userPointEntity.getSilverBasin());
        mExtensionGiveText.setText(userPointEntity.getReward());
        mGetScoreText.setText(userPointEntity.getSuprisedScore());
    }

    private void bandBarChartC(UserPointEntity userPointEntity) {
        // The debts amount drawn here is the same getDebts() value that the caller prints in
        // mBond. Its bar is shown even when isShowView has hidden the bond views.
        List<Integer> integerList = getHeigthList(Integer.valueOf(userPointEntity.getDebts()), Integer.valueOf(userPointEntity.getCoupon()), Integer.valueOf(userPointEntity.getDone_coupon()));
        mDebt1.setLayoutParams(initLayoutParams(integerList.get(0)));
        mDebt2.setLayoutParams(initLayoutParams(integerList.get(1)));
        mDebt3.setLayoutParams(initLayoutParams(integerList.get(2)));
        mDebt1Text.setText(userPointEntity.getDebts());
        mDebt2Text.setText(userPointEntity.getCoupon());
        mDebt3Text.setText(userPointEntity.getDone_coupon());
    }


    private void bandBarchartGlj(UserPointEntity userPointEntity) {
        // All three amounts take the double-then-int path, so decimals are cut for the heights
        // while the labels keep the full strings. For example, "99.99" is drawn as 99 but labelled
        // 99.99.
        List<Integer> integerList = getHeigthList((int) Double.valueOf(userPointEntity.glj_pn).doubleValue(), (int) Double.valueOf(userPointEntity.glj_free_total).doubleValue(), (int) Double.valueOf(userPointEntity.glj_vc).doubleValue());
        mGlj_ZongZiChang.setLayoutParams(initLayoutParams(integerList.get(0)));
        mGlj_SiFangZiChang.setLayoutParams(initLayoutParams(integerList.get(1)));
        mGlj_KeYongZiChang.setLayoutParams(initLayoutParams(integerList.get(2)));
        mGlj_ZongZiChangText.setText(userPointEntity.glj_pn);
        mGlj_SiFangZiChangText.setText(userPointEntity.glj_free_total);
        mGlj_KeYongZiChangText.setText(userPointEntity.glj_vc);
    }


    private void bangdBarChartD(UserPointEntity userPointEntity) {
        // getShareholding_prop() is parsed with Integer.valueOf like the other two amounts, so it
        // must be a plain integer string with no decimal point or percent sign.
        List<Integer> integerList = getHeigthList(Integer.valueOf(userPointEntity.getShareholding_score()), Integer.valueOf(userPointEntity.getShareholding_limit_score()), Integer.valueOf(userPointEntity.getShareholding_prop()));
        mSharesUsableScore.setLayoutParams(initLayoutParams(integerList.get(0)));
        mUserSharesQuota.setLayoutParams(initLayoutParams(integerList.get(1)));
        mUserSharesScore.setLayoutParams(initLayoutParams(integerList.get(2)));
        mSharesUsableScoreText.setText(userPointEntity.getShareholding_score());
        mUserSharesQuotaText.setText(userPointEntity.getShareholding_limit_score());
        mUserSharesScoreText.setText(userPointEntity.getShareholding_prop());
    }


    /**
     * Bar order follows the argument order: coupons, quota, gain. Labels receive the same three
     * strings unparsed.
     */
    private void bandBarChartGongYi1(UserPointEntity userPointEntity) {
        List<Integer> integerList = getHeigthList(Integer.valueOf(userPointEntity.public_welfare_coupons), Integer.valueOf(userPointEntity.public_welfare_quota), Integer.valueOf(userPointEntity.public_welfare_gain));
        mPublicWelfareCoupons.setLayoutParams(initLayoutParams(integerList.get(0)));
        mPublicWelfareQuota.setLayoutParams(initLayoutParams(integerList.get(1)));
        mPublicWelfareGain.setLayoutParams(initLayoutParams(integerList.get(2)));
        mPublicWelfareCouponsText.setText(userPointEntity.public_welfare_coupons);
        mPublicWelfareQuotaText.setText(userPointEntity.public_welfare_quota);
        mPublicWelfareGainText.setText(userPointEntity.public_welfare_gain);
    }

    private void bandBarChartGongYi2(UserPointEntity userPointEntity) {
        // Share coupons, give-back quota and give-back coupons size the three bars, which must be
        // whole-number strings.
        List<Integer> integerList = getHeigthList(Integer.valueOf(userPointEntity.share_coupons), Integer.valueOf(userPointEntity.give_back_quota), Integer.valueOf(userPointEntity.give_back_coupons));
        mShareCoupons.setLayoutParams(initLayoutParams(integerList.get(0)));
        mGiveBackQuota.setLayoutParams(initLayoutParams(integerList.get(1)));
        mGiveBackCoupons.setLayoutParams(initLayoutParams(integerList.get(2)));
        mShareCouponsText.setText(userPointEntity.share_coupons);
        mGiveBackQuotaText.setText(userPointEntity.give_back_quota);
        mGiveBackCouponsText.setText(userPointEntity.give_back_coupons);
        // A new holder is made on every call and finds its 33 labels again. mIndex needs at least
        // 33 entries: the first missing index throws, which stops the chart calls that follow in
        // bandUserSoreAboutSuccess.
        new CZhuZiText().bandData(userPointEntity.mIndex);
    }


    // 转账柱状图
    private void bandBarChartGongYi3(UserPointEntity userPointEntity) {
        // Transfer chart for the move_* public welfare amounts, in the same coupons, quota, gain
        // order as bandBarChartGongYi1.
        List<Integer> integerList = getHeigthList(Integer.valueOf(userPointEntity.move_public_welfare_coupons), Integer.valueOf(userPointEntity.move_public_welfare_quota), Integer.valueOf(userPointEntity.move_public_welfare_gain));
        move_public_welfare_coupons.setLayoutParams(initLayoutParams(integerList.get(0)));
        move_public_welfare_quota.setLayoutParams(initLayoutParams(integerList.get(1)));
        move_public_welfare_gain.setLayoutParams(initLayoutParams(integerList.get(2)));
        move_public_welfare_coupons_text.setText(userPointEntity.move_public_welfare_coupons);
        move_public_welfare_quota_text.setText(userPointEntity.move_public_welfare_quota);
        move_public_welfare_gain_text.setText(userPointEntity.move_public_welfare_gain);
    }

    private void bandBarChartGongYi4(UserPointEntity userPointEntity) {
        // Second transfer chart. Its last label field is named move_give_back_coupon_text,
        // singular, while the bar field is move_give_back_coupons.
        List<Integer> integerList = getHeigthList(Integer.valueOf(userPointEntity.move_share_coupons), Integer.valueOf(userPointEntity.move_give_back_quota), Integer.valueOf(userPointEntity.move_give_back_coupons));
        move_share_coupons.setLayoutParams(initLayoutParams(integerList.get(0)));
        move_give_back_quota.setLayoutParams(initLayoutParams(integerList.get(1)));
        move_give_back_coupons.setLayoutParams(initLayoutParams(integerList.get(2)));
        move_share_coupons_text.setText(userPointEntity.move_share_coupons);
        move_give_back_quota_text.setText(userPointEntity.move_give_back_quota);
        move_give_back_coupon_text.setText(userPointEntity.move_give_back_coupons);
    }


    // 沙漠柱子
    private void bandBarChartShaMo1(UserPointEntity userPointEntity) {
        // Sizes the great_wall_* public welfare bars from three whole-number strings, in coupons,
        // quota, gain order.
        List<Integer> integerList = getHeigthList(Integer.valueOf(userPointEntity.great_wall_public_welfare_coupons), Integer.valueOf(userPointEntity.great_wall_public_welfare_quota), Integer.valueOf(userPointEntity.great_wall_public_welfare_gain));
        great_wall_public_welfare_coupons.setLayoutParams(initLayoutParams(integerList.get(0)));
        great_wall_public_welfare_quota.setLayoutParams(initLayoutParams(integerList.get(1)));
        great_wall_public_welfare_gain.setLayoutParams(initLayoutParams(integerList.get(2)));
        great_wall_public_welfare_coupons_text.setText(userPointEntity.great_wall_public_welfare_coupons);
        great_wall_public_welfare_quota_text.setText(userPointEntity.great_wall_public_welfare_quota);
        great_wall_public_welfare_gain_text.setText(userPointEntity.great_wall_public_welfare_gain);
    }


    private void bandBarChartShaMo2(UserPointEntity userPointEntity) {
        // Second great_wall chart, in share coupons, give-back quota, give-back coupons order,
        // with labels from the same strings.
        List<Integer> integerList = getHeigthList(Integer.valueOf(userPointEntity.great_wall_share_coupons), Integer.valueOf(userPointEntity.great_wall_give_back_quota), Integer.valueOf(userPointEntity.great_wall_give_back_coupons));
        great_wall_share_coupons.setLayoutParams(initLayoutParams(integerList.get(0)));
        great_wall_give_back_quota.setLayoutParams(initLayoutParams(integerList.get(1)));
        great_wall_give_back_coupons.setLayoutParams(initLayoutParams(integerList.get(2)));
        great_wall_share_coupons_text.setText(userPointEntity.great_wall_share_coupons);
        great_wall_give_back_quota_text.setText(userPointEntity.great_wall_give_back_quota);
        great_wall_give_back_coupon_text.setText(userPointEntity.great_wall_give_back_coupons);
    }

    /**
     * Each chart gets a new BarChartTool that is fed the three amounts through
     * initAndcalueMaxScore and then asked for heights with this activity as Context, so no tool
     * instance is shared between charts. Callers read heights 0 to 2 in argument order, and
     * bandYiTongBao ignores height 2.
     */
    private List<Integer> getHeigthList(int alll, int b, int c) {

        BarChartTool mBarChartTool = new BarChartTool();
        mBarChartTool.initAndcalueMaxScore(alll, b, c);
        return mBarChartTool.getHeigthList(this);
    }

    /**
     * Same handling as bandUserScoreFailed: a short toast of the error text, with the charts left
     * as they were.
     */
    @Override public void bandUserSoreAboutFailed(String error) {
        ErrorHandler.toastShort(MyAccountActivity.this, error);
    }


    /**
     * Every bar gets the width from R.dimen.common_zhu_zi_width, which getDimensionPixelSize
     * converts to whole pixels, and the height from BarChartTool unchanged. Because new params
     * replace the old ones, any margins or weight set on the bar in the layout are dropped.
     */
    private LinearLayout.LayoutParams initLayoutParams(int height) {
        return new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.common_zhu_zi_width), height);
    }

    /**
     * An inner, non-static class, so its findViewById calls resolve against the enclosing
     * activity's layout. It holds the 33 numbered index labels.
     */
    public class CZhuZiText {

        /**
         * Public, but assigned and read only in bandData. Each new instance starts with all 33
         * fields null until bandData runs.
         */
        public TextView ZhuZiText1;
        public TextView ZhuZiText2;
        public TextView ZhuZiText3;
        public TextView ZhuZiText4;
        public TextView ZhuZiText5;
        public TextView ZhuZiText6;
        public TextView ZhuZiText7;
        public TextView ZhuZiText8;
        public TextView ZhuZiText9;
        public TextView ZhuZiText10;

        public TextView ZhuZiText11;
        public TextView ZhuZiText12;
        public TextView ZhuZiText13;
        public TextView ZhuZiText14;
        public TextView ZhuZiText15;
        public TextView ZhuZiText16;
        public TextView ZhuZiText17;
        public TextView ZhuZiText18;
        public TextView ZhuZiText19;
        public TextView ZhuZiText20;

        public TextView ZhuZiText21;
        public TextView ZhuZiText22;
        public TextView ZhuZiText23;
        public TextView ZhuZiText24;
        public TextView ZhuZiText25;
        public TextView ZhuZiText26;
        public TextView ZhuZiText27;
        public TextView ZhuZiText28;
        public TextView ZhuZiText29;
        public TextView ZhuZiText30;


        public TextView ZhuZiText31;
        public TextView ZhuZiText32;
        public TextView ZhuZiText33;

        /**
         * Finds all 33 labels by their numbered ids, then sets label n from mIndex.get(n - 1), so
         * ZhuZiText1 shows entry 0 and ZhuZiText33 shows entry 32. Every lookup runs before any
         * setText, so a short list leaves the labels before the first missing index set and the
         * rest unchanged.
         */
        public void bandData(List<String> mIndex) {

            ZhuZiText1 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text1);
            ZhuZiText2 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text2);
            ZhuZiText3 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text3);
            ZhuZiText4 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text4);
            ZhuZiText5 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text5);
            ZhuZiText6 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text6);
            ZhuZiText7 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text7);
            ZhuZiText8 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text8);
            ZhuZiText9 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text9);
            ZhuZiText10 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text10);

            ZhuZiText11 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text11);
            ZhuZiText12 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text12);
            ZhuZiText13 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text13);
            ZhuZiText14 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text14);
            ZhuZiText15 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text15);
            ZhuZiText16 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text16);
            ZhuZiText17 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text17);
            ZhuZiText18 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text18);
            ZhuZiText19 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text19);
            ZhuZiText20 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text20);

            ZhuZiText21 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text21);
            ZhuZiText22 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text22);
            ZhuZiText23 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text23);
            ZhuZiText24 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text24);
            ZhuZiText25 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text25);
            ZhuZiText26 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text26);
            ZhuZiText27 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text27);
            ZhuZiText28 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text28);
            ZhuZiText29 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text29);
            ZhuZiText30 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text30);

            ZhuZiText31 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text31);
            ZhuZiText32 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text32);
            ZhuZiText33 = (TextView) findViewById(R.id.usermanager_myaccount_user_zhu_zi_text33);

            // List positions start at zero while the label names start at 1, which explains the
            // offset of one throughout.
            ZhuZiText1.setText(mIndex.get(0));
            ZhuZiText2.setText(mIndex.get(1));
            ZhuZiText3.setText(mIndex.get(2));
            ZhuZiText4.setText(mIndex.get(3));
            ZhuZiText5.setText(mIndex.get(4));
            ZhuZiText6.setText(mIndex.get(5));
            ZhuZiText7.setText(mIndex.get(6));
            ZhuZiText8.setText(mIndex.get(7));
            ZhuZiText9.setText(mIndex.get(8));
            ZhuZiText10.setText(mIndex.get(9));

            ZhuZiText11.setText(mIndex.get(10));
            ZhuZiText12.setText(mIndex.get(11));
            ZhuZiText13.setText(mIndex.get(12));
            ZhuZiText14.setText(mIndex.get(13));
            ZhuZiText15.setText(mIndex.get(14));
            ZhuZiText16.setText(mIndex.get(15));
            ZhuZiText17.setText(mIndex.get(16));
            ZhuZiText18.setText(mIndex.get(17));
            ZhuZiText19.setText(mIndex.get(18));
            ZhuZiText20.setText(mIndex.get(19));

            ZhuZiText21.setText(mIndex.get(20));
            ZhuZiText22.setText(mIndex.get(21));
            ZhuZiText23.setText(mIndex.get(22));
            ZhuZiText24.setText(mIndex.get(23));
            ZhuZiText25.setText(mIndex.get(24));
            ZhuZiText26.setText(mIndex.get(25));
            ZhuZiText27.setText(mIndex.get(26));
            ZhuZiText28.setText(mIndex.get(27));
            ZhuZiText29.setText(mIndex.get(28));
            ZhuZiText30.setText(mIndex.get(29));

            // get(32) is the highest position read, so the list needs at least 33 entries; any
            // entries beyond that are ignored.
            ZhuZiText31.setText(mIndex.get(30));
            ZhuZiText32.setText(mIndex.get(31));
            ZhuZiText33.setText(mIndex.get(32));

        }

    }

}
