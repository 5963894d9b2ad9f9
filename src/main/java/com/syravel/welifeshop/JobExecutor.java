/*
 * One process-wide pool, created with the class, runs use-case Runnables on up to three threads at
 * once.
 */
package com.syravel.welifeshop;

import com.syravel.welifeshop.data.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The background thread pool the use cases run their data work on.
 */
public class JobExecutor implements ThreadExecutor {
    private static final JobExecutor sInstance = new JobExecutor();

    /**
     * Core and max are both 3 and the queue is unbounded, so extra tasks wait in FIFO order
     * instead of being rejected.
     */
    private final ThreadPoolExecutor mThreadPool = new ThreadPoolExecutor(3, 3, 10, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    private JobExecutor() {
        // Idle threads, core ones included, exit after 10 seconds.
        mThreadPool.allowCoreThreadTimeOut(true);
    }

    public static JobExecutor getInstance() {
        return sInstance;
    }

    @Override
    public void execute(Runnable runnable) {
        mThreadPool.execute(runnable);
    }
}
