/*
 * Shows a news ticker on the main page. It requests a news list, then cycles the titles through
 * one text view, and a tap on the area opens the full news list. onCreateView binds the views,
 * starts the request and sets the click listener. The subscriber stores the list and starts a
 * TimerManager, whose timer thread posts the next index to a Handler that calls bandNews.
 * onDestroyView cancels that timer so no more titles are posted after the view is gone.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.PublicbusinessComponent;
import com.syravel.welifeshop.data.publicbusiness.entity.NewsEntity;
import com.syravel.welifeshop.domain.publicbusiness.logic.GetNewsListLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainNewsFragment extends BaseFragment {

    TextView mNews;
    private GetNewsListLogic mGetNewsListLogic;
    private List<NewsEntity> mNewsEntities;
    private ViewGroup mGroup;
    private TimerManager mTimerManager;
    private View mView;

    public MainNewsFragment() {
        mGetNewsListLogic = PublicbusinessComponent.getNewsListLogic();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.publicbusiness_main_news, container, false);
        // The clickable container is looked up by hand rather than through the binder, which only
        // knows mNews.
        mGroup = (ViewGroup) mView.findViewById(R.id.publicbusiness_main_news_group);
        ButterKnife.bind(this, mView);
        bandData();
        setListener();
        return mView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Stays null when no non-empty list has arrived, so there is no timer to stop.
        if (mTimerManager != null) {
            mTimerManager.cancel();
        }
    }

    private void bandData() {
        mGetNewsListLogic.setParams("1", 0, 5);
        mGetNewsListLogic.execute(new GetNewsListSubscriber(getActivity()));
    }

    private void setListener() {
        mGroup.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                new Navigator().navigateToNewsList(getActivity());
            }
        });
    }

    private void bandNews(int position) {
        // Wraps an out-of-range index back to the first item. For example, with 3 items an index
        // of 3 shows item 0.
        if (position >= mNewsEntities.size()) {
            position = 0;
        }
        String title=mNewsEntities.get(position).getTitle();
        mNews.setText(title);

        // Records which item is showing on the container.
        mGroup.setTag(position);
    }

    private class GetNewsListSubscriber extends ShowLoadingSubscriber<List<NewsEntity>> {

        public GetNewsListSubscriber(Context context) {
            super(context);
        }

        @Override public void onNext1(List<NewsEntity> newsEntities) {
            if (newsEntities == null || newsEntities.size() == 0) {
                return;
            }
            // The view is gone, so there is nothing to update and no later onDestroyView to stop
            // a timer.
            if (getView() == null) {
                return;
            }
            mNewsEntities = newsEntities;
            // The item count is captured here, so the timer cycles over exactly this list's
            // indexes.
            mTimerManager = new TimerManager(newsEntities.size());
            mTimerManager.startTimer();
        }

        @Override public void onCompleted1() {

        }

        @Override public void onError1(Throwable e) {

        }
    }

    private class TimerManager {
        int currentPosition = 0;
        /**
         * This Handler has no explicit Looper, so it belongs to the thread that constructs the
         * TimerManager, and bandNews runs there rather than on the timer thread.
         */
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Reads the index carried in the message, not the task's field, which has already
                // moved on by the time this runs.
                int currentPosition = msg.what;
                bandNews(currentPosition);
            }
        };
        TimerTask task = new TimerTask() {
            public void run() {

                Message message = new Message();
                // The index is captured before it advances, so the first message shows item 0.
                message.what = currentPosition;
                handler.sendMessage(message); // 向Handler发送消息，
                // Steps through 0 to mNewsCount - 1 and then back to 0; with 3 items the messages
                // carry 0, 1, 2, 0, 1 and so on.
                if (currentPosition < mNewsCount - 1) {
                    currentPosition++;
                } else {
                    currentPosition = 0;
                }

            }
        };
        Timer mTimer;
        int mNewsCount;

        public TimerManager(int newsCount) {
            mNewsCount = newsCount;
        }

        public void startTimer() {
            // A daemon timer thread does not keep the process alive on its own.
            mTimer = new Timer(true);
            // The first title appears after 1 second, then changes every 4 seconds.
            mTimer.schedule(task, 1000, 4000); //延时1000ms后执行，4000ms执行一次
        }

        /**
         * A cancelled Timer cannot run its task again, so a restart needs a new TimerManager.
         */
        public void cancel() {
            mTimer.cancel();
        }
    }
}
