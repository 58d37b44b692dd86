/*
 * Static hub that fans navigation updates out to the registered ClusterPresentations and
 * LifecycleHolders. Camera frames go only to maps that are not destroyed and are rendering, and
 * night mode goes to every registered map. Screens are notified by posting a DelayedAction for
 * each one to the main thread. Both registries are CopyOnWriteArraySets, so callers may register
 * or unregister during a broadcast, and a failure in one map is swallowed so the others still
 * receive the update.
 */
package app.car;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.car.app.navigation.model.RoutingInfo;

import app.screen.LifecycleHolder;
import app.tasks.DelayedAction;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class NavigationHub
{
    public static volatile RoutingInfo currentRoutingInfo;

    public static final Handler mainHandler =
            new Handler(Looper.getMainLooper());

    public static final CopyOnWriteArraySet<ClusterPresentation> mapListeners =
            new CopyOnWriteArraySet<>();

    public static final CopyOnWriteArraySet<LifecycleHolder> screenListeners =
            new CopyOnWriteArraySet<>();

    /**
     * Null until setNightMode first runs.
     */
    public static volatile Boolean nightMode = null;

    /**
     * Elapsed-realtime time of the last screen notification; setRoutingInfo uses it to throttle
     * notifications.
     */
    public static volatile long lastNotifyMs = 0;

    public static boolean isAnyMapActive()
    {
        for (ClusterPresentation map : mapListeners)
        {
            if (map == null)
                continue;

            try
            {
                if (!map.destroyed && map.renderingActive)
                    return true;

            }
            catch (Throwable ignored)
            {
            }
        }

        return false;
    }

    public static void updateCamera(LatLng target,
                                    float bearing,
                                    long durationHintMs,
                                    CameraPosition camera,
                                    boolean navigationMode,
                                    int navigationPadding,
                                    float bearingDegrees)
    {
        // The duration is 95% of the hint, clamped to 220..950 ms: a 500 ms hint gives 475, 100
        // gives 220 and 2000 gives 950. Padding is clamped to 260..650, so 100 becomes 260.
        int duration =
                (int) Math.max(220f, Math.min(950f, durationHintMs * 0.95f));

        int padding =
                Math.max(260, Math.min(650, navigationPadding));

        for (ClusterPresentation map : mapListeners)
        {
            if (map == null)
                continue;

            try
            {
                if (map.destroyed || !map.renderingActive)
                    continue;

                map.onNavigationFrame(target, bearing, duration, camera, navigationMode, padding, bearingDegrees);

            }
            catch (Throwable ignored)
            {
            }
        }
    }

    public static void notifyScreens()
    {
        for (final LifecycleHolder screen : screenListeners)
        {
            if (screen == null)
                continue;

            // Each screen gets its own posted DelayedAction, and this method returns before any
            // screen runs it.
            mainHandler.post(
                    new DelayedAction(screen, 12)
            );
        }
    }

    public static void setNightMode(boolean enabled)
    {
        // Below premium level 1 the argument is used; at level 1 or above, night mode is set to
        // true whatever the argument.
        if (DigitalMainActivity.premiumLevel < 1)
            nightMode = enabled;
        else
            nightMode = true;

        Boolean state = nightMode;

        for (ClusterPresentation map : mapListeners)
        {
            if (map == null)
                continue;

            try
            {
                map.setNightMode(state);

            }
            catch (Throwable ignored)
            {
            }
        }
    }

    public static void setRoutingInfo(RoutingInfo info)
    {
        // The info is stored on every call, but screens are notified at most once per 500 ms. An
        // update inside that window triggers no notification of its own and is seen only by later
        // reads of currentRoutingInfo.
        currentRoutingInfo = info;

        long now =
                SystemClock.elapsedRealtime();

        if (now - lastNotifyMs < 500)
            return;

        lastNotifyMs = now;

        notifyScreens();
    }
}
