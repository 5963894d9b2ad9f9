/*
 * Disables an SMS send button and counts its label down once per timer tick, then re-enables it
 * with the default text when the timer completes. satrtTimer resets the count to 60, disables the
 * button and starts TimerTool. Each tick posts a message to mHandler, which decrements mTime and
 * writes the count, such as "59s". stopTimer cancels the timer.
 */
package com.syravel.welifeshop.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.jalsalor.shop.R;

/**
 * <br>
 * 功能描述：计时器，控制发送验证码的按钮多久能再次发送<br>
 * 例如，点了验证码按钮后，按钮不可点击并显示倒计时，倒计时结束后可再次点击 <br>
 * 使用方法：1、用发送按钮创建当前计时器对象 2、发送验证码时调用satrtTimer() 3、需要时调用stopTimer()<br>
 */
public class CanSendSmsTimer {
    private TimerTool mTimerTool;
    private int mTime;// 60秒
    public Button mSendSms;

    public CanSendSmsTimer(Button sendClick) {
        mTime = 60;
        mTimerTool = new TimerTool();
        mSendSms = sendClick;
    }

    public void satrtTimer() {
        // Reset here so that a restart after stopTimer or after completion counts down from 60
        // again.
        mTime = 60;
        sendButtonSetNoCan();
        mTimerTool.start(0, 1000, 59, new TimerTool.onTimerListener() {

            @Override
            public void timer() {
                mHandler.sendEmptyMessage(1);

            }

            @Override
            public void complete() {
                sendButtonSetCan();
            }
        });
    }

    private void sendButtonSetNoCan() {
        mSendSms.setEnabled(false);

        mSendSms.setBackgroundResource(R.drawable.shop_activity_barter_mgr_fill_shop_info_send_sms_un);
    }

    @SuppressWarnings("deprecation")
    private void sendButtonSetCan() {
        mSendSms.setEnabled(true);
        mSendSms.setText("发送验证码");

        mSendSms.setBackgroundResource(R.drawable.shop_activity_barter_mgr_fill_shop_info_send_sms);
    }

    public void stopTimer() {
        mTimerTool.cancel();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so the
     * timer must be constructed on a thread that has one, normally the UI thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // Keeps the label from going below zero if more ticks arrive than the count allows;
            // the first tick turns 60 into "59s".
            if (mTime <= 0) {
                return;
            }

            mTime--;
            mSendSms.setText(mTime + "s");
        }
    };
}
