/*
 * Packs a deferred callback into one Runnable: kind picks a branch in run, target is the object
 * that branch acts on, and argument is the single int it passes along. Branches update recording,
 * codec, focus, purchase and calibration state on their targets or forward the int to a callback
 * or library method. Any kind not matched by a case falls to the default branch, which closes
 * camera surfaces. No field changes after construction, so each instance repeats the same action
 * every time it runs.
 */
package app.util;

import app.recording.MyersDiff;
import app.recording.RecordingSession;
import app.recording.UseCaseGroup;

import app.ads.AdWrapper;
import app.ads.AudioFocusManager;

import app.dispatch3.InputProcessor;
import app.dispatch3.CodecContext;

import app.player.PhaseTimer;
import app.player.ServiceHolder;
import app.player.ServiceHost;

import app.analytics.ListenerEvent;
import app.analytics.PlayerStateStore;
import app.gps.AnchorCalibrator;
import app.camerax.StatusCallback;
import app.camerax.SurfaceHandle;
import app.format.StringFormatter;
import app.layer.LayerBuilder;
import app.logging.DebugLog;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.applovin.impl.s2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.callbacks.PurchaseListener;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import app.camera.DeferrableHolder;
import app.camera.MessageFormatter;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    /**
     * target must have the type the kind's branch casts to; a mismatched pair fails with
     * ClassCastException only when run executes.
     */
    public TaskRunnable(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    /**
     * Fixes kind to 5, the PhaseTimer branch.
     */
    public TaskRunnable(PhaseTimer target, int argument, boolean flag) {
        this.kind = 5;
        this.target = target;
        this.argument = argument;

    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((ColorUtils) this.target).onResult(this.argument);
                return;
            }
            case 1: {
                // Records the new video source state first, so the checks below see it even when
                // they return early.
                UseCaseGroup useCaseGroup = (UseCaseGroup) this.target;
                int previousState = useCaseGroup.videoState;
                int state = this.argument;
                useCaseGroup.videoState = state;
                if (previousState != state) {
                    DebugLog.debug("Recorder", "Video source has transitioned to state: ".concat(StringFormatter.stateName(state)));
                    // In state 3, without a pending stop, any pending diff is marked changed, its
                    // scheduled callback cancelled without interrupting, and the diff cleared
                    // before recording stops; with a pending stop, restartPending is set and the
                    // current session finished with code 4.
                    if (state == 3) {
                        if (useCaseGroup.pendingStop == null) {
                            MyersDiff pendingDiff = useCaseGroup.pendingDiff;
                            if (pendingDiff != null) {
                                if (!pendingDiff.changed) {
                                    pendingDiff.changed = true;
                                    Future callback = (ScheduledFuture) pendingDiff.callback;
                                    if (callback != null) {
                                        callback.cancel(false);
                                        pendingDiff.callback = null;
                                    }
                                }
                                useCaseGroup.pendingDiff = null;
                            }
                            useCaseGroup.stopRecording(false);
                        }  else {
                            useCaseGroup.restartPending = true;
                            RecordingSession recordingSession = useCaseGroup.session;
                            if (recordingSession != null) {
                                useCaseGroup.finishSession(recordingSession, 4, null);
                            }
                        }
                    }  else if (state == 2) {
                        Future timeoutFuture = useCaseGroup.timeoutFuture;
                        // The holder is released only when this call actually cancelled the
                        // timeout; if the timeout already ran or was cancelled, nothing is
                        // released here.
                        if (timeoutFuture != null && timeoutFuture.cancel(false)) {
                            CodecContext holder = useCaseGroup.holder;
                            if (holder != null) {
                                UseCaseGroup.release(holder);
                            }
                        }
                    }
                } else {
                    DebugLog.debug("Recorder", "Video source transitions to the same state: ".concat(StringFormatter.stateName(state)));
                }
                return;
            }
            case 2: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                View view = (View) sideSheetBehavior.p.get();
                // Does nothing when the referenced view yields null.
                if (view != null) {
                    sideSheetBehavior.t(view, this.argument, false);
                }
                return;
            }
            case 3: {
                InputProcessor inputProcessor = (InputProcessor) this.target;
                boolean reset = inputProcessor.reset;
                CodecContext context = inputProcessor.context;
                // A frame arriving after reset is logged and dropped, never queued.
                if (reset) {
                    DebugLog.warn(context.tag, "Receives input frame after codec is reset.");
                }  else {
                    // Ordinals 0, 7 and 8 drop the frame silently; 1 to 6 queue the argument and
                    // drain at once; any other ordinal throws.
                    switch (MessageFormatter.ordinal(context.state)) {

                        case 0:
                        case 7:
                        case 8: {
                            break;
                        }

                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6: {
                            context.queue.offer(this.argument);
                            context.drain();
                            break;
                        }

                        default: {
                            throw new IllegalStateException("Unknown state: ".concat(LayerBuilder.nameOf(context.state)));
                        }
                    }
                }
                return;
            }
            case 4: {
                AudioFocusManager audioFocusManager = (AudioFocusManager) ((AdWrapper) this.target).target;
                int focusChange = this.argument;
                // Maps each value to a state: 1 gives state 2 with volume call (1, 1); -1 gives
                // call (-1, 2), release, then state 1; -2 gives call (0, 1) and state 3; -3 gives
                // state 4 with no volume call; every other value is only logged. Volume calls are
                // skipped when no listener is set.
                if (focusChange != -3 && focusChange != -2) {
                    if (focusChange != -1) {
                        if (focusChange != 1) {
                            StringFormatter.logValue(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                        } else {
                            audioFocusManager.setState(2);
                            ServiceHolder serviceHolder = (ServiceHolder) audioFocusManager.listener;
                            if (serviceHolder != null) {
                                ServiceHost serviceHost = serviceHolder.host;
                                serviceHost.setVolumeAndDuck(1, 1, serviceHost.getVolume());
                            }
                        }
                    } else {
                        ServiceHolder serviceHolder = (ServiceHolder) audioFocusManager.listener;
                        if (serviceHolder != null) {
                            ServiceHost serviceHost = serviceHolder.host;
                            serviceHost.setVolumeAndDuck(-1, 2, serviceHost.getVolume());
                        }
                        audioFocusManager.release();
                        audioFocusManager.setState(1);
                    }
                } else if (focusChange != -2) {
                    audioFocusManager.setState(4);
                } else {
                    ServiceHolder serviceHolder = (ServiceHolder) audioFocusManager.listener;
                    if (serviceHolder != null) {
                        ServiceHost serviceHost = serviceHolder.host;
                        serviceHost.setVolumeAndDuck(0, 1, serviceHost.getVolume());
                    }
                    audioFocusManager.setState(3);
                }
                return;
            }
            case 5: {
                PhaseTimer phaseTimer = (PhaseTimer) this.target;
                // Indexes entries with the argument, so an out-of-range argument throws before the
                // event is sent.
                int value = phaseTimer.entries[this.argument].value;

                PlayerStateStore stateStore = phaseTimer.stateStore;
                // Sends event 1033 carrying ListenerEvent(10) at the store's current event time.
                stateStore.sendEvent(stateStore.obtainEventTime(), 1033, new ListenerEvent(10));
                return;
            }
            case 6: {
                PurchaseListener purchaseListener = (PurchaseListener) this.target;
                int status = this.argument;
                switch (purchaseListener.mode) {
                    case 1: {
                        int launchCount = DigitalMainActivity.launchCount;
                        DigitalMainActivity activity = purchaseListener.activity;
                        // UI work runs only while the activity is neither finishing nor destroyed.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            activity.refreshUi();
                        }
                        break;
                    }
                    default: {
                        DigitalMainActivity activity = purchaseListener.activity;
                        // Cleared even when the activity is finishing, before the liveness check.
                        activity.isNavigating = false;
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            activity.refreshUi();
                            // Message language comes from the first configured locale; languages
                            // other than the six listed fall back to English.
                            String language = activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
                            // Status 1 shows a short toast, status 3 a long one; any other status
                            // only refreshes the UI.
                            if (status == 1) {
                                String message;
                                if (language.equals("tr")) {
                                    message = "Web Premium etkinle\u015ftirildi!";
                                } else if (language.equals("de")) {
                                    message = "Web-Premium ist jetzt aktiviert!";
                                } else if (language.equals("fr")) {
                                    message = "Web Premium est activ\u00e9 !";
                                } else if (language.equals("it")) {
                                    message = "Web Premium \u00e8 attivo!";
                                } else if (language.equals("es")) {
                                    message = "\u00a1Web Premium est\u00e1 activado!";
                                } else if (language.equals("pt")) {
                                    message = "Web Premium ativado!";
                                } else {
                                    message = "Web Premium is now active!";
                                }
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (status == 3) {
                                String message;
                                if (language.equals("tr")) {
                                    message = "2 cihaz s\u0131n\u0131r\u0131na ula\u015ft\u0131n\u0131z.";
                                } else if (language.equals("de")) {
                                    message = "Das Limit von 2 Ger\u00e4ten ist erreicht.";
                                } else if (language.equals("fr")) {
                                    message = "Vous avez atteint la limite de 2 appareils.";
                                } else if (language.equals("it")) {
                                    message = "Hai raggiunto il limite di 2 dispositivi.";
                                } else if (language.equals("es")) {
                                    message = "Has alcanzado el l\u00edmite de 2 dispositivos.";
                                } else if (language.equals("pt")) {
                                    message = "Voc\u00ea atingiu o limite de 2 dispositivos.";
                                } else {
                                    message = "You've reached the 2-device limit.";
                                }
                                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                            }
                        }
                        break;
                    }
                }
                return;
            }
            case 7: {
                s2.b((s2) this.target, this.argument);
                return;
            }
            case 8: {
                com.applovin.impl.adview.a_2.q((com.applovin.impl.adview.a_2) this.target, this.argument);
                return;
            }
            case 9: {
                AnchorCalibrator anchorCalibrator = (AnchorCalibrator) this.target;
                // Acts only while calibrating and only when the argument matches the current
                // generation, so a timeout scheduled for an earlier run is ignored.
                if (anchorCalibrator.calibrating && this.argument == anchorCalibrator.generation) {
                    Log.d("DF_ANCHOR", "Snapshot timeout");
                    anchorCalibrator.cancel();
                }
                break;
            }
            case 10: {
                com.applovin.impl.sdk.j_2.b((com.applovin.impl.sdk.j_2.a_2) this.target, this.argument);
                return;
            }
            case 11: {
                MaxAdPlacer.a((MaxAdPlacer) this.target, this.argument);
                return;
            }
            case 12: {
                ((StatusCallback) this.target).onStatus(this.argument);
                return;
            }
            default: {
                // Any kind above 12 lands here and treats target as a set of holders; only error 5
                // acts on them.
                AbstractCollection<DeferrableHolder> holders = (LinkedHashSet<DeferrableHolder>) this.target;
                int error = this.argument;
                for (DeferrableHolder holder : holders) {
                    if (error == 5) {
                        Object lock = holder.lock;
                        // The surface list is checked and closed under the holder's lock, so the
                        // session state and list are read together.
                        synchronized (lock) {
                            if (holder.isSessionOpen() && holder.surfaces != null) {
                                holder.log("Close DeferrableSurfaces for CameraDevice error.");
                                ArrayList surfaces = holder.surfaces;
                                int size = surfaces.size();
                                for (int i = 0; i < size; i++) {
                                    ((SurfaceHandle) surfaces.get(i)).close();
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
