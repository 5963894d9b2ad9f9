/*
 * Shows one contact's details and offers to text or call that number. The name and phone number
 * arrive as extras set by lauch. onCreate binds the views first, then initData fills the texts and
 * attaches the click handlers. The handlers capture the phone number as it was read at that time.
 */
package com.syravel.welifeshop.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.phone.CallingActivity;

/**
 * 通讯录详情
 */
public class ContactsDiaitlsActivity extends AppCompatActivity {
    private ImageView mBack;
    private TextView mTvTitle;
    private ConstraintLayout mContainerTitle;
    private ImageView mImgBg;
    private ImageView mImgUser;
    private TextView mTvName;
    private TextView mTvMessage;
    private TextView mTvCall;
    private TextView mTvPhoneText;
    private TextView mTvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since findViewById searches it.
        setContentView(R.layout.activity_contacts_diaitls);
        initView();
        initData();
    }

    private void initData() {
        String name = getIntent().getStringExtra("name");
        // final so that the click listeners below can capture it.
        final String phone = getIntent().getStringExtra("phone");
        mTvName.setText(name);
        mTvPhone.setText(phone);
        mTvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An smsto: URI with ACTION_SENDTO opens a messaging app addressed to the number,
                // with an empty preset body under the sms_body extra; if no app handles it,
                // startActivity throws ActivityNotFoundException.
                Uri smsToUri = Uri.parse("smsto:" + phone);
                Intent mIntent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
                mIntent.putExtra("sms_body", "");
                startActivity(mIntent);
            }
        });
        mTvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call screen is started and this detail screen then closes, so going back
                // from the call skips it.
                CallingActivity.startCalling(ContactsDiaitlsActivity.this,phone);
                finish();
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactsDiaitlsActivity.this.finish();
            }
        });
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mContainerTitle = (ConstraintLayout) findViewById(R.id.container_title);
        mImgBg = (ImageView) findViewById(R.id.img_bg);
        mImgUser = (ImageView) findViewById(R.id.img_user);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvMessage = (TextView) findViewById(R.id.tv_message);
        mTvCall = (TextView) findViewById(R.id.tv_call);
        mTvPhoneText = (TextView) findViewById(R.id.tv_phone_text);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
    }

    /**
     * Packs name and phone under the keys that initData reads.
     */
    public static void lauch(Context context,String name,String phone) {
        Intent intent = new Intent(context, ContactsDiaitlsActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

}
