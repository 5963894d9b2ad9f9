/*
 * Screen that only inflates its order layout inside the BaseTitleActivity title frame; it reads no
 * intent extras and loads no data.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

public class DanBaoTradeOrderActivity extends BaseTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_activity_dan_bao_trade_order);
    }
}
