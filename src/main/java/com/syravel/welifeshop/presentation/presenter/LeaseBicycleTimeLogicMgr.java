/*
 * Runs the two countdowns of a bicycle rental: a reservation countdown built from
 * mServiceYuYueTime, then, when it finishes, a use countdown built from mServiceUseTime. Each tick
 * and each finish is reported to the LeaseBicycleTimeResult listener. execute reports success at
 * once and then starts the chain. Only the most recently built countdown is recorded, so cancel
 * stops whichever phase is current, and it must follow execute.
 */
package com.syravel.welifeshop.presentation.presenter;

import com.syravel.welifeshop.domain.util.HourMinutSecondCountdown;

public class LeaseBicycleTimeLogicMgr {
    public interface LeaseBicycleTimeGetUIData {

        void execute();

        void cancel();
    }
    public interface  LeaseBicycleTimeResult{

        void success();
        void failed(String message);
        void timerYuYue(String countdown);
        void timerYuYueFinsh();
        void timerUse(String countdown);
        void timerUseFinsh();
    }
    public static class LeaseBicycleTimelogic implements LeaseBicycleTimeGetUIData{

        public LeaseBicycleTimeResult mLeaseBicycleTimeResult;

        /**
         * Totals handed to each countdown through getTotalTime. Each must parse as a long, or
         * Long.parseLong throws NumberFormatException when the countdown asks for its total.
         */
        private String mServiceYuYueTime="120";
        private String mServiceUseTime="180";

        /**
         * The countdown made last, which is the one running; cancel stops it.
         */
        private HourMinutSecondCountdown mCountdown;

        public LeaseBicycleTimelogic(LeaseBicycleTimeResult leaseBicycleTimeResult) {
            mLeaseBicycleTimeResult = leaseBicycleTimeResult;
        }

        @Override
        public void execute() {
            mLeaseBicycleTimeResult.success();
            timer();
        }

        @Override
        public void cancel() {
            // mCountdown is null until timer has run, so calling cancel before execute throws.
            mCountdown.cancel();
        }

        public void timer(){
            // isHasYuYue returns true, so execution starts with the reservation countdown.
            if(isHasYuYue()){
                HourMinutSecondCountdown hourMinutSecondCountdown = getHourMinutSecondCountdownByYuYue();
                hourMinutSecondCountdown.execute();
            }else {
                HourMinutSecondCountdown hourMinutSecondCountdown = getHourMinutSecondCountdownByUse();
                hourMinutSecondCountdown.execute();
            }
        }


        private HourMinutSecondCountdown getHourMinutSecondCountdownByYuYue(){
            HourMinutSecondCountdown hourMinutSecondCountdown = new HourMinutSecondCountdown();
            hourMinutSecondCountdown.setHourMinutSecondCountdownListener(new HourMinutSecondCountdown.HourMinutSecondCountdownListener() {
                @Override
                public void timerFinsh() {
                    mLeaseBicycleTimeResult.timerYuYueFinsh();
                    // Building the use countdown replaces mCountdown, so from then on cancel stops
                    // the use phase rather than the finished reservation phase.
                    getHourMinutSecondCountdownByUse().execute();
                }

                @Override
                public void timer(String countdown) {
                    mLeaseBicycleTimeResult.timerYuYue(countdown);
                }

                @Override
                public Long getTotalTime() {
                    return Long.parseLong(mServiceYuYueTime);
                }
            });
            // Assigning here records the new countdown as the one cancel will stop.
            return mCountdown = hourMinutSecondCountdown;
        }

        private HourMinutSecondCountdown getHourMinutSecondCountdownByUse(){
            HourMinutSecondCountdown hourMinutSecondCountdown = new HourMinutSecondCountdown();
            hourMinutSecondCountdown.setHourMinutSecondCountdownListener(new HourMinutSecondCountdown.HourMinutSecondCountdownListener() {
                @Override
                public void timerFinsh() {
                    mLeaseBicycleTimeResult.timerUseFinsh();
                }

                @Override
                public void timer(String countdown) {
                    mLeaseBicycleTimeResult.timerUse(countdown);
                }

                @Override
                public Long getTotalTime() {
                    return Long.parseLong(mServiceUseTime);
                }
            });
            // Same recording step as for the reservation countdown, so cancel targets the use
            // phase once it exists.
            return mCountdown = hourMinutSecondCountdown;
        }


        private boolean isHasYuYue(){
            return true;
        }
    }
}
