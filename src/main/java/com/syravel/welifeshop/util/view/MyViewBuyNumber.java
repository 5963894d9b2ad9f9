/*
 * Builds the counter in code as a horizontal row of a minus label, the count and a plus label.
 * Both labels get the same click handler, differing only in their step of -1 or +1; it adds the
 * step to mNumber and redraws only when the result stays between 1 and mLimitNumber. Callers put
 * getView into a layout and read the count back as text through getProductNumber.
 */
package com.syravel.welifeshop.util.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "- n +" counter for how many of a product to buy. It starts at 1, "-" stops at 1 and "+"
 * stops at the limit, if one is set.
 */
public class MyViewBuyNumber {

    private final LinearLayout mView;
    private final TextView mNumberView;
    private int mNumber = 1;
    /**
     * Integer.MAX_VALUE stands for no limit; at that value mNumber + 1 would overflow to a
     * negative number, which the lower bound check then rejects.
     */
    private int mLimitNumber = Integer.MAX_VALUE;

    public MyViewBuyNumber(Context context) {
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.HORIZONTAL);
        mView.setGravity(Gravity.CENTER_VERTICAL);
        mNumberView = new TextView(context);
        mNumberView.setGravity(Gravity.CENTER);
        mNumberView.setMinEms(2);
        mView.addView(button(context, "-", -1));
        mView.addView(mNumberView);
        mView.addView(button(context, "+", 1));
        // Shows the starting 1 before any click.
        show();
    }

    private TextView button(Context context, String text, final int step) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setMinEms(2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = mNumber + step;
                // With a limit of 3 and the count at 3, "+" gives 4, which fails the check, so
                // nothing changes and nothing is redrawn.
                if (number >= 1 && number <= mLimitNumber) {
                    mNumber = number;
                    show();
                }
            }
        });
        return button;
    }

    private void show() {
        mNumberView.setText(String.valueOf(mNumber));
    }

    /**
     * Only bounds later clicks: a count already above a new, lower limit stays as it is.
     */
    public void setLimitNumber(int limitNumber) {
        mLimitNumber = limitNumber;
    }

    public String getProductNumber() {
        return String.valueOf(mNumber);
    }

    public View getView() {
        return mView;
    }
}
