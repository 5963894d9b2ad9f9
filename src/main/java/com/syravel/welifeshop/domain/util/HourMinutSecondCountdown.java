/*
 * Counts down once per second on an Android Handler: execute asks the listener for the total
 * seconds, each tick passes the remaining time as HH:MM:SS to timer, and timerFinsh is called when
 * it reaches zero. The listener must be set before execute.
 */
package com.syravel.welifeshop.domain.util;

import android.os.Handler;

public class HourMinutSecondCountdown {
	private long mTime = 0;
	
	private HourMinutSecondCountdownListener mListener;
	
	public void setHourMinutSecondCountdownListener(HourMinutSecondCountdownListener mListener) {
		this.mListener = mListener;
	}
	
	public HourMinutSecondCountdown() {
		
	}
	
	public void execute() {
		mTime = mListener.getTotalTime();
		// Clearing pending ticks first makes a second execute restart the count instead of running
		// two chains.
		handler.removeCallbacks(runnable);
		handler.postDelayed(runnable, 1000);
	}
	
	public void cancel() {
		handler.removeCallbacks(runnable);
	}
	
	Handler handler = new Handler();
	Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			// Decrements before reporting: a total of 3 shows 00:00:02, 00:00:01, 00:00:00, then
			// finishes.
			mTime--;
			
			
			mListener.timer("" +formatLongToTimeStr(mTime));
			
			if(mTime > 0)
				handler.postDelayed(this, 1000);
			else 
				mListener.timerFinsh();
		}
	};
	
	private String formatLongToTimeStr(Long l) {
		int hour = 0, minute = 0, second = 0;
		second = l.intValue();
		
		if(second >= 60) {
			minute = second / 60;
			second %= 60;
		}
		if(minute >= 60) {
			hour = minute / 60;
			minute %= 60;
		}
		
		String strHour = "" + hour, strMinute = "" + minute, strSecond = "" + second;
		strHour = strHour.length() == 1 ? "0" + strHour : strHour;
		strMinute = strMinute.length() == 1 ? "0" + strMinute : strMinute;
		strSecond = strSecond.length() == 1 ? "0" + strSecond : strSecond;
		
		return strHour + ":" + strMinute + ":" + strSecond;
	}
	
	public interface HourMinutSecondCountdownListener {
		public void timer(String time);
		public void timerFinsh();
		public Long getTotalTime();
	}
}
