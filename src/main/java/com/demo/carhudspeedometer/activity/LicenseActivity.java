/*
 * Builds a small black premium screen entirely in code and hands activation back to the dashboard
 * that opened it. The caller stores itself through setOriginActivity before calling Start, because
 * ACTIVATE reads that static weak reference to find the dashboard. The weak reference lets the
 * dashboard be collected without this screen keeping it alive. Premium status is read from
 * WebSessionHelper once, when the screen is created.
 */
package com.demo.carhudspeedometer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import app.callbacks.WebSessionHelper;

/**
 * The premium licence screen, opened from the dashboard's Android Auto info dialog. It shows
 * whether this device holds a web premium licence; ACTIVATE goes back to the dashboard it was
 * opened from and starts the web activation (Google sign-in, then the licence check) there.
 */
public class LicenseActivity extends AppCompatActivity {
    /** Kotlin-style companion: LicenseActivity.Companion.setOriginActivity(...) / Start(...). */
    public static final Companion Companion = new Companion();

    /**
     * Shared by all instances; null until setOriginActivity runs, and get() returns null once the
     * dashboard has been collected.
     */
    public static WeakReference<Activity> originActivity;

    public static final class Companion {
        public void setOriginActivity(Activity activity) {
            originActivity = new WeakReference<>(activity);
        }

        public void Start(Context context) {
            Intent intent = new Intent(context, LicenseActivity.class);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
            // while an Activity caller opens the screen in its own task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        // 24 dp in pixels, for example 72 px at density 3.0; the status line uses half of it.
        int pad = (int) (24 * density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.BLACK);

        TextView title = new TextView(this);
        title.setText("PREMIUM");
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView status = new TextView(this);
        status.setText(WebSessionHelper.isPremium(this)
                ? "Premium licence active on this device."
                : "No premium licence on this device.");
        status.setTextColor(Color.LTGRAY);
        status.setGravity(Gravity.CENTER);
        status.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(status);

        Button activate = new Button(this);
        activate.setText("ACTIVATE");
        // Disabled once premium is held, so activation cannot be started again from here.
        activate.setEnabled(!WebSessionHelper.isPremium(this));
        activate.setOnClickListener(v -> {
            // Sign-in only runs on a dashboard that is still alive. With no origin, another kind
            // of activity, or a finishing or destroyed one, the button simply closes this screen.
            Activity origin = originActivity != null ? originActivity.get() : null;
            if (origin instanceof DigitalMainActivity && !origin.isFinishing() && !origin.isDestroyed()) {
                ((DigitalMainActivity) origin).startGoogleSignIn();
            }
            finish();
        });
        root.addView(activate);

        Button close = new Button(this);
        close.setText("CLOSE");
        close.setOnClickListener(v -> finish());
        root.addView(close);

        setContentView(root);
    }
}
