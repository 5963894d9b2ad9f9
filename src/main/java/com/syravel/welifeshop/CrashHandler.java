package com.syravel.welifeshop;

import android.content.Context;

import moon.android.util.ThrowableUtils;
import moon.android.util.logging.Logger;

/**
 * Logs an uncaught exception, then hands it on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String LOG_TAG = "CrashHandler";
    private static final CrashHandler sInstance = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        // A second init (a new Application in the same process) must not chain this to itself.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            return;
        }
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Logger.fatal(LOG_TAG, "Uncaught exception in thread " + thread.getName() + ":\n"
                + ThrowableUtils.retriveExceptionInfo(ex));
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
