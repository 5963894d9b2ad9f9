/*
 * startCalling puts the number into the intent. onCreate shows it, sets the hang-up button to
 * finish the screen, and starts an ACTION_CALL intent for a tel: URI. Finishing this screen does
 * not end the phone call itself.
 */
package com.syravel.welifeshop.presentation.view.activity.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;

/**
 * Calling screen: shows the number and dials it once when first created; hanging up closes it.
 */
public class CallingActivity extends BaseActivity {

    private static final String EXTRA_PHONE = "phone";

    public static void startCalling(Context context, String phone) {
        Intent intent = new Intent(context, CallingActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling);
        String phone = getIntent().getStringExtra(EXTRA_PHONE);
        ((TextView) findViewById(R.id.tv_calling_phone)).setText(phone);
        findViewById(R.id.bt_hang_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A non-null state means the screen is being recreated, for example after rotation;
        // dialing again then would start a second call.
        if (savedInstanceState == null) {
            // ACTION_CALL dials without asking the user and needs the CALL_PHONE permission;
            // without it startActivity throws a SecurityException.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
    }
}
