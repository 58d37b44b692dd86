// Stand-in for the Material Slider (outside code): keeps its range, step and value, and tells
// the change listeners (kept in m, as the obfuscated library names the list) of each new value.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Slider extends View {
    public final List<OnChangeListener> m = new ArrayList<>();
    private float valueFrom;
    private float valueTo = 1f;
    private float stepSize;
    private float value;

    public Slider(Context context) {
        super(context);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }

    public void addOnChangeListener(OnChangeListener listener) {
        m.add(listener);
    }

    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float newValue) {
        if (newValue < valueFrom || newValue > valueTo) {
            throw new IllegalStateException("Slider value(" + newValue + ") must be in [" + valueFrom + ", " + valueTo + "]");
        }
        if (newValue == value) {
            return;
        }
        value = newValue;
        for (OnChangeListener listener : new ArrayList<>(m)) {
            listener.onValueChange(this, value, false);
        }
    }
}
