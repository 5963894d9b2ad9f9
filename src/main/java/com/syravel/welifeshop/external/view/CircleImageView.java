/*
 * Clips every draw to a circle centred in the view, with radius half the shorter side. For a
 * 100×60 view, that is radius 30 at (50,30), so anything outside it is not drawn.
 */
package com.syravel.welifeshop.external.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside the largest circle that fits it (round avatars).
 */
public class CircleImageView extends ImageView {

    /**
     * Reused on every frame so onDraw allocates nothing.
     */
    private final Path mCircle = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without the reset, each frame would add another circle to the same path.
        mCircle.reset();
        mCircle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(mCircle);
        super.onDraw(canvas);
    }
}
