/*
 * Opens a titled screen, with a divider line, for the YunBaoMa barter area, and places
 * BarterYunBaoMaFragment in its content container.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.BarterYunBaoMaFragment;

public class BarterYunBaoMaActivity extends BaseTitleActivity {

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, BarterYunBaoMaActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_barter_ling_qian_zhuang_qu);
        setTitleName("匀宝码专区");
        setLineIsShow(true);

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.shop_activity_barter_mgr_wei_shop_product_list_context, new BarterYunBaoMaFragment());
        }
    }
}
