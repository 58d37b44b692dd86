/*
 * Performs one of many deferred jobs chosen by kind, with target and extra cast to whatever that
 * kind expects. Kinds 0 to 5 hold app logic: filling the notification history list, binding the
 * camera preview and dash cam recorder, checking a web premium license over HTTP, forwarding a
 * lifecycle event, and passing a value to a consumer or an extractor. Higher kinds forward both
 * objects to static ad SDK helpers. A kind paired with the wrong object types throws
 * ClassCastException when run.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.MotionEvent;
import android.webkit.WebView;

import callbacks.Action2;
import app.callback.AdHandle;
import app.helpers.ServerAddress;
import app.recording.PreviewUseCase;
import app.recording.UseCaseGroup;
import app.recording.UseCaseGroupBuilder;
import app.tasks2.CameraSelectorOption;
import capture.UseCaseGroupAdapter;
import config.CameraOptionKeys;
import config.ConfigOptions;
import config.ConfigSnapshot;
import consumers.ResultConsumer;
import extractor.ExtractorOutput;
import futures.CameraProviderFuture;
import history.EventWrapper;
import lifecycle.LifecycleEvent;
import lifecycle.LifecycleRegistry;
import lifecycle.LifecycleState;
import maps.MapController;
import owners.LifecycleHolder;
import preview.PreviewBuilder;
import resolution.ResolutionFilter;
import resolution.ResolutionSelectorBuilder;
import resolution.ResolutionStrategyDefault;
import selection.CameraSelector;
import selection.UseCaseGroupCollector;
import selection.ViewPortSettings;
import state.StateValue;
import surface.PreviewSurfaceProvider;
import viewport.ViewPortConfig;

import com.applovin.impl.l4_2;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.n6_2;
import com.applovin.impl.o6_2;
import com.applovin.impl.p3_2;
import com.applovin.impl.p8_2;
import com.applovin.impl.q2_2;
import com.applovin.impl.r3_2;
import com.applovin.impl.s2;
import com.applovin.impl.s5_2;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.t5_2;
import com.applovin.impl.u8_2;
import com.applovin.impl.w8;
import com.applovin.impl.y2_2;
import com.applovin.impl.z4;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.demo.carhudspeedometer.activity.NotifHistoryActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public final class TaskDispatcher implements Runnable {
    /**
     * Values above 28 fall through to the default branch instead of failing.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public TaskDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object extra = this.extra;
        switch (kind) {
            // Builds a new adapter over the loaded list in extra, with a default-locale date
            // format, then shows either the empty view or the list; an empty list hides the
            // recycler.
            case 0: {
                int i5 = NotifHistoryActivity.defaultMode;
                NotifHistoryActivity activity = (NotifHistoryActivity) target;
                activity.getClass();
                Action2 action2 = new Action2(activity, 16);
                EventWrapper eventWrapper = new EventWrapper();
                Locale locale = Locale.getDefault();
                eventWrapper.dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", locale);
                ArrayList arrayList = (ArrayList) extra;
                eventWrapper.items = arrayList;
                eventWrapper.clickListener = action2;
                activity.recyclerView.setAdapter(eventWrapper);
                activity.emptyView.setVisibility(arrayList.isEmpty() ? 0 : 8);
                activity.recyclerView.setVisibility(arrayList.isEmpty() ? 8 : 0);
                return;
            }
            // Binds the camera once the provider future is ready. Setup is skipped if the activity
            // is finishing or destroyed, and isRouting is reset to false on every exit: normal
            // completion, a caught Exception, or any other Throwable, which is rethrown.
            case 1: {
                CameraProviderFuture providerFuture = (CameraProviderFuture) extra;
                MapController MC = SpeedTextActivity.mapInstance;
                final SpeedTextActivity US = (SpeedTextActivity) target;
                US.getClass();
                try {
                    try {
                        if (!US.isFinishing() && !US.isDestroyed()) {
                            // The provider result is kept on the activity for the later unbind and
                            // bind calls.
                            US.locationClient = (AdHandle) providerFuture.get();
                            // The preview requests a 480x270 target resolution and rotation value
                            // 3 for both rotation keys.
                            PreviewBuilder previewBuilder = new PreviewBuilder(7);
                            ConfigOptions configOptions = (ConfigOptions) previewBuilder.config;
                            Size size = new Size(480, 270);
                            configOptions.put(CameraOptionKeys.TARGET_RESOLUTION, size);
                            configOptions.put(CameraOptionKeys.TARGET_ROTATION, 3);
                            configOptions.put(CameraOptionKeys.APP_TARGET_ROTATION, 3);
                            (US.permissionHelper = previewBuilder.build()).setSurfaceProvider(US.cameraPreview.getSurfaceProvider());
                            CameraSelectorOption cameraSelectorOption = UseCaseGroup.DEFAULT_OPTION;
                            UseCaseGroupBuilder groupBuilder = UseCaseGroupBuilder.newBuilder().build();
                            US.sensorHelper = new UseCaseGroup(groupBuilder, cameraSelectorOption, cameraSelectorOption);
                            ResolutionStrategyDefault resolutionStrategyDefault = ResolutionStrategyDefault.INSTANCE;
                            Size size2 = new Size(480, 270);
                            ResolutionSelectorBuilder resolutionSelectorBuilder = new ResolutionSelectorBuilder(size2);
                            // The second use case asks for 480x270 through the default resolution
                            // strategy; its config reaches the surface provider through
                            // ConfigSnapshot.from.
                            ResolutionFilter captureResolutionFilter = new ResolutionFilter(resolutionStrategyDefault, resolutionSelectorBuilder, 0);
                            UseCaseGroupAdapter useCaseGroupAdapter = new UseCaseGroupAdapter(US.sensorHelper);
                            ConfigOptions captureConfig = useCaseGroupAdapter.config;
                            captureConfig.put(CameraOptionKeys.RESOLUTION_SELECTOR, captureResolutionFilter);
                            US.orientationHelper = new PreviewUseCase(new PreviewSurfaceProvider(ConfigSnapshot.from(captureConfig)));
                            CameraSelector cameraSelector = CameraSelector.DEFAULT;
                            // Viewport shared by both collected use cases: 16:9 aspect, scale type
                            // 1, rotation 3, layout direction 0.
                            Rational rational = new Rational(16, 9);
                            ViewPortSettings viewPortSettings = new ViewPortSettings();
                            viewPortSettings.scaleType = 1;
                            viewPortSettings.aspectRatio = rational;
                            viewPortSettings.rotation = 3;
                            viewPortSettings.layoutDirection = 0;
                            UseCaseGroupCollector collector = new UseCaseGroupCollector();
                            ArrayList arrayList2 = collector.useCases;
                            collector.viewPort = viewPortSettings;
                            arrayList2.add(US.permissionHelper);
                            arrayList2.add(US.orientationHelper);
                            ViewPortConfig viewPortConfig = collector.build();
                            // Earlier bindings are dropped before both use cases are bound to this
                            // activity with the default camera selector.
                            US.locationClient.unbindAll();
                            US.locationClient.bind(US, cameraSelector, viewPortConfig);
                            DashCamRecorder recorder = DashCamRecorder.getInstance(US.getApplicationContext());
                            PreviewUseCase previewUseCase = US.orientationHelper;
                            UseCaseGroup useCaseGroup = US.sensorHelper;
                            // The recorder singleton gets its session and provider before start is
                            // called on it.
                            recorder.sourceSession = previewUseCase;
                            recorder.sourceProvider = useCaseGroup;
                            DashCamRecorder.getInstance(US.getApplicationContext()).start(US);
                            US.isLoadingRoute = true;
                        }
                        US.isRouting = false;
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        US.isRouting = false;
                        return;
                    }
                } catch (Throwable th) {
                    US.isRouting = false;
                    throw th;
                }
            }
            // License check that reports one numeric result through notifyResult: 5 means no
            // usable session, 6 no device id or an unexpected status, 3 a 409 conflict, 2 rejected
            // or inactive, 1 active, and 4 a failure with no cached license.
            case 2: {
                Context context = (Context) target;
                PurchaseListener listener = (PurchaseListener) extra;
                HttpURLConnection httpURLConnection;
                String sessionToken;
                try {
                    SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("df_web_premium_v1", 0);
                    // Starts as null so the finally block can tell whether a connection was opened
                    // before a failure.
                    httpURLConnection = null;
                    String string = sharedPreferences.getString("session", null);
                    if (string == null) {
                        WebSessionHelper.notifyResult(listener, 5);
                        return;
                    }
                    sessionToken = WebSessionHelper.decodeSession(string);
                } catch (Exception e2) {
                    context.getApplicationContext().getSharedPreferences("df_web_premium_v1", 0).edit().clear().apply();
                    WebSessionHelper.notifyResult(listener, 5);
                    return;
                }
                try {
                    String idEnc = WebSessionHelper.getDeviceId(context);
                    if (idEnc.isEmpty()) {
                        WebSessionHelper.notifyResult(listener, 6);
                        return;
                    }
                    httpURLConnection = WebSessionHelper.openConnection(ServerAddress.resolve("https://license.example/wp-json/premium/v1/mobile/license?device_id=", "license").concat(idEnc), "GET", sessionToken);
                    int responseCode = httpURLConnection.getResponseCode();
                    // 409 keeps the session but marks the license inactive; 401 and 403 clear the
                    // whole preference file, session included.
                    if (responseCode == 409) {
                        context.getApplicationContext().getSharedPreferences("df_web_premium_v1", 0).edit().putBoolean("active", false).apply();
                        WebSessionHelper.notifyResult(listener, 3);
                    } else if (responseCode == 401 || responseCode == 403) {
                        context.getApplicationContext().getSharedPreferences("df_web_premium_v1", 0).edit().clear().apply();
                        WebSessionHelper.notifyResult(listener, 2);
                    } else {
                        if (responseCode != 200) {
                            WebSessionHelper.notifyResult(listener, 6);
                        } else {
                            InputStream inputStream = httpURLConnection.getInputStream();
                            String body = WebSessionHelper.readStream(inputStream);
                            JSONObject json = new JSONObject(body);
                            boolean optBoolean = json.optBoolean("active", false);
                            long optLong = json.optLong("expires_at_ms", 0L);
                            long currentTimeMillis = System.currentTimeMillis();
                            // Active needs both the flag and an expiry still in the future; a
                            // missing expires_at_ms defaults to 0, so a body with only active true
                            // is stored as inactive and reports 2.
                            boolean isActive = optBoolean && optLong > currentTimeMillis;
                            // verified_at holds the local check time and expires_at the server
                            // expiry, stored whether or not the license is active.
                            context.getApplicationContext().getSharedPreferences("df_web_premium_v1", 0).edit().putBoolean("active", isActive).putLong("verified_at", currentTimeMillis).putLong("expires_at", optLong).apply();
                            WebSessionHelper.notifyResult(listener, isActive ? 1 : 2);
                        }
                    }
                } catch (Exception e) {
                    Log.w("DF_WEB", "License check failed", e);
                    // On an exception the cached state decides: 1 if hasCachedLicense returns
                    // true, otherwise 4.
                    WebSessionHelper.notifyResult(listener, !WebSessionHelper.hasCachedLicense(context) ? 4 : 1);
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                return;
            }
            // Forwards the lifecycle event in extra to the holder's registry only while its state
            // is at least INITIALIZED; otherwise the event is dropped.
            case 3: {
                LifecycleHolder holder = (LifecycleHolder) target;
                LifecycleRegistry registry = holder.registry;
                if (registry.state.isAtLeast(LifecycleState.INITIALIZED)) {
                    LifecycleEvent onDestroy = LifecycleEvent.ON_DESTROY;
                    LifecycleEvent event = (LifecycleEvent) extra;
                    if (event == onDestroy) {
                        holder.owner.getClass();
                    }
                    registry.handleEvent(event);
                    break;
                }
                break;
            }
            // Kinds 4 and 5 hand extra straight to the target.
            case 4:
                ((ResultConsumer) target).accept(extra);
                break;
            case 5:
                ((ExtractorOutput) target).handle((StateValue) extra);
                break;
            // The remaining kinds forward target and extra, cast to the listed types, to static ad
            // SDK helpers; the kind numbers callers pass must match these cases exactly.
            case 6:
                com.applovin.impl.h0_2.b((com.applovin.impl.h0_2) target, (SensorEventListener) extra);
                break;
            case 7:
                l4_2.f((l4_2) target, (String) extra);
                break;
            case 8:
                l4_2.c((l4_2) target, (WebView) extra);
                break;
            case 9:
                n6_2.e((n6_2) target, (MaxErrorImpl) extra);
                break;
            case 10:
                o6_2.e((o6_2) target, (MaxErrorImpl) extra);
                break;
            case 11:
                p8_2.a((p8_2) target, (WeakReference) extra);
                break;
            case 12:
                r3_2.b((r3_2) target, (Context) extra);
                break;
            case 13:
                s2.f((s2) target, (com.applovin.impl.sdk.ad.b_2) extra);
                break;
            case 14:
                s2.c((s2) target, (AppLovinAd) extra);
                break;
            case 15:
                s2.a((s2) target, (Context) extra);
                break;
            case 16:
                s5_2.e((s5_2) target, (p3_2) extra);
                break;
            case 17:
                t5_2.e((t5_2) target, (AppLovinAdLoadListener) extra);
                break;
            case 18:
                u8_2.f((u8_2) target, (String) extra);
                break;
            case 19:
                u8_2.e((u8_2) target, (WebView) extra);
                break;
            case 20:
                com.applovin.impl.v0_2.c((com.applovin.impl.v0_2) target, (Activity) extra);
                break;
            case 21:
                w8.c((WebView) target, (String) extra);
                break;
            case 22:
                y2_2.H((q2_2) target, (String) extra);
                break;
            case 23:
                y2_2.x((AppLovinPostbackListener) target, (String) extra);
                break;
            case 24:
                y2_2.t((AppLovinNativeAdEventListener) target, (AppLovinNativeAd) extra);
                break;
            case 25:
                y2_2.G((AppLovinNativeAdLoadListener) target, (AppLovinError) extra);
                break;
            case 26:
                y2_2.E((AppLovinAdVideoPlaybackListener) target, (AppLovinAd) extra);
                break;
            case 27:
                y2_2.l((AppLovinAdClickListener) target, (AppLovinAd) extra);
                break;
            case 28:
                z4.d((z4) target, (z4.b_2) extra);
                break;
            // Kind 29 and every higher value end here, so an unknown kind is treated as a motion
            // event for this helper instead of being rejected.
            default:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) target, (MotionEvent) extra);
                break;
        }
    }
}
