package com.demo.carhudspeedometer.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.SwitchRunnable;
import app.ui.click.ActionClickListener;

import com.demo.carhudspeedometer.R;

/**
 * The BlackBox history: the recorded events from the notifs database, newest first. A row opens
 * the event's chart; "delete all" asks first and then empties the table.
 */
public class NotifHistoryActivity extends AppCompatActivity {
    public static int defaultMode;

    public RecyclerView recyclerView;
    /** Shown instead of the list while there are no events. */
    public View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notif_history);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.emptyView);
        findViewById(R.id.btnDeleteAll).setOnClickListener(new ActionClickListener(this, 10));
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is read off the UI thread; TaskDispatcher kind 0 fills the view.
        new Thread(new SwitchRunnable(this, 24)).start();
    }

    public int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
