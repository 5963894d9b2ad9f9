package com.syravel.welifeshop.util;

/**
 * Page counter for paged lists. Pages start at 1. After a page has loaded, the caller calls
 * nextPage and setTotalPage; isHaveMoreData then tells whether the next page exists.
 */
public class PageTool {

    private static final int FIRST_PAGE = 1;

    private int mPage = FIRST_PAGE;
    private int mLimit = 10;
    private int mTotalPage;

    public void initPage() {
        mPage = FIRST_PAGE;
    }

    public int getPage() {
        return mPage;
    }

    public void nextPage() {
        mPage++;
    }

    public int getLimit() {
        return mLimit;
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    public void setTotalPage(int totalPage) {
        mTotalPage = totalPage;
    }

    public boolean isHaveMoreData() {
        return mPage <= mTotalPage;
    }
}
