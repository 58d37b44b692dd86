/*
 * Draws every child horizontally mirrored while leaving measuring and layout as RelativeLayout
 * does them. The three constructors only pass through, so the view can be built in code or
 * inflated from XML.
 */
package com.demo.carhudspeedometer.Utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout drawn horizontally flipped, so the HUD reads correctly when reflected in the
 * windshield.
 */
public class MirrorRelativeLayout extends RelativeLayout {
    public MirrorRelativeLayout(Context context) {
        super(context);
    }

    public MirrorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MirrorRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // Scaling x by -1 about the centre maps a child at x to width minus x, so the mirrored
        // image stays inside the view's bounds.
        canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        super.dispatchDraw(canvas);
        // Restoring undoes the flip so it does not carry into later drawing on this canvas.
        canvas.restore();
    }
}
