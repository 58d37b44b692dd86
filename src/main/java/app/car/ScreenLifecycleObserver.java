/*
 * Lifecycle callbacks shared by two kinds of screen. Mode 0 casts the screen to ClusterScreen and
 * ties its surface controller's rendering and resources to start, stop and destroy. Any other mode
 * casts it to NavigationScreen: start marks navigation visible and, with fine location permission,
 * restarts the location and alert tickers and resumes navigation; stop hides navigation and halts
 * the alert ticker; destroy also releases the screen. The mode must match the screen passed in, or
 * the cast throws ClassCastException.
 */
package app.car;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.lifecycle.LifecycleCallbacks;
import app.lifecycle.MapController;
import app.navigation.MapState;
import app.screen.LifecycleHolder;
import state.AppContainer;

public final class ScreenLifecycleObserver implements LifecycleCallbacks
{
    public final int mode;
    public final LifecycleHolder screen; // The screen whose lifecycle we are observing

    public ScreenLifecycleObserver(LifecycleHolder screen, int mode)
    {
        this.mode = mode;

        this.screen = screen;
    }

    @Override
    public void onDestroy(MapController owner)
    {
        LifecycleHolder screen = this.screen;

        switch (mode)
        {
            case 0:
                Log.d("HudNavCluster", "CLUSTER SCREEN DESTROYED");

                ClusterScreen cluster = (ClusterScreen) screen;
                if (cluster != null)
                {
                    // Removing the screen from the hub keeps notifyScreens from posting to it
                    // again.
                    NavigationHub.screenListeners.remove(cluster);
                }

                cluster.surfaceController.releaseResources();
                break;

            default:
                AppContainer.setNavigationVisible(false);
                NavigationScreen nav = (NavigationScreen) screen;

                // The pending alert ticker is removed before release, so it does not run on a
                // released screen.
                nav.alertHandler.removeCallbacks(nav.alertRunnable);

                nav.release();

                Log.d("HudNav", "NavScreen onDestroy cleanup");
                break;
        }
    }

    @Override
    public void onStart(MapController owner)
    {
        LifecycleHolder screen = this.screen;

        switch (mode)
        {
            case 0:
                Log.d("HudNavCluster", "CLUSTER SCREEN STARTED");
                ClusterScreen cluster = (ClusterScreen) screen;
                // Rendering follows the screen lifecycle: on at start, off at stop.
                cluster.surfaceController.setRenderingState(true);
                break;

            default:
                NavigationScreen nav = (NavigationScreen) screen;

                AppContainer.setNavigationVisible(true);

                try
                {
                    Context context = nav.carContext;
                    Runnable alertTicker = nav.alertRunnable;
                    Runnable locationTicker = nav.locationRunnable;

                    // Without fine location permission, only the visibility flag changes and
                    // nothing is restarted.
                    if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == android.content.pm.PackageManager.PERMISSION_GRANTED)
                    {
                        Handler alertHandler = nav.alertHandler;
                        // Removing the ticker before posting it means a repeated start does not
                        // queue a second copy.
                        alertHandler.removeCallbacks(locationTicker);
                        alertHandler.post(locationTicker);

                        MapState state = nav.navigationState;

                        // Navigation starts only when the state is enabled, has a provider, and no
                        // navigation has started yet.
                        if (state.enabled && state.provider != null && !NavigationScreen.navigationStarted)
                        {
                            NavigationScreen.startNavigation(nav);
                        }

                        if (!nav.stopRequested)
                        {
                            alertHandler.removeCallbacks(alertTicker);
                            // The alert ticker resumes 500 ms after start unless a stop was
                            // requested.
                            alertHandler.postDelayed(alertTicker, 500);
                        }

                        nav.refreshNavigationThrottled();

                        Log.d("HudNav", "NavScreen onStart - nav loop restarted");
                    }
                }
                catch (Throwable t) { /* ignore */ }
                break;
        }
    }

    @Override
    public void onStop(MapController owner)
    {
        switch (mode)
        {
            case 0:
                Log.d("HudNavCluster", "CLUSTER SCREEN STOPPED");
                ClusterScreen cluster = (ClusterScreen) this.screen;
                cluster.surfaceController.setRenderingState(false);
                break;

            default:
                AppContainer.setNavigationVisible(false);
                NavigationScreen nav = (NavigationScreen) screen;
                nav.alertHandler.removeCallbacks(nav.alertRunnable);
                break;
        }
    }
}
