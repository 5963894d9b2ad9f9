/*
 * Splits the view's height into one equal cell per entry of INDEX_ARRAYS, draws each letter
 * centred in its cell, and maps a touch's y coordinate back to a cell. mTouchIndex holds the last
 * reported cell, so a slide within one cell reports it once. Lifting or cancelling resets it to
 * -1, so the next touch reports its letter again, even the same one.
 */
package com.syravel.welifeshop.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical "# A … Z" bar beside a contact list. Touching or sliding over a letter reports its
 * index in INDEX_ARRAYS (once per letter); lifting the finger reports onActionUp.
 */
public class QuickIndexBar extends View {

    public static final String[] INDEX_ARRAYS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexChangeListener mListener;
    private int mTouchIndex = -1;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnIndexChangeListener(OnIndexChangeListener listener) {
        mListener = listener;
    }

    /**
     * A float, so the cells fill the whole height without rounding gaps.
     */
    private float cellHeight() {
        return getHeight() / (float) INDEX_ARRAYS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        // 70% of the smaller of cell height and width keeps each letter inside its cell, even on a
        // narrow bar.
        mPaint.setTextSize(Math.min(cell, getWidth()) * 0.7f);
        for (int i = 0; i < INDEX_ARRAYS.length; i++) {
            // The baseline sits three quarters down each cell; on a 540 px tall bar each cell is
            // 20 px, so "A" (i = 1) is drawn at y = 35.
            canvas.drawText(INDEX_ARRAYS[i], getWidth() / 2f, cell * (i + 0.75f), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 20 px cells, y = 100 gives cell 5, "E"; the clamp keeps a finger slid above
                // the top or below the bottom on "#" or "Z".
                int index = Math.max(0, Math.min(INDEX_ARRAYS.length - 1, (int) (event.getY() / cellHeight())));
                if (index != mTouchIndex && mListener != null) {
                    mListener.onIndexChange(index);
                }
                mTouchIndex = index;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchIndex = -1;
                if (mListener != null) {
                    mListener.onActionUp();
                }
                break;
        }
        // Consuming the down event is what makes the view receive the move and up events that
        // follow.
        return true;
    }

    public interface OnIndexChangeListener {
        void onIndexChange(int index);

        void onActionUp();
    }
}
