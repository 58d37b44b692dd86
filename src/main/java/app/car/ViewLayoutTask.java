/*
 * Main-thread task for ClusterPresentation. Action 0 applies the night-mode style; any other
 * action places the panel at the top-left of the presentation's visible bounds, inside its parent.
 */
package app.car;

import android.view.View;

public final class ViewLayoutTask implements Runnable
{
    public final int action;
    public final ClusterPresentation mapPresentation;

    public ViewLayoutTask(ClusterPresentation presentation, int action)
    {
        this.action = action;
        this.mapPresentation = presentation;
    }

    @Override
    public final void run()
    {
        switch (action)
        {
            case 0:
                mapPresentation.applyNightModeStyle();
                break;

            default:
                ClusterPresentation presentation = mapPresentation;
                // Does nothing until the panel is attached to a parent and the bounds are known.
                if (presentation.panel == null || presentation.visibleBounds == null)
                    break;
                if (presentation.panel.getParent() == null)
                    break;

                View parent = (View) presentation.panel.getParent();
                int parentWidth = parent.getWidth();
                // A parent with width 0, which has not been laid out yet, is skipped.
                if (parentWidth > 0)
                {
                    // Measures the panel no wider than the visible area (at least 1) with free
                    // height, so panelWidth reflects its content.
                    presentation.panel.measure(
                            View.MeasureSpec.makeMeasureSpec(Math.max(1, presentation.visibleBounds.width()), View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    );

                    int panelWidth = presentation.panel.getMeasuredWidth();
                    int leftBound = Math.max(0, presentation.visibleBounds.left);
                    int rightBound = Math.min(parentWidth, presentation.visibleBounds.right);
                    // An empty or inverted horizontal range falls back to the parent's left edge.
                    if (rightBound <= leftBound)
                    {
                        leftBound = 0;
                    }

                    // x is leftBound plus dp(1), pulled back so the panel fits inside the parent.
                    // With parent 800, bounds 100..700, panel 300 and dp(1) at 2, x = min(102,
                    // 500) = 102; a 750-wide panel gives min(102, 50) = 50.
                    float x = Math.max(
                            0f,
                            Math.min(leftBound + presentation.dp(1), parentWidth - panelWidth)
                    );
                    float margin = presentation.dp(1);
                    // y sits dp(1) below the top of the visible bounds and is not clamped to the
                    // parent's height.
                    float y = presentation.visibleBounds.top + margin;
                    presentation.panel.setX(x);
                    presentation.panel.setY(y);
                }
        }
    }
}
