/*
 * Tab strip bound to a ViewPager. setViewPager builds one TextView per adapter page and registers
 * the strip as the pager's page-change listener. While paging, onPageScrolled records the page and
 * fraction and scrolls the strip to keep the tab centred. onDraw then slides the indicator between
 * that tab and the next one. onPageSelected recolours the text. Style setters work before or after
 * binding: updateTabs reapplies layout and colours to the tabs that exist, and the drawing setters
 * just redraw.
 */
package com.syravel.welifeshop.external.view.nav.line_slide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab titles above a ViewPager, one per page (the adapter's page titles), with an
 * indicator line under the current tab that follows the paging, an underline across the strip
 * and dividers between tabs. Tapping a tab shows its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Fixed colour; no setter changes the underline colour.
     */
    private static final int UNDERLINE_COLOR = 0x1A000000;

    private final LinearLayout mTabs;
    private final Paint mPaint = new Paint();
    private ViewPager mPager;
    /**
     * Index of the tab the indicator starts from. It is set from the pager on binding, and later
     * by scroll and select events.
     */
    private int mCurrent;
    /**
     * Fraction, from 0 to 1, of the way from mCurrent's page to the next one, as reported by the
     * pager.
     */
    private float mOffset;

    /**
     * When true, tabs share the width equally with no side padding; when false, each tab wraps its
     * text plus mTabPadding on both sides.
     */
    private boolean mShouldExpand;
    private int mIndicatorColor = 0xFF666666;
    private int mDividerColor = 0x1A000000;
    private int mIndicatorHeight;
    private int mUnderlineHeight;
    private int mTextSize;
    private int mTextColor = 0xFF666666;
    private int mSelectedTextColor = 0xFF666666;
    private int mTabBackground;
    private final int mTabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the tab row stretch to the strip's width when the tabs are narrower, which
        // equal-width mode needs.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ScrollView skips onDraw by default; the indicator, underline and dividers are drawn
        // there.
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = dp(8);
        mUnderlineHeight = dp(2);
        mTabPadding = dp(24);
        // Defaults to 12sp, converted to pixels because updateTabs applies the size in px.
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The pager must have its adapter already. */
    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(this);
        // Clears tabs from any earlier binding so calling this again rebuilds the row.
        mTabs.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Captured by the click listener, since the loop variable itself cannot be.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            mTabs.addView(tab);
        }
        // Read from the pager so the initial text colours and indicator match the page already
        // shown.
        mCurrent = pager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setLayoutParams(mShouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            // Expanded tabs get no side padding, because their width comes from the weight
            // instead.
            tab.setPadding(mShouldExpand ? 0 : mTabPadding, 0, mShouldExpand ? 0 : mTabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setTextColor(i == mCurrent ? mSelectedTextColor : mTextColor);
            tab.setBackgroundResource(mTabBackground);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabs.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        mPaint.setColor(UNDERLINE_COLOR);
        canvas.drawRect(0, height - mUnderlineHeight, mTabs.getWidth(), height, mPaint);

        View tab = mTabs.getChildAt(mCurrent);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Example: current tab spans 0–100, next spans 100–250, offset 0.4; the indicator spans
        // 40–160.
        if (mOffset > 0 && mCurrent < count - 1) {
            View next = mTabs.getChildAt(mCurrent + 1);
            left += mOffset * (next.getLeft() - left);
            right += mOffset * (next.getRight() - right);
        }
        mPaint.setColor(mIndicatorColor);
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mPaint);

        mPaint.setColor(mDividerColor);
        // Dividers are 1 px wide at each tab's right edge, except the last tab's, and inset by a
        // quarter of the height: 48 px tall gives 12 to 36.
        int dividerPadding = height / 4;
        for (int i = 0; i < count - 1; i++) {
            int x = mTabs.getChildAt(i).getRight();
            canvas.drawRect(x, dividerPadding, x + 1, height - dividerPadding, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a drag, position is the page on the left, so the indicator interpolates from it
        // toward position + 1.
        mCurrent = position;
        mOffset = positionOffset;
        View tab = mTabs.getChildAt(position);
        // getChildAt returns null for an index with no tab, for instance before tabs are built.
        if (tab != null) {
            // Centres the interpolated tab. With tab left 200, width 100, offset 0.5 and a strip
            // 400 wide, the strip scrolls to 250 − 150 = 100.
            scrollTo((int) (tab.getLeft() + positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrent = position;
        // Only selection changes text colour; scrolling alone moves the indicator but leaves
        // colours as they were.
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        // Layout parameters and padding depend on this flag, so the tabs are rebuilt rather than
        // just redrawn.
        updateTabs();
    }

    public void setIndicatorColor(int color) {
        // Only onDraw reads this colour, so redrawing is enough; the tabs are left alone.
        mIndicatorColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setIndicatorHeight(int px) {
        mIndicatorHeight = px;
        invalidate();
    }

    public void setUnderlineHeight(int px) {
        mUnderlineHeight = px;
        invalidate();
    }

    /** In pixels. */
    public void setTextSize(int px) {
        mTextSize = px;
        updateTabs();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateTabs();
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
        updateTabs();
    }

    /** A drawable resource behind each tab; 0 for none. */
    public void setTabBackground(int resId) {
        mTabBackground = resId;
        updateTabs();
    }
}
