/*
 * Click listener that drops clicks arriving within a set interval of the last accepted click and
 * forwards the rest to onNoDoubleClick.
 */
package com.syravel.welifeshop.presentation.view;

import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    /**
     * Default interval in milliseconds, compared against differences of System.currentTimeMillis.
     */
    private static final int kDefaultClickInterval = 1000;
    private final long mCkickInterval;
    private long mLastClickTime = 0;

    public NoDoubleClickListener() {
        this(kDefaultClickInterval);
    }

    public NoDoubleClickListener(long ckickInterval) {
        mCkickInterval = ckickInterval;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The test is strictly greater: with 1000 ms, a click exactly 1000 ms after the last
        // accepted click is dropped, while one at 1001 ms passes. The first click passes because
        // mLastClickTime starts at 0, and dropped clicks never move the timer.
        if (currentTime - mLastClickTime > mCkickInterval) {
            mLastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View view);

}
