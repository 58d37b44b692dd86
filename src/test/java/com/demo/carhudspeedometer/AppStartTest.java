/*
 * Starts the app as the launcher would and follows it from the splash to the home screen. The
 * manifest's launch intent goes to start, which resolves the component's class and runs it through
 * the full activity lifecycle. After two seconds of simulated main-looper time, the activity the
 * splash started next is started the same way and must be FirstActivity. The home screen's visible
 * texts are then gathered depth-first by collectTexts and printed to standard output.
 */
package com.demo.carhudspeedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.carhudspeedometer.activity.FirstActivity;
import com.demo.carhudspeedometer.ads.MyApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the app as Android does (MyApplication, then the manifest's
 * launcher intent), lets the splash proceed to the home screen and prints what the home screen
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // Restores the app's statics before the Application and activities read them.
        FreshStart.reset();
    }

    @Test
    public void launcherReachesHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the manifest's Application class before the test, so MyApplication's
        // setup has run by now.
        assertTrue(app instanceof MyApplication);

        // Null when the manifest declares no launcher activity, hence the message on the next
        // assert.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Activity splash = start(launch);
        // Two seconds of simulated time let the splash's delayed step run; a longer delay would
        // leave next null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash did not proceed", next);
        // The splash must finish itself rather than stay below the home screen.
        assertTrue(splash.isFinishing());
        Activity home = start(next);
        assertEquals(FirstActivity.class, home.getClass());

        // isShown is true only when the view and every ancestor are visible.
        assertTrue(home.findViewById(R.id.btnDigitalSpeed).isShown());
        assertTrue(home.findViewById(R.id.btnMapDirection).isShown());

        List<String> texts = new ArrayList<>();
        // The content root holds the activity's own layout, so window decor is left out.
        collectTexts(home.findViewById(android.R.id.content), texts);
        System.out.println();
        System.out.println("== Home screen: " + home.getClass().getSimpleName() + " \"" + home.getTitle() + "\" (buttons in brackets) ==");
        for (String text : texts) {
            System.out.println(text);
        }
        System.out.println();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The unchecked cast holds because the intent targets an activity; an unknown class name
        // throws ClassNotFoundException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and makes the window visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Visible texts in view-tree order; buttons in brackets. */
    private static void collectTexts(View view, List<String> out) {
        // INVISIBLE and GONE both prune the view's whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so they pass this check and get brackets below; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            out.add(view instanceof android.widget.Button ? "[" + text + "]" : text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, which gives layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
