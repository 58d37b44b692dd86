/*
 * Restyles a SearchActivity alert dialog once it is shown, since its window and views are only
 * reachable then. The window gets a rounded, outlined background, a width bounded by the screen,
 * and a dim amount. Then the view with id 2131428098, the list and the title text get fixed
 * colours. All sizes scale with the density passed in, and wide picks the larger width cap.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.app.AppCompatActivity;

import com.demo.carhudspeedometer.activity.SearchActivity;
import k.f_2;
import k.h_2;

public final class DialogStyler implements DialogInterface.OnShowListener {
    public final SearchActivity activity;
    public final float density;
    public final boolean wide;

    public DialogStyler(SearchActivity searchActivity, float density, boolean wide) {
        this.activity = searchActivity;
        this.density = density;
        this.wide = wide;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AppCompatActivity appCompatActivity = this.activity;
        // The cast assumes the shown dialog is an h_2; any other DialogInterface throws
        // ClassCastException.
        h_2 dialogHolder = (h_2) dialogInterface;
        Window window = dialogHolder.getWindow();
        float density = this.density;
        if (window != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(-16777216);
            gradientDrawable.setCornerRadius(18.0f * density);
            // The corner radius is 18 times density, e.g. 36 px at density 2.0. The stroke width
            // is density rounded but at least 1 px, so the border never has zero width.
            gradientDrawable.setStroke(Math.max(1, Math.round(density)), -13619152);
            window.setBackgroundDrawable(gradientDrawable);
            DisplayMetrics displayMetrics = appCompatActivity.getResources().getDisplayMetrics();
            int round = Math.round(16.0f * density);
            // Width is the smaller of two values, the screen width minus 16 dp on each side and a
            // cap of 760 dp when wide or 520 dp otherwise, and is at least 1 px. For example, at
            // density 2.0 on a 1080 px screen: margin 32, cap 1040, width min(1016, 1040) = 1016.
            window.setLayout(Math.max(1, Math.min(displayMetrics.widthPixels - (round * 2), Math.round((this.wide ? 760 : 520) * density))), -2);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.9f;
            window.addFlags(2);
            // Writing the attributes back with setAttributes is what applies the new dimAmount.
            window.setAttributes(attributes);
        }
        View findViewById = dialogHolder.findViewById(2131428098);
        if (findViewById != null) {
            findViewById.setBackgroundColor(-16048326);
        }
        // The controller's list view and title view may be null, so each one is styled only when
        // present.
        f_2 alertController = dialogHolder.f;
        AlertController$RecycleListView listView = alertController.e;
        if (listView != null) {
            listView.setBackgroundColor(-16777216);
            listView.setDivider(new ColorDrawable(-14277082));
            listView.setDividerHeight(Math.max(1, Math.round(density)));
        }
        TextView textView = alertController.k;
        if (textView != null) {
            textView.setTextColor(-7416833);
        }
    }
}
