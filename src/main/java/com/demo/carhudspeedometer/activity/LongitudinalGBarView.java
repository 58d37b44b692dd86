package com.demo.carhudspeedometer.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Vertical G-force bar: a value in -1..1 fills from the centre up (positive, acceleration) or
 * down (negative, braking). LateralGBarView keeps the value and draws the track.
 */
public class LongitudinalGBarView extends LateralGBarView {
    public LongitudinalGBarView(Context context) {
        this(context, null);
    }

    public LongitudinalGBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawFill(Canvas canvas, float w, float h) {
        float centre = h / 2f;
        float end = centre - value * centre;
        canvas.drawRect(0, Math.min(centre, end), w, Math.max(centre, end), fillPaint);
    }
}
