/*
 * RxJava Subscriber that shows a loading dialog when the subscription starts and dismisses it on
 * completion or error, then hands each event to the onNext1, onError1 or onCompleted1 hook. The
 * framework methods are final, so subclasses cannot skip the dismiss. Each instance owns its own
 * LoadingDialogManager, so counts are not shared between subscribers.
 */
package com.syravel.welifeshop.presentation;

import android.content.Context;

import rx.Subscriber;

public abstract class ShowLoadingSubscriber<T> extends Subscriber<T> {

    private LoadingDialogManager mLoadingDialog;

    public ShowLoadingSubscriber(Context context) {
        mLoadingDialog = new LoadingDialogManager(context);
    }

    public ShowLoadingSubscriber(Context context, String message) {
        mLoadingDialog = new LoadingDialogManager(context, message);
    }

    @Override
    public void onStart() {
        mLoadingDialog.show();
    }

    @Override
    public final void onCompleted() {
        mLoadingDialog.dismiss();
        onCompleted1();
    }


    @Override
    public final void onError(Throwable throwable) {
        mLoadingDialog.dismiss();
        onError1(throwable);
    }


    @Override
    public final void onNext(T t) {
        onNext1(t);
    }

    public  void onCompleted1(){};

    public abstract void onError1(Throwable e);
    public abstract void onNext1(T t) ;
}
