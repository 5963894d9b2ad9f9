/*
 * Queries a page of user log records from the repository. One of three setters must run first;
 * each fixes a different mTarget and stores the paging and date fields that buildUseCaseObservable
 * passes on.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * ===============================================================
 * Description：获取记录的 Case
 * ---------------------------------------------------------------
 *
 * ===============================================================
 */
public class GetLogLogic extends BaseUserLogic {

    private int mPage;//当前页码
    private int mDays;//查询天数
    private String mTarget;//查询的具体对象：1 表示积分记录,2 表示资金变动,3 表示钱包记录
    private String limit;//跳过多少条记录
    private String start_day;// 查询日志的开始日期
    private String end_day;// 查询日志的结束日期

    public GetLogLogic(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    /**
     * setLoginLogParams and setOtherLogParams store the same five arguments and differ only in the
     * target, "1" versus "2".
     */
    public void setLoginLogParams(int page,int days,String limit,String start_day,String end_day) {

        this.mPage = page;
        this.mDays = days;
        this.mTarget = "1";
        this.limit = limit;
        this.start_day = start_day;
        this.end_day = end_day;
    }

    /**
     * Unlike the other two setters, the caller gives no day count or dates: days is fixed at 30
     * and both dates are empty strings.
     */
    public void setLoginJingQuangParams(int page,String limit) {

        this.mPage = page;
        this.mDays = 30;
        this.mTarget = "3";
        this.limit = limit;
        this.start_day = "";
        this.end_day = "";
    }

    public void setOtherLogParams(int page,int days,String limit,String start_day,String end_day) {

        this.mPage = page;
        this.mDays = days;
        this.mTarget = "2";
        this.limit = limit;
        this.start_day = start_day;
        this.end_day = end_day;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Page and days go through as ints and the rest as strings; with no setter call they are
        // 0, 0 and null.
        return mUserDataRepository.getUserLogInfo(mPage,mDays,mTarget, limit, start_day, end_day);
    }
}
