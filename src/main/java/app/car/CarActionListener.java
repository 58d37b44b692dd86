/*
 * Turns a tap on an action-strip button into the action on the navigation screen chosen by the
 * kind given at construction. Some kinds call back into NavigationScreen or push another screen.
 * Others change shared static state: the DriveState fields, the muted flag here, or the map
 * surface held in AppContainer.activeSurface. Because these are static, every listener instance
 * and the screen see the same values. Kind 13 and any unlisted kind start a test drive.
 */
package app.car;

import android.app.ActivityOptions;
import android.content.Intent;
import android.util.Log;

import androidx.car.app.model.OnClickListener;

import com.demo.carhudspeedometer.activity.DashcamActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import java.util.Locale;

import state.AppContainer;

/**
 * The action-strip buttons of the navigation screen. kind: 0 close, 1 grant camera permission,
 * 2 dashcam, 3 test-drive stop, 4 test-drive skip, 5 report (stop), 6 report cancel, 7 search,
 * 8 speed-camera alerts, 9 settings, 10 zoom in, 11 zoom out, 12 mute, 13 test drive.
 */
public final class CarActionListener implements OnClickListener {
    /** Points the test drive jumps ahead on skip. */
    public static final int SKIP_POINTS = 20;

    /**
     * Shared by every listener instance; kind 12 flips it and applies it as the alert player's
     * volume.
     */
    public static volatile boolean muted;

    public final NavigationScreen screen;
    public final int kind;

    public CarActionListener(NavigationScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        NavigationScreen screen = this.screen;
        switch (kind) {
            case 0:
                // Ends the trip or test drive; with nothing running the car app closes.
                if (screen.navigationState.enabled || DriveState.testDriveActive) {
                    screen.resetNavigation();
                } else {
                    screen.a.finishCarApp();
                }
                break;
            case 1:
                screen.a.requestPermissions(screen.requiredPermissions, new PlaceCallbacks(screen, 3));
                break;
            case 2:
                openDashcam(screen);
                break;
            case 3:
            case 5:
                screen.resetNavigation();
                break;
            case 4:
                // Skip clamps to the last route point: with 50 points and index 40, 40 + 20 = 60
                // becomes 49. With no active test drive or null routePoints, the index is left
                // unchanged.
                if (DriveState.testDriveActive && screen.routePoints != null) {
                    DriveState.testDriveIndex = Math.min(screen.routePoints.size() - 1,
                            DriveState.testDriveIndex + SKIP_POINTS);
                }
                break;
            case 6:
                // Clearing reportMode brings back the normal actions; invalidate asks the host for
                // a fresh template so the strip actually changes.
                DriveState.reportMode = false;
                screen.refreshState();
                screen.invalidate();
                break;
            case 7:
                screen.getScreenManager().push(new DestinationSearchScreen(screen.carContext, new ControllerRef(screen)));
                break;
            case 8:
                // Speed cameras are asked for with the next route request.
                DriveState.alertLevel = DriveState.alertLevel > 0 ? 0 : 1;
                G4.m.n(screen.a, DriveState.alertLevel > 0 ? "Speed camera alerts ON" : "Speed camera alerts OFF", 0).u();
                // The route is requested again right away so it picks up the new alertLevel.
                screen.requestRoute();
                break;
            case 9:
                screen.getScreenManager().push(new SpeedLimitScreen(screen.carContext));
                break;
            case 10:
            case 11:
                CarSurfaceController surface = AppContainer.activeSurface;
                if (surface != null) {
                    // The factor is 1.1 for zoom in and 0.9 for zoom out; with no active surface
                    // the tap does nothing.
                    surface.onScale(kind == 10 ? 1.1f : 0.9f);
                }
                break;
            case 12:
                // The flag flips before the player is touched, and the catch swallows player
                // failures, so the toast always matches the flag.
                muted = !muted;
                try {
                    if (screen.alertPlayer == null) {
                        // The player is created on demand so the new volume can be applied at
                        // once.
                        screen.initAlertPlayer();
                    }
                    if (screen.alertPlayer != null) {
                        float volume = muted ? 0f : 1f;
                        screen.alertPlayer.setVolume(volume, volume);
                    }
                } catch (Throwable ignored) {
                }
                G4.m.n(screen.a, muted ? "Sound OFF" : "Sound ON", 0).u();
                break;
            case 13:
            default:
                // reportMode is set before the test drive starts so the rebuilt template shows the
                // stop and skip controls.
                DriveState.reportMode = true;
                screen.startTestDrive();
                screen.refreshState();
                screen.invalidate();
                break;
        }
    }

    /** Opens the dashcam on the phone; a recording in progress only shows the wait message. */
    private static void openDashcam(NavigationScreen screen) {
        // While recordingBusy is 1 or more, only a message in the device language is shown, with
        // English as the fallback, and no activity is started.
        if (DigitalMainActivity.recordingBusy >= 1) {
            String language = Locale.getDefault().getLanguage();
            String text = language.equals("tr") ? "Kayıt yapılıyor, lütfen bekleyin..."
                    : language.equals("de") ? "Aufnahme läuft, bitte warten..."
                    : language.equals("es") ? "Grabando, por favor espere..."
                    : language.equals("it") ? "Registrazione in corso, attendere..."
                    : language.equals("fr") ? "Enregistrement en cours, veuillez patienter..."
                    : language.equals("pt") ? "A gravar, aguarde..." : "Recording, please wait...";
            G4.m.n(screen.a, text, 0).u();
            return;
        }
        try {
            Intent intent = new Intent(screen.a, DashcamActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityOptions options = ActivityOptions.makeBasic();
            // Display 0 is the default display, so the dashcam opens on the phone rather than the
            // car screen.
            options.setLaunchDisplayId(0);
            screen.a.startActivity(intent, options.toBundle());
        } catch (Throwable error) {
            // A failed launch is only logged, so the tap then has no visible effect.
            Log.e("HudNav", "Dashcam launch failed", error);
        }
    }
}
