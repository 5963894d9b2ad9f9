/*
 * Tells the user a red package cannot be opened, showing an image and a name passed in by the
 * caller. getCallingIntent stores both as extras, and initLogic puts them on screen after the
 * views are bound.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

/**
 * 无法拆红包
 */
public class RedPackageNoCanRobActivity extends BaseTitleActivity {

    @Bind(R.id.usermanager_activity_red_package_no_can_rob_image)
    ImageView mAdv;
    @Bind(R.id.usermanager_activity_red_package_no_can_rob_name)
    TextView mName;

    public static Intent getCallingIntent(Context context, String adv, String name) {
        Intent intentCallingIntent = new Intent(context, RedPackageNoCanRobActivity.class);
        intentCallingIntent.putExtra("adv", adv);
        intentCallingIntent.putExtra("name", name);
        return intentCallingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_activity_red_package_no_can_rob);
        ButterKnife.bind(this);
        setTitleName("抢红包");
        // Must follow ButterKnife.bind, since initLogic writes into the @Bind fields.
        initLogic();
    }

    private void initLogic() {
        // Extras are read from the launching intent; a missing extra yields null.
        ImageLoaderManager.loaderFromUrl(this.getIntent().getStringExtra("adv"), this.mAdv);
        this.mName.setText(this.getIntent().getStringExtra("name"));
    }
}
