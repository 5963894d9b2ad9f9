/*
 * Final step of an allotment purchase. It shows which asset voucher pays and the amount, asks for
 * the pay password, and submits the order. getCallingIntent stores the order fields under extra
 * keys that differ from the parameter names, and buy reads a subset back by those keys. The
 * payType extra "16" selects type 5, and any other value selects 4. The same payType also chooses
 * which order list opens after the result dialog. Both success and network-failure dialogs clear
 * the shopping cart.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.domain.common.logic.AllotmentMgrLogic;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;

public class AllotmentProductBuyModeActivity extends BaseTitleActivity {
    private TextView mPayCheckText, mScore;
    private Button mBuy;
    private PayPassWordDialog mPassWordDialog;
    /**
     * Defaults to 4. onCreate always overwrites it before the buy button can be pressed.
     */
    int type = 4;

    public static Intent getCallingIntent(Context context,
                                          String id,
                                          String num,
                                          String payment,
                                          String action,
                                          String bond,
                                          String name,
                                          String realName,
                                          String address,
                                          String startTime,
                                          String endTime,
                                          String addrType,
                                          String deviceID,
                                          String accessToken,
                                          String productAllPriceToShowUI,
                                          String payType,
                                          String pushOrderID) {
        Intent intent = new Intent(context, AllotmentProductBuyModeActivity.class);
        // Keys don't follow the argument names. For example, startTime is stored as "num", endTime
        // as "note", deviceID as "tag", accessToken as "version" and pushOrderID as "quota". buy
        // must read with these keys.
        intent.putExtra("goodIds", id);
        intent.putExtra("goodsListQty", num);
        intent.putExtra("cartInfo", payment);
        intent.putExtra("action", action);
        intent.putExtra("goodListPay", bond);
        intent.putExtra("receiver", name);
        intent.putExtra("receiverPhone", realName);
        intent.putExtra("receiverAddress", address);
        intent.putExtra("num", startTime);
        intent.putExtra("note", endTime);
        intent.putExtra("goodsIDList", addrType);
        intent.putExtra("tag", deviceID);
        intent.putExtra("version", accessToken);
        intent.putExtra("productAllPriceToShowUI", productAllPriceToShowUI);
        intent.putExtra("payType", payType);
        intent.putExtra("quota", pushOrderID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_product_buy_mode_by_allotment);

        setTitleName("选择支付方式");

        mPayCheckText = (TextView) findViewById(R.id.menu_product_buy_mode_by_allotment_text);

        // Throws NullPointerException if the payType extra is missing. "16" gives type 5 and any
        // other value gives type 4.
        if(getIntent().getStringExtra("payType").equals("16")) {
            type = 5;
            mPayCheckText.setText("链仓宝资产券");
        } else {
            type = 4;
            mPayCheckText.setText("广隆金资产券");
        }

        mScore = (TextView) findViewById(R.id.menu_product_buy_mode_by_allotment_score);
        mScore.setText(getIntent().getStringExtra("productAllPriceToShowUI"));

        mBuy = (Button) findViewById(R.id.menu_product_buy_mode_by_allotment_buy);
        mBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on every click. The field holds the latest one, so buy
                // reads the password from the dialog that was confirmed.
                mPassWordDialog = new PayPassWordDialog(AllotmentProductBuyModeActivity.this);
                mPassWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {
                    @Override
                    public void onClick() {
                        buy();
                    }
                });
            }
        });
    }

    private void buy() {
        String id = getIntent().getStringExtra("goodIds");
        // The "goodsListQty" extra holds the num argument, which goes to the logic as payment.
        String payment = getIntent().getStringExtra("goodsListQty");
        String stype = getIntent().getStringExtra("version");
        String sdmd = getIntent().getStringExtra("payType");
        String stag = getIntent().getStringExtra("tag");
        // A missing or empty tag becomes "" before it is sent.
        if(TextUtils.isEmpty(stag))
            stag = "";
        String pwd = mPassWordDialog.getPassword();
        String receiver = getIntent().getStringExtra("receiver");
        String phone = getIntent().getStringExtra("receiverPhone");
        String addr = getIntent().getStringExtra("receiverAddress");
        String note = getIntent().getStringExtra("note");

        AllotmentMgrLogic.CreateAllotmentOrderLogic logic = CommonComponent.CreateAllotmentOrderLogic();
        // Order matters: the user id comes from the session, sdmd is the raw payType string, and
        // type is the number derived from it.
        logic.setParams(id, payment, stype, stag, pwd, receiver, phone, addr, note, UserSession.getInstance().getUserModel().getId(), sdmd, type);
        logic.execute(new AllotmentProductBuyModeResult(this));
    }

    private class AllotmentProductBuyModeResult extends ShowLoadingSubscriber<Boolean> {
        public AllotmentProductBuyModeResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            // On network failures the payment result is unknown, so send the user to the order list
            if ("网络连接不可用,请检查您的网络设置".equals(throwable.getMessage())
                    || "无法连接服务".equals(throwable.getMessage())
                    || "服务无响应".equals(throwable.getMessage())) {
                // Passing true clears the cart and makes OK open the order list, where the user
                // can check the outcome.
                showDialog("提示", throwable.getMessage() + "，由于网络原因，获取支付结果失败，请点击确定，进入订单列表，确认支付是否成功", true);
            } else {
                showToastMessage(throwable.getMessage());
            }
        }

        @Override
        public void onNext1(Boolean result) {
            // Unboxing result throws if the logic emits null.
            if (result) {
                showDialog("提示", "支付成功!", true);
            } else {
                // A plain failure only shows a toast. The cart is kept and the user can press buy
                // again.
                showToastMessage("支付失败！");
            }
        }

    }

    public void showDialog(String title, String message, boolean IsGotoMain) {
        SureOrQuitDialogFragment dialogFragment = new SureOrQuitDialogFragment();
        dialogFragment.setTitle(title);
        dialogFragment.setMessage(message);
        // The dialog cannot be dismissed with back or an outside tap, so with IsGotoMain true the
        // user must press OK.
        dialogFragment.setCancelable(false);
        dialogFragment.setMode(2);
        isGotoMain(dialogFragment, IsGotoMain);
        dialogFragment.show(getSupportFragmentManager(), ProductBuyModeActivity.class.getName());
    }


    private void isGotoMain(SureOrQuitDialogFragment dialogFragment, boolean IsGotoMain) {
        if (IsGotoMain) {
            // The cart is cleared as soon as the dialog is built, before the user presses OK.
            UserSession.getInstance().getShoppingCart().clear();
            UserSession.getInstance().getShoppingCart().setUpdateFlag(true);
            dialogFragment.setOkListener(new SureOrQuitDialogFragment.ClickSureListener() {
                @Override
                public void clickSure() {
                    // "16" opens the order list with false and "5", and any other value opens it
                    // with true and "4". These match the type chosen in onCreate.
                    if(getIntent().getStringExtra("payType").equals("16")) {
                        Navigator navigator = new Navigator();
                        navigator.navigateToOrderAllotmentActivity(AllotmentProductBuyModeActivity.this, false, "5");
                    } else {
                        Navigator navigator = new Navigator();
                        navigator.navigateToOrderAllotmentActivity(AllotmentProductBuyModeActivity.this, true, "4");
                    }

                }
            });
        }
    }

}
