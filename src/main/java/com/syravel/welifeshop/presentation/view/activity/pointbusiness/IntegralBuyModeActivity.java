/*
 * Payment-method screen for buying points: it shows the score passed in the intent, offers three
 * check boxes for the method and submits the purchase through a presenter. Clicks on a check box
 * only pass a status code to UserIntegralBuyPresenter, which is given this activity as its view
 * and can set and read the boxes and the bank section through the view methods below. A second
 * presenter decides whether the ZhiFuBao group is shown. Results come back as BuyFailed, which
 * shows the error, or BankBuySuccess, which shows a message and a dialog that returns to the main
 * page.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.PointbusinessComponent;
import com.syravel.welifeshop.component.ServiceComponent;
import com.syravel.welifeshop.external.tool.DialogTool;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.UserIntegralBuyPresenter;
import com.syravel.welifeshop.presentation.presenter.ZhiFuIsShowBaoPresenter;
import com.syravel.welifeshop.presentation.view.IIntegralBuyView;
import com.syravel.welifeshop.presentation.view.IZhiFuIsShowBaoView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

/**
 * 选择购买方式
 */

public class IntegralBuyModeActivity extends BaseTitleActivity implements IIntegralBuyView,View.OnClickListener ,IZhiFuIsShowBaoView{

    public Button mBuy;

    private TextView mScore;

    private CheckBox mWeixin;
    private CheckBox mZhiFuBao;
    private CheckBox mBank;

    private EditText mPeopleName;
    private EditText mPeoplBank;
    private EditText mPeoplBankNumber;
    private EditText mPeopleMoney;

    /**
     * Both presenters are built in field initializers, so their logic objects are fetched when the
     * activity instance is constructed, before onCreate runs.
     */
    private UserIntegralBuyPresenter mPresenter = new UserIntegralBuyPresenter(PointbusinessComponent.buyPointLogic());
    private ZhiFuIsShowBaoPresenter mZhiFuIsShowBaoPresenter  = new ZhiFuIsShowBaoPresenter(ServiceComponent.needShowAlipayLogic());

    private View mBankMoudle;

    private View mZhiFuBaoGroup;


    /**
     * The key "mScore" must match the reads in bandDate and buy; this string is the only link
     * between them.
     */
    public static Intent getCallingIntent(Context context, String score) {
        Intent intent = new Intent(context, IntegralBuyModeActivity.class);
        intent.putExtra("mScore",score);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_integral_buy_integral_buy_mode);
        setTitleName("积分购买");

        init();

        // init has to run before the presenters are attached, because their callbacks write to the
        // views it finds.
        mPresenter.setView(this,this);
        // Status 2 is the same code the first check box sends, so the screen opens as if that box
        // had been chosen.
        mPresenter.checkStatus(2);
        mZhiFuIsShowBaoPresenter.setView(this,this);
        mZhiFuIsShowBaoPresenter.isShowZhiFuBao();
        // The score is shown only after init has found mScore.
        bandDate();


