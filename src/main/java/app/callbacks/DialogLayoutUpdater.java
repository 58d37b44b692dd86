/*
 * Sizes and rearranges a custom alert dialog for the current orientation. Each run works out the
 * usable screen area and derives a dialog width and height from it. It then adjusts paddings,
 * hides or shows the message, moves the action button between the content column and the footer
 * row, and applies the size to the window. Nothing happens unless the dialog is showing and the
 * activity is neither finishing nor destroyed, so a late run leaves a closed dialog alone.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class DialogLayoutUpdater implements Runnable {
    public final DigitalMainActivity activity;
    public final AlertDialog dialog;
    public final LinearLayout contentLayout;
    public final LinearLayout buttonLayout;
    public final TextView messageView;
    public final LinearLayout footerLayout;
    public final Button actionButton;
    public final Window window;

    public DialogLayoutUpdater(DigitalMainActivity activity, AlertDialog dialog, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, LinearLayout linearLayout3, Button button, Window window) {
        this.activity = activity;
        this.dialog = dialog;
        this.contentLayout = linearLayout;
        this.buttonLayout = linearLayout2;
        this.messageView = textView;
        this.footerLayout = linearLayout3;
        this.actionButton = button;
        this.window = window;
    }

    @Override
    public final void run() {
        int i = DigitalMainActivity.alertStateD;
        DigitalMainActivity activity = this.activity;
        activity.getClass();
        if (dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
            boolean portrait = activity.isPortrait();
            int availableWidth;
            int availableHeight;
            // On API 30 and up the area is the window bounds minus system bar and display cutout
            // insets, ignoring visibility so hidden bars still count; older releases use the
            // default display size.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                Rect bounds = currentWindowMetrics.getBounds();
                WindowInsets insets = currentWindowMetrics.getWindowInsets();
                int insetTypes = WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout();
                Insets insets2 = insets.getInsetsIgnoringVisibility(insetTypes);
                availableWidth = bounds.width() - insets2.left - insets2.right;
                availableHeight = bounds.height() - insets2.top - insets2.bottom;
            } else {
                Point point = new Point();
                activity.getWindowManager().getDefaultDisplay().getSize(point);
                availableWidth = point.x;
                availableHeight = point.y;
            }
            // Portrait fills the area less 16dp; landscape caps width at 460dp and keeps 24dp
            // spare. Example in dp: a landscape area 800 wide gives min(460, 776) = 460.
            int width = portrait ? availableWidth - activity.dpToPx(16)
                    : Math.min(activity.dpToPx(460), availableWidth - activity.dpToPx(24));
            // Landscape height is the display height less 72dp, clamped to 360..700dp, then
            // limited to the area less 16dp. Example in dp: display 400 tall and area 380 tall
            // give clamp(328) = 360, then min(364, 360) = 360.
            int height = portrait ? availableHeight - activity.dpToPx(16)
                    : Math.min(availableHeight - activity.dpToPx(16),
                    Math.min(activity.dpToPx(700), Math.max(activity.dpToPx(360), activity.getResources().getDisplayMetrics().heightPixels - activity.dpToPx(72))));
            // The floor of 1 keeps the window size positive when the margins exceed the available
            // space on a small or heavily inset screen.
            int finalWidth = Math.max(1, width);
            int finalHeight = Math.max(1, height);

            int paddingLeft = activity.dpToPx(18);
            int paddingTop = activity.dpToPx(portrait ? 8 : 18);
            int paddingRight = activity.dpToPx(18);
            int paddingBottom = activity.dpToPx(portrait ? 8 : 16);
            LinearLayout contentLayout = this.contentLayout;
            contentLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            int buttonTop = activity.dpToPx(3);
            int buttonBottom = activity.dpToPx(portrait ? 8 : 22);
            this.buttonLayout.setPadding(0, buttonTop, 0, buttonBottom);
            // 8 is View.GONE and 0 is View.VISIBLE, so the message shows only in landscape; 80 and
            // 48 below are Gravity.BOTTOM and Gravity.TOP.
            this.messageView.setVisibility(portrait ? 8 : 0);
            int gravity = portrait ? 80 : 48;
            LinearLayout footerLayout = this.footerLayout;
            footerLayout.setGravity(gravity);
            Button button = this.actionButton;
            // A view can have only one parent, so the button is removed from its current parent
            // before being added elsewhere; the parent check leaves it in place on repeat runs in
            // the same orientation.
            if (portrait) {
                if (button.getParent() != footerLayout) {
                    ((ViewGroup) button.getParent()).removeView(button);
                    // Zero width with weight 1 makes the button take the footer row's leftover
                    // width.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, activity.dpToPx(51), 1.0f);
                    layoutParams.leftMargin = activity.dpToPx(12);
                    footerLayout.addView(button, layoutParams);
                }
            } else if (button.getParent() != contentLayout) {
                ((ViewGroup) button.getParent()).removeView(button);
                // -1 is MATCH_PARENT, giving a full-width 43dp button at the end of the content
                // column.
                contentLayout.addView(button, new LinearLayout.LayoutParams(-1, activity.dpToPx(43)));
            }
            Window window = this.window;
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Attributes are written back only when size or offset differ, so a run that changes
            // nothing causes no window relayout; gravity 17 is Gravity.CENTER.
            if (attributes.width != finalWidth || attributes.height != finalHeight || attributes.x != 0 || attributes.y != 0) {
                attributes.width = finalWidth;
                attributes.height = finalHeight;
                attributes.x = 0;
                attributes.y = 0;
                attributes.gravity = 17;
                window.setAttributes(attributes);
            }
        }
    }
}
