/*
 * Shows search results as simple text rows: every row gets white text and padding scaled by scale,
 * and the first row is set apart with bold type and its own text and background colours.
 */
package app.callbacks;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.demo.carhudspeedometer.activity.SearchActivity;

import java.util.ArrayList;

public final class SearchResultAdapter extends ArrayAdapter {

    public final boolean compact;
    public final float scale;

    public SearchResultAdapter(SearchActivity activity, ArrayList list, boolean compact, float scale) {
        super(activity, android.R.layout.simple_list_item_1, list);

        this.compact = compact;
        this.scale = scale;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        TextView tv = (TextView) v.findViewById(android.R.id.text1);
        if (tv != null) {
            tv.setTextColor(Color.WHITE);
            // Compact rows use smaller text and tighter vertical padding.
            tv.setTextSize(compact ? 15 : 16);
            // With scale 2.0, hPad is 28 and vPad is 12 compact or 24 otherwise; rounding keeps
            // fractional scales on whole pixels.
            int hPad = Math.round(14 * scale);
            int vPad = Math.round((compact ? 6 : 12) * scale);
            tv.setPadding(hPad, vPad, hPad, vPad);
            // Both branches set typeface and background, and white text is set above for all rows,
            // so a recycled view never carries the first row's highlight.
            if (position == 0) {
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setTextColor(0xFF8ED3FF);
                tv.setBackgroundColor(0xFF12345A);
            } else {
                tv.setTypeface(Typeface.DEFAULT);
                tv.setBackgroundColor(0xFF0F2747);
            }
        }
        return v;
    }
}
