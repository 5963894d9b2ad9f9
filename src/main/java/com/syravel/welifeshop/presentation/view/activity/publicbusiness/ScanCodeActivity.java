/*
 * A scanning screen whose capture base class supplies the camera work. This subclass chooses how a
 * scanned result is decoded. dataIsOK picks an IDecodeQr from the factory and reports whether one
 * was found, and getData passes the raw result to that decoder. getData therefore depends on
 * dataIsOK having run first and returned true. The optional "type" extra decides how the decoder
 * is chosen.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.common.DecodeQrFactory;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.common.IDecodeQr;
import com.zxing.activity.CaptureActivity;

public class ScanCodeActivity extends CaptureActivity implements View.OnClickListener{

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, ScanCodeActivity.class);
        return intent;
    }

    public static Intent getCallingIntent(Context context, String type) {
        Intent intent = new Intent(context, ScanCodeActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which Android requires for window
        // features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//没标题
        setContentView(R.layout.public_scacode_head);
        // Binding runs after setContentView so that the bound views already exist.
        ButterKnife.bind(this);
        mTitle.setText("扫  码");
    }


    @Override
    public boolean dataIsOK(String strResult) {
        String type = getIntent().getStringExtra("type");
        // For the "Settlement" type the decoder is chosen by app type whatever was scanned;
        // otherwise it is chosen from the scanned text. A null or empty type takes the second
        // path.
        if (!TextUtils.isEmpty(type) && type.equals("Settlement")) {
            mDecodeQr = DecodeQrFactory.createQrInfoByAppType(type, this);
        } else {
            mDecodeQr = DecodeQrFactory.createQrInfoByType(strResult, this);
        }
        return mDecodeQr != null;
    }

    /**
     * Set by dataIsOK; stays null when the factory finds no match.
     */
    protected IDecodeQr mDecodeQr;

    @Override
    public void getData(String strResult) {
        mDecodeQr.decodeQr(strResult);
    }

    @Bind(R.id.tv_title)
    TextView mTitle;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.back_arrow:
                finish();
                break;
        }

    }
}
