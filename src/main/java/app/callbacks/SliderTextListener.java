package app.callbacks;

import android.widget.TextView;

import com.google.android.material.slider.Slider;

/**
 * Shows the label of the slider position: the slider value is an index into the labels.
 */
public class SliderTextListener implements Slider.OnChangeListener {
    public final TextView label;
    public final String[] labels;
    public final int kind;

    public SliderTextListener(TextView label, String[] labels, int kind) {
        this.label = label;
        this.labels = labels;
        this.kind = kind;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        int index = (int) value;
        if (index >= 0 && index < labels.length) {
            label.setText(labels[index]);
        }
    }
}
