/*
 * Base order-complaint screen that binds the form and reads order, company and product IDs from
 * the launching intent. It shows the company name and the session user's phone, then wires the
 * submit button. onCreate keeps this order because bandData reads fields that getIntentData sets.
 * Submit is left to subclasses and runs only when the order, company and product IDs are all
 * non-empty.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

public abstract class BaseComplaintAddActivity extends BaseTitleActivity {

	protected TextView mProductName;
	protected EditText mPhone;
	protected EditText mNote;
	protected Button mSure;
	protected String orderID;
	protected String companyID;
	protected String companyName;
	protected String productID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usermanager_complaint_shop_add);

		setTitleName("订单投诉");

		bindViews();

		getIntentData();

		bandData();

		complaint();

	}

	private void bindViews(){
		mProductName = (TextView) findViewById(R.id.usermanager_complaint_shop_add_product_name);
		mPhone = (EditText) findViewById(R.id.usermanager_complaint_shop_add_phone);
		mNote = (EditText) findViewById(R.id.usermanager_complaint_shop_add_note);
		mSure = (Button) findViewById(R.id.usermanager_complaint_shop_add_sure);
	}
	protected String companyPhone;
	private void getIntentData() {
		orderID = getIntent().getStringExtra("orderID");
		companyID = getIntent().getStringExtra("companyID");
		companyName = getIntent().getStringExtra("companyName");
		productID = getIntent().getStringExtra("productID");
		// The phone comes from the session's user model, not from the intent.
		companyPhone = UserSession.getInstance().getUserModel().getPhone();
	}

	private void bandData(){
		// The product-name view is filled with companyName.
		mProductName.setText(companyName);
		mPhone.setText(companyPhone);
	}

	private void complaint() {
		mSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// companyName is not checked here. A missing ID only shows a toast and skips
				// Submit.
				if(TextUtils.isEmpty(orderID) || TextUtils.isEmpty(companyID) || TextUtils.isEmpty(productID)){
					showToastMessage("信息获取失败，请检查网络");
					return;
				}

				Submit();
			}
		});
	}

	protected abstract void Submit();

}
