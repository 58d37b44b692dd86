/*
 * Keeps a view clear of the top window inset by recomputing its top padding, and optionally its
 * height, from stored base values each time insets are applied. Because the base values are never
 * changed here, repeated inset passes do not accumulate; for example base height 56 and inset 24
 * give height 80.
 */
package app.ui.click;

import android.view.View;

import app.insets.InsetsListener;
import app.insets.WindowInsetsSnapshot;

public final class InsetsPaddingListener implements InsetsListener 
{

    public final View view;
    public int baseHeight;
    public int topPadding;

    public InsetsPaddingListener(View view, int baseHeight, int topPadding)
    {

        this.baseHeight = baseHeight;
        this.view = view;
        this.topPadding = topPadding;

    }


    /**
     * Leaves baseHeight at 0, which still passes the non-negative check, so the height becomes
     * just the inset.
     */
    public InsetsPaddingListener(View view)
    {

        this.view = view;

    }


    @Override // app.insets.InsetsListener
    public WindowInsetsSnapshot onApplyWindowInsets(View view, WindowInsetsSnapshot windowInsets)
    {

        int topInset = windowInsets.impl.getInsets(7).top;
        View view2 = this.view;
        int baseHeight = this.baseHeight;

        if (baseHeight >= 0)
        {

            view2.getLayoutParams().height = baseHeight + topInset;
            view2.setLayoutParams(view2.getLayoutParams());

        }

            view2.setPadding(
            view2.getPaddingLeft(),
            topPadding + topInset,
            view2.getPaddingRight(),
            view2.getPaddingBottom()
        );

        return windowInsets;

    }
}
