/*
 * Holds an int variant from its constructor and implements View.OnClickListener with an empty
 * onClick body.
 */
package app.callbacks;

import android.view.View;

public final class ChartClickListener implements View.OnClickListener {
    public final int variant;

    public ChartClickListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored for every variant
    }
}
