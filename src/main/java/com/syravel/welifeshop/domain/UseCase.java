/*
 * Base class for RxJava use cases. A subclass supplies the Observable in buildUseCaseObservable.
 * execute then subscribes to it on the ThreadExecutor and delivers results on the
 * PostExecutionThread's scheduler.
 */
package com.syravel.welifeshop.domain;

import com.syravel.welifeshop.data.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public abstract class UseCase {

    protected final ThreadExecutor     mThreadExecutor;
    protected final PostExecutionThread mPostExecutionThread;
    /**
     * Starts as an empty subscription, so calling unsubscribe before any execute needs no null
     * check. Each execute replaces it, so unsubscribe cancels only the latest run.
     */
    protected       Subscription       mSubscription = Subscriptions.empty();

    protected UseCase(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        mThreadExecutor = threadExecutor;
        mPostExecutionThread = postExecutionThread;
    }

    @SuppressWarnings("unchecked")
    public final void execute(Subscriber useCaseSubscriber) {
        execute(useCaseSubscriber, buildUseCaseObservable());
    }

    /**
     * Subclasses must override this, because the default throws as soon as execute is called.
     */
    protected Observable buildUseCaseObservable() {
        throw new UnsupportedOperationException("Operation Not Available!");
    }

    public void unsubscribe() {
        if (!mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @SuppressWarnings("unchecked")
    private void execute(Subscriber useCaseSubscriber, Observable observable) {
        if (observable == null) {
            throw new IllegalArgumentException(
                    "observable should not been null.");
        }
        mSubscription = observable.subscribeOn(
                Schedulers.from(mThreadExecutor))
                .observeOn(mPostExecutionThread.getScheduler())
                .subscribe(useCaseSubscriber);
    }
}
