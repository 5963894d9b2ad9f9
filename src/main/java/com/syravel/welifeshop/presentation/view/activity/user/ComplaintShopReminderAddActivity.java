/*
 * Reminder form for an order, built on BaseComplaintAddActivity. It is opened with the same four
 * string extras as the order-complaint screen. Submit sends the order id, company id, note and
 * product id through the order-reminder logic. Unlike the complaint form, no phone number is sent.
 * Success shows a dialog whose OK button closes the screen. A false result or an error shows a
 * toast and leaves the form open.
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
 * Description: ComplaintShopReminderAddActivity
 */
public class ComplaintShopReminderAddActivity extends BaseComplaintAddActivity {
    /**
     * Uses the same extra keys as the order-complaint screen, so both forms are opened with the
     * same four values.
     */
    public static Intent getCallingIntent(Context context,String orderId,String companyId,String companyName,String productId){
        Intent intent = new Intent(context,ComplaintShopReminderAddActivity.class);
        intent.putExtra("orderID",orderId);
        intent.putExtra("companyID",companyId);
        intent.putExtra("companyName",companyName);
        intent.putExtra("productID",productId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("催单投诉");
    }

    @Override
    protected void Submit() {
        OrderComplaintManager.OrderReminderLogic logic = CommonComponent.OrderReminderLogic();
        // The note is sent untrimmed; the reminder logic takes no phone argument.
        logic.setParams(orderID,companyID,mNote.getText().toString(),productID);
        logic.execute(new OrderReminderResult(this));

    }
    private class OrderReminderResult extends ShowLoadingSubscriber<Boolean>{

        public OrderReminderResult(Context context) {
            super(context);
        }

        @Override
        public void onNext1(Boolean aBoolean) {

            // Only a true result shows the dialog; its OK button closes the screen.
            if(aBoolean){
                showDialogMessage("催单成功", "ComplaintShopAddActivity", new SureOrQuitDialogFragment.ClickSureListener() {
                    @Override
                    public void clickSure() {
                        finish();
                    }
                });
            } else {
                showToastMessage("催单失败!");
            }
        }

        @Override
        public void onError1(Throwable e) {
            // Only the exception message is shown, and the form stays open.
            showToastMessage(e.getMessage());
        }

    }


}
