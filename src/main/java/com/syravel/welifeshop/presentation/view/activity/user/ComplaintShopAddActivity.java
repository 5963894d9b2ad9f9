/*
 * Order-complaint form built on BaseComplaintAddActivity. The calling intent packs the order id,
 * company id, company name and product id as string extras. This subclass sets the title and
 * implements Submit, which sends the order id, company id, note, trimmed phone and product id
 * through the add-order-complaint logic. Success shows a dialog whose OK button closes the screen;
 * a false result or an error only shows a toast.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.domain.common.logic.OrderComplaintManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;

/**
 * Description: ComplaintShopAddActivity
 */
public class ComplaintShopAddActivity extends BaseComplaintAddActivity {
    /**
     * Each value is stored under a fixed key, such as "orderID" and "companyID", and the receiving
     * side must read those same keys.
     */
    public static Intent getCallingIntent(Context context,String orderId,String companyId,String companyName,String productId){
        Intent intent = new Intent(context,ComplaintShopAddActivity.class);
        intent.putExtra("orderID",orderId);
        intent.putExtra("companyID",companyId);
        intent.putExtra("companyName",companyName);
        intent.putExtra("productID",productId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("订单投诉");
    }

    private OrderComplaintManager.AddOrderComplaintLogic mAddOrderComplaintLogic;
    @Override
    protected void Submit() {
        // A new logic instance is taken on every submit and replaces the one kept in the field.
        mAddOrderComplaintLogic = CommonComponent.AddOrderComplaintLogic();
        // Arguments go in this order: order id, company id, untrimmed note, trimmed phone, product
        // id.
        mAddOrderComplaintLogic.setParams(orderID,companyID, mNote.getText().toString(),mPhone.getText().toString().trim(),productID);
        mAddOrderComplaintLogic.execute(new AddOrderComplaintResult(this));
    }

    private class AddOrderComplaintResult extends ShowLoadingSubscriber<Boolean>{

        public AddOrderComplaintResult(Context context) {
            super(context);
        }

        @Override
        public void onNext1(Boolean aBoolean) {

            // A false result keeps the form open with a toast; only true shows the dialog whose OK
            // button closes the screen.
            if(aBoolean){
                showDialogMessage("投诉成功", "ComplaintShopAddActivity", new SureOrQuitDialogFragment.ClickSureListener() {
                    @Override
                    public void clickSure() {
                        finish();
                    }
                });
            } else {
                showToastMessage("投诉失败！");
            }
        }

        @Override
        public void onError1(Throwable e) {
            // Only the exception message is shown, and the form stays open.
            showToastMessage(e.getMessage());
        }

    }

}
