/*
 * Shows bond products by embedding a ClassificationFragment in the bond product layout. The
 * fragment is switched to its setModeByZaiWuProduct mode before addFragment, so it has that mode
 * before it is attached.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.fragment.ClassificationFragment;

public class BondProductActivity_old extends BaseActivity {
		public BondProductActivity_old() {
	}

	public static Intent getCallingIntent(Context context) {
		return new Intent(context, BondProductActivity_old.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_activity_bond_product);

		ClassificationFragment fragment = new ClassificationFragment();
		fragment.setModeByZaiWuProduct();
		addFragment(R.id.product_activity_bond_product_context, fragment);
	}


}
