/*
 * A numeric password EditText capped at six characters, with the cursor hidden. It paints its own
 * grid of boxes and one dot per typed character instead of the text. The content is still the
 * EditText's text, read back through getPassWord.
 */
package com.syravel.welifeshop.external.view.gridpasswordview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * A 6-digit pay password field drawn as a row of 6 boxes, with a dot in each box typed so far.
 */
public class GridPasswordView extends EditText {

    /**
     * Drives both the input cap and the number of grid columns, so the two always agree.
     */
    private static final int LENGTH = 6;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Number keyboard with password variation, so typed digits are masked.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Replaces any filters set from XML with the six-character cap.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
    }

    public String getPassWord() {
        return getText().toString();
    }

    /** Focuses the field and opens the keyboard. */
    public void forceInputViewGetFocus() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard only as a hint; the system may still decline to show
        // it.
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * super.onDraw is not called, so the EditText's own text and hint are never painted; only the
     * boxes and dots appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // For a view 300 px wide, each box is 50 px.
        float cell = getWidth() / (float) LENGTH;
        float height = getHeight();
        mPaint.setColor(Color.LTGRAY);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        // Inset by 1 px so the 2 px stroke is not half clipped at the view's edges.
        canvas.drawRect(1, 1, getWidth() - 1, height - 1, mPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, mPaint);
        }
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < length(); i++) {
            // One dot per typed digit, centred in its box; a 50×40 box gives a dot of radius 5.
            canvas.drawCircle(cell * (i + 0.5f), height / 2, Math.min(cell, height) / 8, mPaint);
        }
    }
}
