package com.syravel.welifeshop.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts on the main thread: after delay ms, timer() runs count times, period ms apart, and
 * complete() runs one period after the last tick. start(0, 800, 1, l) thus ticks at once and
 * completes after 0.8 s. cancel stops both.
 */
public class TimerTool {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mTask;

    public void start(int delay, final int period, final int count, final onTimerListener listener) {
        cancel();
        mTask = new Runnable() {
            private int mTicks;

            @Override
            public void run() {
                if (mTicks++ < count) {
                    listener.timer();
                    mHandler.postDelayed(this, period);
                } else {
                    listener.complete();
                }
            }
        };
        mHandler.postDelayed(mTask, delay);
    }

    public void cancel() {
        mHandler.removeCallbacks(mTask);
    }

    public interface onTimerListener {
        void complete();

        void timer();
    }
}
