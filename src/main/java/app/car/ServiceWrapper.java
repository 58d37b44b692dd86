/*
 * Wraps one delegate object behind many listener, control and logging interfaces, with kind
 * recording which delegate type the instance was built for. Each method casts delegate to the type
 * it expects, so a method that does not match the wrapped type fails with ClassCastException.
 * Constructors pick the delegate: measurement logging targets, camera session and device wrappers
 * chosen by API level, or, from a bare kind, a counter, a main-looper object or a list. Other
 * methods handle navigation reroute results, menu panels, ad overlays and load timing, zoom
 * limits, swipe-dismiss, a settings binder that sends one int per fixed transaction code, and
 * persisted measurement state with a refresh check.
 */
package app.car;

import ads.AdSupplier;
import app.ads.Flag;
import ads.FlagKeys;
import ads.OverlayEvent;
import ads.OverlayEventListener;
import ads.OverlayReporter;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.google.android.material.behavior.SwipeDismissBehavior;

import app.callbacks.CameraListHolder;

import views.ButtonAttrHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import logs.LogChannel;

import maps.MapController;

import measurement.ConfigKey;
import measurement.ConsentCodes;
import measurement.ConsentState;
import measurement.LogForwarder;
import measurement.MeasurementClient;
import measurement.MeasurementRuntime;
import measurement.PersistedState;
import measurement.RemoteConfig;
import measurement.ServiceState;
import measurement.UploadState;
import measurement.WorkerScheduler;

import loading.LoadCallback;

import camerasession.ZoomControl;

public class ServiceWrapper implements carmodel.SelectionListener, RouteListener, menus.PresenterCallback, menus.MenuCallback, OverlayEventListener, LoadCallback, AdSupplier, ZoomControl, accessibility.ViewCommand {

    // Selects which delegate type is wrapped and which callbacks apply.
    public final int kind;
    /**
     * Not final. The two-argument int constructor leaves it null until it is assigned elsewhere.
     */
    public Object delegate;

    /**
     * The boolean only distinguishes this overload; delegate stays null.
     */
    public ServiceWrapper(int i, boolean ignored) {
        this.kind = i;
    }

