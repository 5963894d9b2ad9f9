/*
 * Asks the user how many points to buy and, when buy is tapped, opens the payment-method step with
 * that amount; the activity keeps no other state.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

/**
 * 积分购买
 */

public class IntegralBuyActivity extends BaseTitleActivity {

    public Button mBuy;
    private EditText mScore;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, IntegralBuyActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity_integral_buy);
        setTitleName("积分购买");
        // Views are looked up by hand with findViewById here, so both must exist in this layout
        // before the listener is attached.
        mScore = (EditText)findViewById(R.id.menu_integral_buy_integral);

        mBuy = (Button)findViewById(R.id.menu_integral_buy_buy);
        mBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Blank or whitespace-only input is ignored without any message or navigation.
                // There is no numeric check, so any other text is passed on.
                if (TextUtils.isEmpty(mScore.getText().toString().trim())){
                    return;
                }

                Navigator navigator = new Navigator();
                // The trimmed text is handed to the navigator as the score for the next screen.
                navigator.navigateToIntegralBuyMode(IntegralBuyActivity.this,mScore.getText().toString().trim());
            }
        });

    }
}
