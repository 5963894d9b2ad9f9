/*
 * Asks the NeedShowAlipayLogic use case whether the Alipay option should be offered and passes the
 * boolean answer to the view. setView must run before isShowZhiFuBao. Errors are ignored, so after
 * a failure the view gets no call at all.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.domain.service.logic.NeedShowAlipayLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IZhiFuIsShowBaoView;

public class ZhiFuIsShowBaoPresenter{
    private IZhiFuIsShowBaoView mView;
    private Context mContext;
    private final NeedShowAlipayLogic mNeedShowAlipayLogic;

    public ZhiFuIsShowBaoPresenter(NeedShowAlipayLogic needShowAlipayLogic) {
        mNeedShowAlipayLogic = needShowAlipayLogic;
    }

    public void setView(IZhiFuIsShowBaoView view, Context context) {
        mView = view;
        mContext = context;
    }

    public void isShowZhiFuBao() {
        // Each call starts a new execution with its own loading subscriber bound to the stored
        // context.
        mNeedShowAlipayLogic.execute(new NeedShowAlipaySubscriber(mContext));
    }



    private class NeedShowAlipaySubscriber extends ShowLoadingSubscriber<Boolean> {
        public NeedShowAlipaySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable e) {

        }

        @Override
        public void onNext1(Boolean aBoolean) {
            // The answer reaches the view unchanged; a null Boolean would throw when unboxed here.
            if (aBoolean){
                mView.isShowZhiFuBao(true);
            }else {
                mView.isShowZhiFuBao(false);
            }
        }
    }
}
