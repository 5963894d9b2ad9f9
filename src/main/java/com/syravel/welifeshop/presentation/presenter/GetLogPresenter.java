/*
 * Three request methods set different parameters on one logic but share one subscriber, so their
 * rows go into the same entity and the same page counter; call initData when switching between
 * kinds of log. The login and other logs send a fixed 30-day span, the page, the limit and the
 * given day range; the coupon log sends only the page and the limit. setView must be called first.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.data.user.entity.UserLogEntity;
import com.syravel.welifeshop.domain.user.logic.GetLogLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IGetLogView;

/**
 * Pages through the user's login, other or coupon log. Each page's rows are added to one entity,
 * which the view gets each time, so an adapter built on it only needs notifying. initData starts
 * over at page 1.
 */
public class GetLogPresenter {

    private final GetLogLogic mGetLogLogic;
    private IGetLogView mView;
    private Context mContext;

    private static final int DAYS = 30;
    /**
     * The page size is sent as a string, while the page number is sent as an int.
     */
    private String mLimit = "10";
    private int mPage = 1;
    /**
     * Rows are added with mLog.data.addAll, so a new UserLogEntity must come with a non-null data
     * list.
     */
    private UserLogEntity mLog = new UserLogEntity();

    public GetLogPresenter(GetLogLogic getLogLogic) {
        mGetLogLogic = getLogLogic;
    }

    public void setView(IGetLogView view, Context context) {
        mView = view;
        mContext = context;
    }

    public void initData() {
        mPage = 1;
        mLog = new UserLogEntity();
    }

    public void getLoginLog(String startDay, String endDay) {
        mGetLogLogic.setLoginLogParams(mPage, DAYS, mLimit, startDay, endDay);
        mGetLogLogic.execute(new GetLogSubscriber(mContext));
    }

    public void getOtherLog(String startDay, String endDay) {
        mGetLogLogic.setOtherLogParams(mPage, DAYS, mLimit, startDay, endDay);
        mGetLogLogic.execute(new GetLogSubscriber(mContext));
    }

    public void getJingQuanLog() {
        mGetLogLogic.setLoginJingQuangParams(mPage, mLimit);
        mGetLogLogic.execute(new GetLogSubscriber(mContext));
    }

    private class GetLogSubscriber extends ShowLoadingSubscriber<UserLogEntity> {

        public GetLogSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            mView.getLogFailed(e.getMessage());
        }

        @Override
        public void onNext1(UserLogEntity userLogEntity) {
            // A null or empty page keeps mPage, so the next call asks for that page again; a page
            // with rows moves the counter on, for example from 2 to 3.
            if (userLogEntity.data != null && userLogEntity.data.size() > 0) {
                mPage++;
                mLog.data.addAll(userLogEntity.data);
            }
            // The page counters come from the latest reply even when it held no rows, so the view
            // can compare currentPage with totalPage.
            mLog.currentPage = userLogEntity.currentPage;
            mLog.totalPage = userLogEntity.totalPage;
            mView.getLogSuccess(mLog);
        }
    }
}
