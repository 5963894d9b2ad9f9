/*
 * Hosts TestNewProductFragment in a titled activity; getCallingIntent builds the Intent that opens
 * it.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

public class TestNewProductActivity extends BaseTitleActivity {

	public static Intent getCallingIntent(Context context) {
		return new Intent(context, TestNewProductActivity.class);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_new_product);
		setTitleName("配股专区");
		// The fragment is added only on a fresh start, because on recreation the fragment manager
		// restores the one already there.
		if (savedInstanceState == null) {
			addFragment(R.id.test_new_product_context, new TestNewProductFragment());
		}
	}
	
}