    public ServiceWrapper(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    public ServiceWrapper(LogForwarder forwarder) {
        this.kind = 14;
        // Rejecting null at construction means the later casts in logMessage, logEvent and their
        // callers never see a missing target. The next two constructors do the same for kinds 15
        // and 16.
        Objects.requireNonNull(forwarder);
        this.delegate = forwarder;
    }

    public ServiceWrapper(UploadState eventListener) {
        this.kind = 15;
        Objects.requireNonNull(eventListener);
        this.delegate = eventListener;
    }

    public ServiceWrapper(MeasurementClient client) {
        this.kind = 16;
        Objects.requireNonNull(client);
        this.delegate = client;
    }

    public ServiceWrapper(CameraCaptureSession cameraCaptureSession, Handler handler) {
        this.kind = 24;
        // On API 28 and above, the session goes into SessionCompatApi28. Older levels wrap it in
        // MapController with the handler adapted into an executor.
        if (Build.VERSION.SDK_INT >= 28) {
            this.delegate = new cameracompat.SessionCompatApi28(cameraCaptureSession, null);
        } else {
            this.delegate = new MapController(cameraCaptureSession, new cameracompat.HandlerExecutor(handler));
        }
    }

    public ServiceWrapper(int i) {
        this.kind = i;
        // Kind 23 gets a counter starting at 0, kind 28 an object built from the main looper, and
        // every other kind a CopyOnWriteArrayList.
        switch (i) {
            case 23:
                this.delegate = new AtomicInteger(0);
                break;
            case 28:
                this.delegate = com.facebook.appevents.k_2.d(Looper.getMainLooper());
                break;
            default:
                this.delegate = new CopyOnWriteArrayList();
                break;
        }
    }

    public ServiceWrapper(CameraDevice cameraDevice, Handler handler) {
        this.kind = 25;
        // Same API split as the session constructor. Only the API 28 path checks cameraDevice for
        // null.
        if (Build.VERSION.SDK_INT >= 28) {
            this.delegate = new cameracompat.DeviceCompatApi28(Objects.requireNonNull(cameraDevice), null);
        } else {
            this.delegate = new cameracompat.DeviceCompatBase(cameraDevice, new cameracompat.HandlerExecutor(handler));
        }
    }

    @Override
    public void onCaptureResult(TotalCaptureResult totalCaptureResult) {
    }

    @Override
    public void onLoadSucceeded(int code, long startTime) {
        ((adtracking.AdSession) this.delegate).metrics.recordSuccess(code, System.currentTimeMillis() - startTime);
    }

    @Override
    public void onCloseMenu(menus.MenuModel menu, boolean allMenusAreClosing) {
        ((panels.ActivityDelegate) this.delegate).closePanel(menu);
    }

    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.delegate;
        // Only when r accepts the view is it moved a full width off its position and made fully
        // transparent.
        boolean r = behavior.r(view);
        if (r) {
            WeakHashMap registry = ButtonAttrHelper.registry;
            // The offset is negative (leftward) when d is 0 in a right-to-left layout, or d is 1
            // in a left-to-right layout; in every other case it is positive. For example, width
            // 300, d 0 and left-to-right gives +300.
            view.offsetLeftAndRight((behavior.d == 0 ? view.getLayoutDirection() == 1 : !(behavior.d != 1 || view.getLayoutDirection() == 1)) ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
        }
        return r;
    }

    @Override
    public void onLoadFailed(int code, String str, long startTime) {
        ((adtracking.AdSession) this.delegate).metrics.recordFailure(code, System.currentTimeMillis() - startTime, null, null, str);
    }

    @Override
    public void onRoutesFailed() {
        // Both route outcomes end the pending recalculation the same way: the queued runnable is
        // cancelled, recalcPending is cleared and tracking resumes.
        NavigationScreen navigator = ((NavigationTicker) this.delegate).navigator;
        navigator.rerouteHandler.removeCallbacks(navigator.recalcRunnable);
        ((NavigationTicker) this.delegate).navigator.recalcPending = false;
        ((NavigationTicker) this.delegate).navigator.resumeTracking();
    }

    @Override
    public void onRoutesReady() {
        // Identical to onRoutesFailed, so a success and a failure leave the navigator in the same
        // state.
        NavigationScreen navigator = ((NavigationTicker) this.delegate).navigator;
        navigator.rerouteHandler.removeCallbacks(navigator.recalcRunnable);
        ((NavigationTicker) this.delegate).navigator.recalcPending = false;
        ((NavigationTicker) this.delegate).navigator.resumeTracking();
    }

    public void logBundle(Bundle bundle, String str) {
        MeasurementRuntime runtime = (MeasurementRuntime) this.delegate;
        WorkerScheduler scheduler = runtime.scheduler;
        // Both checks run before the disabled test, so they apply even when nothing will be
        // stored.
        MeasurementRuntime.ensureInitialized(scheduler);
        scheduler.checkOnWorker();
        if (!runtime.isDisabled()) {
            String str2 = null;
            // An empty bundle leaves str2 null, and nothing is saved. Otherwise str, or "auto"
            // when str is empty, becomes the path and each key becomes a query parameter; a bundle
            // {a:"1"} with empty str gives "auto?a=1".
            if (!bundle.isEmpty()) {
                if (true == str.isEmpty()) {
                    str = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(str);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                str2 = builder.build().toString();
            }
            // The URI and the current time are saved together. hasSession and shouldRefresh later
            // read only the time.
            if (!TextUtils.isEmpty(str2)) {
                PersistedState storage = runtime.storage;
                MeasurementRuntime.ensureStarted(storage);
                storage.savedUri.set(str2);
                runtime.clock.getClass();
                storage.savedAt.set(System.currentTimeMillis());
            }
        }
    }

    public void logEvent(String str, String str2, Bundle bundle) {
        boolean isEmpty = TextUtils.isEmpty(str);
        Object obj = this.delegate;
        // For kind 15, a non-empty app id is rejected with an exception. An empty one is logged as
        // an "_err" event with origin "auto" at the current time.
        switch (this.kind) {
            case 15:
                if (!isEmpty) {
                    UploadState uploadState = (UploadState) obj;
                    uploadState.getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                ((MeasurementRuntime) ((UploadState) obj).runtime).clock.getClass();
                ((UploadState) obj).logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
                return;
            default:
                MeasurementClient client = (MeasurementClient) obj;
                // With no app id, only an error is logged, and only when the client has a runtime;
                // otherwise the call does nothing. With an id, the work is posted to the client's
                // scheduler together with this wrapper.
                if (isEmpty) {
                    MeasurementRuntime runtime = client.runtime;
                    if (runtime != null) {
                        ServiceState state = runtime.log;
                        MeasurementRuntime.ensureInitialized(state);
                        state.error.log(str2, "AppId not known when logging event");
                        return;
                    }
                    return;
                }
                client.getScheduler().post(new jobs.LogEventTask(this, str, str2, bundle));
                return;
        }
    }

    public void logMessage(int priority, String message, List args, boolean fromService, boolean tracked) {
        LogChannel channel;
        // With level = priority - 1, priority 1 goes to verbose, 2 to an error channel, 4 to info,
        // 5 to a warning channel, and 3 or any other value to debug.
        int level = priority + (-1);
        LogForwarder forwarder = (LogForwarder) this.delegate;
        if (level != 0) {
            if (level == 1) {
                // For errors and warnings, fromService takes precedence over tracked. Neither flag
                // set selects the untracked channel.
                if (fromService) {
                    ServiceState state = ((MeasurementRuntime) forwarder.runtime).log;
                    MeasurementRuntime.ensureInitialized(state);
                    channel = state.serviceError;
                } else if (tracked) {
                    ServiceState state2 = ((MeasurementRuntime) forwarder.runtime).log;
                    MeasurementRuntime.ensureInitialized(state2);
                    channel = state2.error;
                } else {
                    ServiceState state3 = ((MeasurementRuntime) forwarder.runtime).log;
                    MeasurementRuntime.ensureInitialized(state3);
                    channel = state3.untrackedError;
                }
            } else if (level != 3) {
                if (level != 4) {
                    ServiceState state4 = ((MeasurementRuntime) forwarder.runtime).log;
                    MeasurementRuntime.ensureInitialized(state4);
                    channel = state4.debug;
                } else if (fromService) {
                    ServiceState state5 = ((MeasurementRuntime) forwarder.runtime).log;
                    MeasurementRuntime.ensureInitialized(state5);
                    channel = state5.serviceWarning;
                } else if (tracked) {
                    ServiceState state6 = ((MeasurementRuntime) forwarder.runtime).log;
                    MeasurementRuntime.ensureInitialized(state6);
                    channel = state6.warning;
                } else {
                    ServiceState state7 = ((MeasurementRuntime) forwarder.runtime).log;
                    MeasurementRuntime.ensureInitialized(state7);
                    channel = state7.untrackedWarning;
                }
            } else {
                ServiceState state8 = ((MeasurementRuntime) forwarder.runtime).log;
                MeasurementRuntime.ensureInitialized(state8);
                channel = state8.info;
            }
        } else {
            ServiceState state9 = ((MeasurementRuntime) forwarder.runtime).log;
            MeasurementRuntime.ensureInitialized(state9);
            channel = state9.verbose;
        }
        int size = args.size();
        // The argument count selects the overload. One or two args come before the message, three
        // come after it, and zero or more than three are dropped so only the message is logged.
        if (size == 1) {
            channel.log(args.get(0), message);
        } else if (size != 2) {
            if (size != 3) {
                channel.log(message);
            } else {
                channel.log(message, args.get(0), args.get(1), args.get(2));
            }
        } else {
            channel.log(args.get(0), args.get(1), message);
        }
    }

    @Override
    public float getMaxZoom() {
        // Returns 1.0 when the characteristic is missing or below 1, so the maximum is not below
        // getMinZoom's 1.0. A reported 0.5 becomes 1.0, and 4.0 passes through.
        Float f = (Float) ((cameracompat.CharacteristicsWrapper) this.delegate).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (f == null) {
            return 1.0f;
        }
        if (f < 1.0f) {
            return 1.0f;
        }
        return f;
    }

    public boolean hasSession() {
        PersistedState storage = ((MeasurementRuntime) this.delegate).storage;
        MeasurementRuntime.ensureStarted(storage);
        // True only after logBundle has stored a positive timestamp.
        return storage.savedAt.get() > 0;
    }

    @Override
    public void handleOverlayEvent(OverlayEvent event) {
        OverlayReporter reporter = (OverlayReporter) this.delegate;
        reporter.getClass();
        String overlayId = event.id;
        // A non-empty event id replaces the stored overlay id unless the registry flag is true.
        // The flag is unboxed, so it must be present in the registry.
        if (!TextUtils.isEmpty(overlayId)) {
            Flag flag = FlagKeys.overlayIdFlag;
            if (!((Boolean) adflags.FlagRegistry.instance.flags.get(flag)).booleanValue()) {
                reporter.overlayId = overlayId;
            }
        }
        // Codes 8152, 8153 and 8155 report open, click and close. 8157 clears the stored ids and
        // showing state without reporting. 8160 to 8162 report a failure with the code as the
        // "error" value, so 8161 sends {"error":"8161"}. Any other code is ignored.
        switch (event.code) {
            case 8152:
                reporter.report(new HashMap(), "onLMDOverlayOpened");
                return;
            case 8153:
                reporter.report(new HashMap(), "onLMDOverlayClicked");
                return;
            case 8155:
                reporter.report(new HashMap(), "onLMDOverlayClose");
                return;
            case 8157:
                reporter.overlayId = null;
                reporter.pendingId = null;
                reporter.isShowing = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                HashMap hashMap = new HashMap();
                hashMap.put("error", String.valueOf(event.code));
                reporter.report(hashMap, "onLMDOverlayFailedToOpen");
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onMenuItemSelected(menus.MenuModel menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public float getMinZoom() {
        return 1.0f;
    }

    @Override
    public void onSelected(int i) {
    }

    @Override
    public void addRequestOptions(cameraconfig.UseCaseGroupAdapter useCaseGroupAdapter) {
    }

    @Override
    public boolean onOpenSubMenu(menus.MenuModel menu) {
        // Returns true even when the window has no callback and nothing is opened.
        Window.Callback callback = ((panels.ActivityDelegate) this.delegate).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public void onPositionChanged(int i) {
    }

    @Override
    public void onMessage(String str) {
        NavigationScreen navigator = ((NavigationTicker) this.delegate).navigator;
        // The pending recalculation is cancelled first so it cannot run while the route is
        // rebuilt. recalcPending is cleared whether or not the steps below throw.
        navigator.rerouteHandler.removeCallbacks(navigator.recalcRunnable);
        try {
            NavigationScreen navigationScreen = ((NavigationTicker) this.delegate).navigator;
            navigationScreen.navigationState.count = 0;
            navigationScreen.rerouteTracker.reset();
            if (alerts.CameraAlertRegistry.listener != null) {
                CameraListHolder cameraListHolder = ((NavigationTicker) this.delegate).navigator.navigationState.provider;
                if (cameraListHolder != null) {
                    ArrayList arrayList = cameraListHolder.cameras;
                    // The alert listener is notified only when the provider lists at least two
                    // cameras. A null list, zero or one camera skips the notification.
                    if (arrayList != null && arrayList.size() > 1) {
                        alerts.CameraAlertRegistry.listener.onCamerasUpdated(((NavigationTicker) this.delegate).navigator.navigationState.provider);
                    }
                }
            }
            ((NavigationTicker) this.delegate).navigator.refreshState();
            ((NavigationTicker) this.delegate).navigator.requestRoute();
        } catch (Throwable th) {
            // Failures are swallowed; the pending flag is still cleared.
            ((NavigationTicker) this.delegate).navigator.recalcPending = false;
            return;
        }
        ((NavigationTicker) this.delegate).navigator.recalcPending = false;
    }

    @Override
    public void onMenuModeChange(menus.MenuModel menu) {
        panels.ToolbarBar bar = (panels.ToolbarBar) this.delegate;
        boolean showing = bar.decorToolbar.toolbar.isOverflowMenuShowing();
        panels.WindowCallback callback = bar.callback;
        // If the overflow menu is showing, the panel is closed. Otherwise it opens only when
        // onPreparePanel approves.
        if (showing) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public void resetZoom() {
    }

    /**
     * Each binder sender writes a single int and transacts with its own fixed code, which the
     * remote side must agree on. These three send the boolean as 1 or 0 with codes 2, 7 and 6. A
     * RemoteException is rethrown as RemoteCallException.
     */
    public void sendBooleanA(boolean value) {
        try {
            mapui.SettingsBinder binder = (mapui.SettingsBinder) this.delegate;
            Parcel data = binder.obtainData();
            int marker = parcels.ParcelHelper.marker;
            data.writeInt(value ? 1 : 0);
            binder.transact(data, 2);
        } catch (RemoteException e) {
            throw new remote.RemoteCallException(e);
        }
    }

    public void sendBooleanB(boolean value) {
        try {
            mapui.SettingsBinder binder = (mapui.SettingsBinder) this.delegate;
            Parcel data = binder.obtainData();
            int marker = parcels.ParcelHelper.marker;
            data.writeInt(value ? 1 : 0);
            binder.transact(data, 7);
        } catch (RemoteException e) {
            throw new remote.RemoteCallException(e);
        }
    }

    public void sendBooleanC(boolean value) {
        try {
            mapui.SettingsBinder binder = (mapui.SettingsBinder) this.delegate;
            Parcel data = binder.obtainData();
            int marker = parcels.ParcelHelper.marker;
            data.writeInt(value ? 1 : 0);
            binder.transact(data, 6);
        } catch (RemoteException e) {
            throw new remote.RemoteCallException(e);
        }
    }

    /**
     * Sends a fixed 1 with code 4. sendEnableFlag does the same with code 8.
     */
    public void sendEnableB() {
        try {
            mapui.SettingsBinder binder = (mapui.SettingsBinder) this.delegate;
            Parcel data = binder.obtainData();
            int marker = parcels.ParcelHelper.marker;
            data.writeInt(1);
            binder.transact(data, 4);
        } catch (RemoteException e) {
            throw new remote.RemoteCallException(e);
        }
    }

    public void sendEnableFlag() {
        try {
            mapui.SettingsBinder binder = (mapui.SettingsBinder) this.delegate;
            Parcel data = binder.obtainData();
            int marker = parcels.ParcelHelper.marker;
            data.writeInt(1);
            binder.transact(data, 8);
        } catch (RemoteException e) {
            throw new remote.RemoteCallException(e);
        }
    }

    /**
     * Sends a fixed 0 with code 16. sendResetB and sendResetC use codes 18 and 3.
     */
    public void sendResetA() {
        try {
            mapui.SettingsBinder binder = (mapui.SettingsBinder) this.delegate;
            Parcel data = binder.obtainData();
            int marker = parcels.ParcelHelper.marker;
            data.writeInt(0);
            binder.transact(data, 16);
        } catch (RemoteException e) {
            throw new remote.RemoteCallException(e);
        }
    }

    public void sendResetB() {
        try {
            mapui.SettingsBinder binder = (mapui.SettingsBinder) this.delegate;
            Parcel data = binder.obtainData();
            int marker = parcels.ParcelHelper.marker;
            data.writeInt(0);
            binder.transact(data, 18);
        } catch (RemoteException e) {
            throw new remote.RemoteCallException(e);
        }
    }

    public void sendResetC() {
        try {
            mapui.SettingsBinder binder = (mapui.SettingsBinder) this.delegate;
            Parcel data = binder.obtainData();
            int marker = parcels.ParcelHelper.marker;
            data.writeInt(0);
            binder.transact(data, 3);
        } catch (RemoteException e) {
            throw new remote.RemoteCallException(e);
        }
    }

    /**
     * Sends a fixed 0 with code 1, while sendStopRecording below sends 1 with code 5.
     */
    public void sendStartRecording() {
        try {
            mapui.SettingsBinder binder = (mapui.SettingsBinder) this.delegate;
            Parcel data = binder.obtainData();
            int marker = parcels.ParcelHelper.marker;
            data.writeInt(0);
            binder.transact(data, 1);
        } catch (RemoteException e) {
            throw new remote.RemoteCallException(e);
        }
    }

    public void sendStopRecording() {
        try {
            mapui.SettingsBinder binder = (mapui.SettingsBinder) this.delegate;
            Parcel data = binder.obtainData();
            int marker = parcels.ParcelHelper.marker;
            data.writeInt(1);
            binder.transact(data, 5);
        } catch (RemoteException e) {
            throw new remote.RemoteCallException(e);
        }
    }

    /**
     * True only when a session time is stored and strictly more than the configured interval has
     * passed. With savedAt 10,000 ms ago and an interval of 5,000 this returns true; an elapsed
     * time equal to the interval returns false.
     */
    public boolean shouldRefresh() {
        if (hasSession()) {
            MeasurementRuntime runtime = (MeasurementRuntime) this.delegate;
            runtime.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            PersistedState storage = runtime.storage;
            MeasurementRuntime.ensureStarted(storage);
            long elapsed = currentTimeMillis - storage.savedAt.get();
            ConfigKey key = RemoteConfig.refreshInterval;
            if (elapsed > runtime.config.getLong(null, key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public adviews.BannerView provideBanner() {
        adloader.AdLoaderHost host = (adloader.AdLoaderHost) this.delegate;
        // Builds a BANNER ad with the host's context and returns whatever its banner source holds,
        // cast to BannerView.
        return (adviews.BannerView) host.buildAd(host.context, null, "BANNER", null, null).bannerSource.get();
    }

    public static ServiceWrapper fromString(String str) {
        // Only a one-character string is decoded through ConsentCodes. Null, empty or longer
        // strings such as "ab" give UNINITIALIZED. The result is wrapped as kind 13.
        ConsentState state = (TextUtils.isEmpty(str) || str.length() > 1) ? ConsentState.UNINITIALIZED : ConsentCodes.fromCode(str.charAt(0));
        return new ServiceWrapper(state, 13);
    }

    public static ServiceWrapper fromCharacteristics(cameracompat.CharacteristicsWrapper characteristics) {
        ServiceWrapper serviceWrapper = null;
        // Below API 33, or when the camera reports no profiles, the shared unsupported default is
        // returned. Otherwise the profiles are wrapped as kind 27.
        if (Build.VERSION.SDK_INT >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                validation.Validation.requireState("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", Build.VERSION.SDK_INT >= 33);
                serviceWrapper = new ServiceWrapper(new dynamicrange.ProfilesWrapper(dynamicRangeProfiles), 27);
            }
            return serviceWrapper == null ? dynamicrange.DynamicRangeDefaults.unsupported : serviceWrapper;
        }
        return dynamicrange.DynamicRangeDefaults.unsupported;
    }
}
