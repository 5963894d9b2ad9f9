/*
 * A scanning screen that accepts results only when started with the "Settlement" type, with the
 * decoder chosen by that type.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness;

import android.text.TextUtils;

import com.syravel.welifeshop.presentation.view.activity.publicbusiness.common.DecodeQrFactory;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.constant.StringConstant;

public class ScanCodeBySettlementActivity extends ScanCodeActivity {

    @Override
    public boolean dataIsOK(String strResult) {
        String type = getIntent().getStringExtra("type");
        // A missing or empty type rejects the scan silently. Any other non-empty type shows a
        // toast and also returns false.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("Settlement")) {
                mDecodeQr = DecodeQrFactory.createQrInfoByAppType(type, this);
                return mDecodeQr != null;
            } else {
                ErrorHandler.toastLong(this, StringConstant.结算支付暂不支持此格式的二维码);
            }
        }
        return false;
    }

}
