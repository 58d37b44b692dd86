/*
 * Builds each row in code rather than from a layout and binds it from items; the caller must set
 * items, dateFormat and clickListener before rows are bound, and a null items list shows nothing.
 */
package history;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClickAction;
import callbacks.Action2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The event history list (NotifHistoryActivity): one row an EventRecord, its date and title on
 * the first line and its text below. A tap opens the event through ClickAction, which reads
 * clickListener.
 */
public final class EventWrapper extends RecyclerView.Adapter<EventWrapper.Row> {
    public SimpleDateFormat dateFormat;
    public ArrayList items;
    public Action2 clickListener;

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Twelve dp of side padding, converted with the screen density; at density 2.0 this gives
        // 24 px at the sides and 12 px at top and bottom.
        int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, pad / 2);
        TextView titleView = new TextView(parent.getContext());
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(15f);
        TextView textView = new TextView(parent.getContext());
        textView.setTextColor(Color.LTGRAY);
        textView.setTextSize(13f);
        layout.addView(titleView);
        layout.addView(textView);
        return new Row(layout, titleView, textView);
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        EventRecord record = (EventRecord) items.get(position);
        // An empty or null title adds nothing, so the row shows only the date; otherwise a bullet
        // separates date and title.
        String title = record.title == null || record.title.isEmpty() ? "" : "  •  " + record.title;
        holder.titleView.setText(dateFormat.format(new Date(record.timestamp)) + title);
        holder.textView.setText(record.text == null ? "" : record.text);
        // A new listener is set on each bind, so a recycled row opens the record now bound to it.
        holder.itemView.setOnClickListener(new ClickAction(5, this, record));
    }

    @Override
    public int getItemCount() {
        // Null items counts as zero rows, so the list can attach before its data arrives.
        return items == null ? 0 : items.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView textView;

        public Row(LinearLayout itemView, TextView titleView, TextView textView) {
            super(itemView);
            this.titleView = titleView;
            this.textView = textView;
        }
    }
}
