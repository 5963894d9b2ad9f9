package com.syravel.welifeshop.util;

import android.view.View;

import com.syravel.welifeshop.component.PointbusinessComponent;
import com.syravel.welifeshop.presentation.DefaultSubscriber;

/**
 * Whether the voucher (rebate) rows are shown. netCheckIsShow asks the server once and keeps the
 * answer for all instances; isShowVoucherView then shows or hides a view by that answer. The
 * server answers only "shown" or an error, and an error counts as not shown.
 */
public class NetCheckIsShowVoucherModeView {

    private static boolean sIsShow;

    public void netCheckIsShow(final GetIsShowVoucherMode listener) {
        PointbusinessComponent.getIsShowVoucherLogic().execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                sIsShow = false;
                listener.reslut();
            }

            @Override
            public void onNext(Boolean isShow) {
                sIsShow = isShow;
                listener.reslut();
            }
        });
    }

    public void isShowVoucherView(View view) {
        view.setVisibility(sIsShow ? View.VISIBLE : View.GONE);
    }

    public interface GetIsShowVoucherMode {
        void reslut();
    }
}