        setListener();

    }

    private void init(){
        mScore = (TextView) findViewById(R.id.menu_integral_buy_integral_buy_mode_score);
        mWeixin = (CheckBox)findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_group1);
        mZhiFuBao = (CheckBox)findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_group2);
        mBank = (CheckBox)findViewById(R.id.menu_integral_buy_integral_buy_mode_radio_group3);
        mPeopleName = (EditText)findViewById(R.id.menu_integral_buy_integral_buy_mode_people_name);
        mPeoplBank = (EditText)findViewById(R.id.menu_integral_buy_integral_buy_mode_people_bank);
        mPeoplBankNumber = (EditText)findViewById(R.id.menu_integral_buy_integral_buy_mode_people_bank_number);
        mPeopleMoney = (EditText)findViewById(R.id.menu_integral_buy_integral_buy_mode_people_bank_money);
        mBuy = (Button)findViewById(R.id.menu_integral_buy_integral_buy_mode_buy);
        mBankMoudle = (View)findViewById(R.id.menu_integral_buy_integral_buy_mode_bank_moudle);
        mZhiFuBaoGroup = (View)findViewById(R.id.menu_integral_buy_integral_buy_mode_moudle_zhifubao);
    }

    /**
     * 绑定初始数据
     */
    private void bandDate(){
        mScore.setText(getIntent().getStringExtra("mScore"));
    }

    /**
     * 设置监听
     */
    private void setListener(){
        mBuy.setOnClickListener(this);
        mWeixin.setOnClickListener(this);
        mZhiFuBao.setOnClickListener(this);
        mBank.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view are ignored. The codes do not follow box order: the first box
        // sends 2, the second 3 and the third 1.
        switch (view.getId()){
            case R.id.menu_integral_buy_integral_buy_mode_buy:
                buy();
                break;
            case R.id.menu_integral_buy_integral_buy_mode_radio_group1:
                // A CheckBox has already toggled itself when onClick runs; the presenter receives
                // only the code, not the new checked state.
                mPresenter.checkStatus(2);
                break;
            case R.id.menu_integral_buy_integral_buy_mode_radio_group2:
                mPresenter.checkStatus(3);
                break;
            case R.id.menu_integral_buy_integral_buy_mode_radio_group3:
                mPresenter.checkStatus(1);
                break;
        }
    }

    private void buy(){

        // The score is read again from the intent, not from the on-screen text, so the shown and
        // submitted values come from the same extra.
        String score = getIntent().getStringExtra("mScore");
        String name = mPeopleName.getText().toString().trim();
        String bank = mPeoplBank.getText().toString().trim();
        String bankNumber = mPeoplBankNumber.getText().toString().trim();
        String money = mPeopleMoney.getText().toString().trim();

        // All four bank fields are sent whatever method is checked, even when the bank section is
        // hidden; each is trimmed and may be empty.
        mPresenter.buy(score,name,bank,bankNumber,money);

    }

    @Override
    public void setWeninCheck(boolean isCheck) {
        mWeixin.setChecked(isCheck);
    }

    @Override
    public void setZhiFuBaoCheck(boolean isCheck) {
        mZhiFuBao.setChecked(isCheck);
    }

    @Override
    public void setBankCheck(boolean isCheck) {
        mBank.setChecked(isCheck);
    }

    /**
     * GONE also removes the section's space from the layout, unlike INVISIBLE.
     */
    @Override
    public void setBankMoudleIsShow(boolean isShow) {
        if (isShow){
            mBankMoudle.setVisibility(View.VISIBLE);
        }else {
            mBankMoudle.setVisibility(View.GONE);
        }
    }

    /**
     * These getters let the presenter read which boxes are checked at the moment it asks.
     */
    @Override
    public boolean getWeixinCheck() {
        return mWeixin.isChecked();
    }

    @Override
    public boolean getZhiFuBaoCheck() {
        return mZhiFuBao.isChecked();
    }

    @Override
    public boolean getBankCheck() {
        return mBank.isChecked();
    }

    @Override
    public void isShowZhiFuBao(boolean isShow) {
        if (isShow){
            mZhiFuBaoGroup.setVisibility(View.VISIBLE);
        }else {
            mZhiFuBaoGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void BuyFailed(String error) {
        showToastMessage(error);
    }

    @Override
    public void BankBuySuccess() {
        // The same message is used for the toast and for the dialog body.
        String message = "银行卡购买积分信息已提交，我们会尽快核实并处理";
        showToastMessage(message);

        // Navigation happens only in the dialog's click handler; until the user responds, the
        // activity stays on this screen.
        DialogTool.getHintDialog(IntegralBuyModeActivity.this, "提示", message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Navigator navigator = new Navigator();
                navigator.navigateToMainPage(IntegralBuyModeActivity.this);
            }
        });

    }
}
