/*
 * Shared PostExecutionThread that gives use cases the Android main-thread scheduler, so their
 * results reach observers on the UI thread.
 */
package com.syravel.welifeshop;

import com.syravel.welifeshop.domain.PostExecutionThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delivers use-case results on the Android main thread.
 */
public class UIThread implements PostExecutionThread {
    private static final UIThread sInstance = new UIThread();

    public static UIThread getInstance() {
        return sInstance;
    }

    @Override
    public Scheduler getScheduler() {
        // Fetched from RxAndroid on each call; nothing is stored here.
        return AndroidSchedulers.mainThread();
    }
}
