/*
 * Second step of the direct transfer. It shows the amount carried over from TransferActivity, lets
 * the user choose a consumption mode with two check boxes, and shows or hides the delivery-address
 * block. The intent extras carry the recipient phone, name, amount and SMS code, and the presenter
 * reads them back through the getters, along with the address and message text from the views.
 * Address data is loaded from the network at creation and again on each restart, so changes made
 * in the address manager appear on return. After a successful transfer, the dialog's sure button
 * sets TransferActivity's static close flag and finishes this screen, so TransferActivity also
 * finishes when it restarts.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.PointbusinessComponent;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.TransferAddressPresenter;
import com.syravel.welifeshop.presentation.view.ITransferAddressView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.ErrorHandler;

public class TransferAddressActivity extends BaseTitleActivity implements
        ITransferAddressView {

    /**
     * Holds the address-list logic used to fill the address fields and the transfer logic used to
     * submit the transfer.
     */
    private TransferAddressPresenter mPresenter = new TransferAddressPresenter(
            UserComponent.getUserAddressListLogic(),
            PointbusinessComponent.transferLogic());

    private TextView mScore;
    private TextView mAddressName;
    private TextView mPhone;
    private TextView mAddressContext;
    private TextView mMessage;
    private Button mBuy;
    private View mAddressMoudle;
    private View mGoAddressMgr;

    private CheckBox mCheck1;
    private CheckBox mCheck2;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the address after coming back, for example from the address manager opened by
        // mGoAddressMgr.
        mPresenter.bandAddressInfoByNet();
    }

    /**
     * The extra keys must match the ones the getters below read.
     */
    public static Intent getCallingIntent(Context context, String transferPhone,
                                          String transferName, String transferScore,String sms) {
        Intent intent = new Intent(context, TransferAddressActivity.class);
        intent.putExtra("TransferPhone", transferPhone);
        intent.putExtra("TransferName", transferName);
        intent.putExtra("TransferScore", transferScore);
        intent.putExtra("sms", sms);
        return intent;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity_transfer_address_mode);
        setTitleName("选择消费方式");
        // The view is bound before the presenter calls back into it, and init runs before
        // isShowTransferAddressInfo, so setTransferAddressIsShow finds mAddressMoudle already set.
        mPresenter.setView(this);
        init();
        mPresenter.isShowTransferAddressInfo();
        bandData();
        setListener();
    }

    private void init() {
        mScore = (TextView) findViewById(R.id.menu_activity_settlement_address_mode_score);
        mAddressName = (TextView) findViewById(R.id.menu_activity_settlement_address_mode_addresss_name);
        mPhone = (TextView) findViewById(R.id.menu_activity_settlement_address_mode_address_phone);
        mAddressContext = (TextView) findViewById(R.id.menu_activity_settlement_address_mode_address_context);
        mMessage = (TextView) findViewById(R.id.menu_activity_settlement_address_mode_message);
        mBuy = (Button) findViewById(R.id.menu_activity_settlement_address_mode_transfer);
        mAddressMoudle = findViewById(R.id.menu_activity_settlement_address_mode_moudle_address);
        mCheck1 = (CheckBox) findViewById(R.id.menu_activity_settlement_address_mode_radio_group1);
        mCheck2 = (CheckBox) findViewById(R.id.menu_activity_settlement_address_mode_radio_group2);
        mGoAddressMgr = findViewById(R.id.menu_activity_settlement_address_mode_go_address_mgr);
    }

    private void bandData() {
        mPresenter.bandAddressInfoByNet();
        // Shows the amount string exactly as TransferActivity passed it.
        mScore.setText(getIntent().getStringExtra("TransferScore"));
    }

    private void setListener() {
        mBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks the presenter to open the password dialog; the transfer is not
                // submitted directly here.
                mPresenter.showPayPassswordDialog();
            }
        });
        mCheck1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first box reports true and the second reports false; the presenter holds the
                // choice and can update both boxes through setCheck1 and setCheck2.
                mPresenter.setCheckStatus(true);
            }
        });
        mCheck2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setCheckStatus(false);
            }
        });
        mGoAddressMgr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the address manager closes, onRestart reloads the address shown here.
                new Navigator().navigateToAddreess(TransferAddressActivity.this);
            }
        });
    }

    @Override
    public String getTransferName() {
        return getIntent().getStringExtra("TransferName");
    }

    @Override
    public String getTransferPhone() {
        return getIntent().getStringExtra("TransferPhone");
    }

    @Override
    public String getTransferScore() {
        return getIntent().getStringExtra("TransferScore");
    }

    @Override
    public void setTransferAddressIsShow(boolean isShow) {
        // GONE removes the address block from the layout rather than just hiding it.
        if (isShow) {
            mAddressMoudle.setVisibility(View.VISIBLE);
        } else {
            mAddressMoudle.setVisibility(View.GONE);
        }
    }

    @Override
    public void failedTransfer(String message) {
        ErrorHandler.toastShort(this, message);
    }

    @Override
    public String getTransferAddressName() {
        // The name and the message are trimmed; the phone and the address text are returned as
        // displayed.
        return mAddressName.getText().toString().trim();
    }

    @Override
    public String getTransferAddressPhone() {
        return mPhone.getText().toString();
    }

    @Override
    public String getTransferAddressText() {
        return mAddressContext.getText().toString();
    }

    @Override
    public String getTransferAddressMessage() {
        return mMessage.getText().toString().trim();
    }

    @Override
    public void setTransferAddressName(String address) {
        mAddressName.setText(address);
    }

    @Override
    public void setTransferAddressPhone(String phone) {
        mPhone.setText(phone);
    }

    @Override
    public void setTransferAddress(String address) {
        mAddressContext.setText(address);
    }

    @Override
    public boolean getCheck1() {
        return mCheck1.isChecked();
    }

    @Override
    public void setCheck1(boolean check1) {
        mCheck1.setChecked(check1);
    }

    @Override
    public boolean getCheck2() {
        return mCheck2.isChecked();
    }

    @Override
    public void setCheck2(boolean check2) {
        mCheck2.setChecked(check2);
    }

    @Override
    public void SuccessTransfer() {
        // The dialog uses VipSettlementCompleteActivity's class name as its tag and passes false
        // as the last argument.
        showDialogMessage("转账成功", VipSettlementCompleteActivity.class.getName(), new SureOrQuitDialogFragment.ClickSureListener() {
            @Override
            public void clickSure() {
                // The flag is set before finish, so TransferActivity sees it in onRestart when it
                // comes back into view.
                TransferActivity.IsCloseThisActivityWhileOnReStart = true;
                finish();
            }
        }, false);
    }

    @Override
    public String getSms() {
        // The SMS code TransferActivity collected; it is often empty when the SMS group was
        // hidden.
        return getIntent().getStringExtra("sms");
    }

}
