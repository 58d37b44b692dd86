package com.demo.carhudspeedometer.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal G-force bar: a value in -1..1 fills from the centre to the left (negative) or the
 * right (positive).
 */
public class LateralGBarView extends View {
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float value;

    public LateralGBarView(Context context) {
        this(context, null);
    }

    public LateralGBarView(Context context, AttributeSet attrs) {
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
        drawFill(canvas, w, h);
    }

    /** Fills from the centre across the bar's width; LongitudinalGBarView fills across its height. */
    protected void drawFill(Canvas canvas, float w, float h) {
        float centre = w / 2f;
        float end = centre + value * centre;
        canvas.drawRect(Math.min(centre, end), 0, Math.max(centre, end), h, fillPaint);
    }
}
