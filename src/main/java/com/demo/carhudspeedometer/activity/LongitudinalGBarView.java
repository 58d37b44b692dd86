package com.demo.carhudspeedometer.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical G-force bar: a value in -1..1 fills from the centre up (positive, acceleration) or
 * down (negative, braking).
 */
public class LongitudinalGBarView extends View {
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float value;

    public LongitudinalGBarView(Context context) {
        this(context, null);
    }

    public LongitudinalGBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x33FFFFFF);
        fillPaint.setColor(Color.WHITE);
    }

    /** Values outside -1..1 are clamped; the bar redraws only when the value changes. */
    public void setValue(float newValue) {
        float clamped = Math.max(-1f, Math.min(1f, newValue));
        if (clamped == value) return;
        value = clamped;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(0, 0, w, h, trackPaint);
        float centre = h / 2f;
        float end = centre - value * centre;
        canvas.drawRect(0, Math.min(centre, end), w, Math.max(centre, end), fillPaint);
    }
}
