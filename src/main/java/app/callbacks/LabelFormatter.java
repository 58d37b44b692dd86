/*
 * Shows in a TextView the label that matches a numeric position, such as a slider value. Both
 * kinds behave the same way.
 */
package app.callbacks;

import android.widget.TextView;

import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;

import maps.MapController;

public final class LabelFormatter {
    public final int kind;
    public final TextView view;
    public final String[] labels;

    public LabelFormatter(TextView textView, String[] labels, int i) {
        this.kind = i;
        this.view = textView;
        this.labels = labels;
    }

    public final void showLabel(float f) {
        TextView textView = this.view;
        String[] labels = this.labels;
        switch (this.kind) {
            case 0:
                MapController mapController = DigiSpeedActivity.googleMap;
                // The cast truncates toward zero, so 2.9 selects labels[2]; a value that truncates
                // below 0, or to labels.length or more, throws ArrayIndexOutOfBoundsException.
                textView.setText(labels[(int) f]);
                return;
            default:
                MapController mapController2 = SpeedTextActivity.mapInstance;
                textView.setText(labels[(int) f]);
                return;
        }
    }
}
