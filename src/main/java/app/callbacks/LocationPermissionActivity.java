/*
 * Asks for the two location permissions, checks that the GPS provider is on, and starts GpsService
 * as a foreground service once both hold; if GPS is off it shows a settings dialog instead. That
 * dialog path also builds and connects a location API client, then runs a location settings check
 * whose result goes to LocationSettingsResultCallback, which stores resolutionStatus and may call
 * the dialog method again. dialogShown and resolutionStatus are the shared state that limit how
 * often the dialog appears and the client is built. Permission results for request 34 lead back
 * into startGpsIfReady, and a set of custom-layout dialogs each close through DismissClickListener
 * with its own kind.
 */
package app.callbacks;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;
import android.util.Pair;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClientHandle;
import app.api.ApiDescriptor;
import app.api.ApiResult;
import app.api.ClientRegistry;
import app.checks.Checks;
import app.clientbuilder.ClientBuilder;
import app.clientconfig.ClientConfig;
import app.clientimpl.ApiCall;
import app.clientimpl.ApiClientImpl;
import app.clientimpl.ClientCallbacks;
import app.clientimpl.ClientConnection;
import app.collection.CompactMap;
import app.helpers.AppUtils;
import app.helpers.NavigationUtils;
import app.location.LocationApis;
import app.location.LocationSettingsQuery;
import app.location.PriorityCheck;
import app.locationcalls.SettingsCheckCall;
import app.signin.SignInApi;
import app.signin.SignInSettings;
import app.strings.StringJoin;
import app.text.TextUtil;
import app.util.FontLoader;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.services.GpsService;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public abstract class LocationPermissionActivity extends AppCompatActivity {

    // Primary location permissions needed for GPS and location services
    public final String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Set to true at the end of every showLocationSettingsDialog call, so the settings dialog is
     * shown only on the first call; later calls still build the dialog but never show it.
     */
    public boolean dialogShown = false;
    /**
     * Stays null until LocationSettingsResultCallback stores the settings-check status; while it
     * is null, each showLocationSettingsDialog call builds a new client and starts a new settings
     * check.
     */
    public Status resolutionStatus = null;
    /**
     * Raw list filled by initTipViews; nothing in this class reads it.
     */
    public ArrayList tipViews;

    /**
     * Only this dialog takes text. Both views are filled only when the title is non-empty, so an
     * empty title leaves the layout's own text in the title and the message alike.
     */
    public final void showInfoDialog(String title, String message) {
        var info_layout = getLayoutInflater().inflate(2131624061, null);
        var dialogBuilder = new AlertDialog.Builder(LocationPermissionActivity.this);

        if (title.length() > 0) {
            TextView title_tv = info_layout.findViewById(R.id.title_tv);
            TextView message_tv = info_layout.findViewById(R.id.message_tv);
            title_tv.setText(title);
            message_tv.setText(message);
        }
        dialogBuilder.setView(info_layout);

        final var dialog = dialogBuilder.create();

        Button tipButton = info_layout.findViewById(R.id.btnContinue);
        // The seven show methods each pass a different kind, from 0 to 6, so the listener can tell
        // which dialog it is closing.
        tipButton.setOnClickListener(new DismissClickListener(dialog, 6));

        // Clearing the window background before show lets the inflated layout's own background and
        // shape appear without the default dialog frame around it.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Same build, style and show sequence as showInfoDialog, but with a fixed layout, no text set,
     * and dismiss kind 4.
     */
    public final void showPlainDialog() {
        var info_layout = getLayoutInflater().inflate(2131624060, null);
        var dialogBuilder = new AlertDialog.Builder(LocationPermissionActivity.this);
        dialogBuilder.setView(info_layout);

        final var dialog = dialogBuilder.create();

        Button tipButton = info_layout.findViewById(R.id.btnContinue);
        tipButton.setOnClickListener(new DismissClickListener(dialog, 4));

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Fixed-layout dialog with the shared build and style steps; its button dismisses through kind
     * 0.
     */
    public final void showConfirmDialog() {
        var info_layout = getLayoutInflater().inflate(2131624059, null);
        var dialogBuilder = new AlertDialog.Builder(LocationPermissionActivity.this);
        dialogBuilder.setView(info_layout);

        final var dialog = dialogBuilder.create();

        Button tipButton = info_layout.findViewById(R.id.btnContinue);
        tipButton.setOnClickListener(new DismissClickListener(dialog, 0));

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Fixed-layout dialog with the shared build and style steps; its button dismisses through kind
     * 1.
     */
    public final void showNoticeDialog() {
        var info_layout = getLayoutInflater().inflate(2131624057, null);
        var dialogBuilder = new AlertDialog.Builder(LocationPermissionActivity.this);
        dialogBuilder.setView(info_layout);

        final var dialog = dialogBuilder.create();

        Button tipButton = info_layout.findViewById(R.id.btnContinue);
        tipButton.setOnClickListener(new DismissClickListener(dialog, 1));

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Fixed-layout dialog with the shared build and style steps; its button dismisses through kind
     * 2.
     */
    public final void showRatingDialog() {
        var info_layout = getLayoutInflater().inflate(2131624188, null);
        var dialogBuilder = new AlertDialog.Builder(LocationPermissionActivity.this);
        dialogBuilder.setView(info_layout);

        final var dialog = dialogBuilder.create();

        Button tipButton = info_layout.findViewById(R.id.btnContinue);
        tipButton.setOnClickListener(new DismissClickListener(dialog, 2));

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Fixed-layout dialog with the shared build and style steps; its button dismisses through kind
     * 3.
     */
    public final void showUpdateDialog() {
        var info_layout = getLayoutInflater().inflate(2131624064, null);
        var dialogBuilder = new AlertDialog.Builder(LocationPermissionActivity.this);
        dialogBuilder.setView(info_layout);

        final var dialog = dialogBuilder.create();

        Button tipButton = info_layout.findViewById(R.id.btnContinue);
        tipButton.setOnClickListener(new DismissClickListener(dialog, 3));

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Fixed-layout dialog with the shared build and style steps; its button dismisses through kind
     * 5.
     */
    public final void showTipDialog() {
        var info_layout = getLayoutInflater().inflate(2131624181, null);
        var dialogBuilder = new AlertDialog.Builder(LocationPermissionActivity.this);
        dialogBuilder.setView(info_layout);

        final var dialog = dialogBuilder.create();

        Button tipButton = info_layout.findViewById(R.id.btnContinue);
        tipButton.setOnClickListener(new DismissClickListener(dialog, 5));

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    // Helper method to check if a service is currently running
    public final boolean isServiceRunning(Class<?> serviceClass) {
        android.app.ActivityManager manager = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE removes the cap on how many entries are returned. Entries are matched
        // by fully qualified class name, and the first match returns true.
        for (android.app.ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // Conditionally start GPS service based on current permissions
    public final void startGpsIfReady() {
        // Check if we have location permissions
        for (String permission : locationPermissions) {
            // One missing permission requests both and returns; the result handler in this class
            // calls this method again once the first permission is granted.
            if (AppUtils.checkSelfPermissionCompat(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // Need to request permissions first
                this.requestPermissions(locationPermissions, 34);
                // No service is started on this path. The service starts only on a later call,
                // made after the permission result, in which every permission is granted.
                return;
            }
        }

        // With permissions granted but the GPS provider disabled, the service is not started; the
        // user is sent to the settings dialog instead.
        if (!((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showLocationSettingsDialog();
        } else {
            // The running check keeps a second start request from being sent while GpsService is
            // already up.
            if (!isServiceRunning(GpsService.class)) {
                Intent gps_service = new Intent(LocationPermissionActivity.this, GpsService.class);
                startForegroundService(gps_service);
            }
        }
    }

    /**
     * The dialog is non-cancelable and offers only its two buttons, routed to
     * LocationDialogClickListener kinds 0 and 1. The client build and settings check below run on
     * every call while resolutionStatus is still null, whether or not the dialog is shown.
     */
    public final void showLocationSettingsDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(LocationPermissionActivity.this);
        alert.setTitle(getResources().getString(2132017383));
        alert.setMessage(getResources().getString(2132017286))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(2132017285), new LocationDialogClickListener(this, 0));
        alert.setNegativeButton(getResources().getString(2132017155), new LocationDialogClickListener(this, 1));
        final AlertDialog dialog = alert.create();

        if (!dialogShown) {
            dialog.show();
        }

        if (resolutionStatus == null) {
            // Build and connect a client for the location API
            Set scopes = new HashSet<>();
            Set requestedScopes = new HashSet<>();
            CompactMap apiSettings = new CompactMap(0);
            CompactMap apis = new CompactMap(0);
            ArrayList connectionCallbacks = new ArrayList<>();
            ArrayList failedListeners = new ArrayList<>();
            Looper mainLooper = getMainLooper();
            String packageName = getPackageName();
            String clientClassName = getClass().getName();
            ApiDescriptor locationApi = LocationApis.api;
            Checks.checkNotNullWithMessage(locationApi, "Api must not be null");
            ApiDescriptor signInApiInUse = null;
            // apis maps each ApiDescriptor to its options. Only the location API is registered,
            // with null options, so buildClient receives null as its options.
            apis.put(locationApi, null);
            ClientBuilder locationBuilder = locationApi.clientBuilder;
            Checks.checkNotNullWithMessage(locationBuilder, "Base client builder must not be null");
            List impliedScopes;
            // Both branches yield an empty list. scopes and requestedScopes therefore stay equal,
            // so the scope check after the build loop cannot throw here.
            switch (locationBuilder.variant) {
                case 8:
                    impliedScopes = Collections.EMPTY_LIST;
                    break;
                default:
                    impliedScopes = Collections.EMPTY_LIST;
                    break;
            }
            requestedScopes.addAll(impliedScopes);
            scopes.addAll(impliedScopes);
            // These listeners are not attached to any single API; they are passed whole to
            // ApiClientImpl below.
            connectionCallbacks.add(new ConnectionCallbacks());
            failedListeners.add(new ConnectionFailedListener(this));
            Checks.checkArgument("must call addApi() to add at least one API", !apis.isEmpty());
            SignInSettings defaultSignIn = SignInSettings.defaults;
            ApiDescriptor signInApi = SignInApi.api;
            // Options registered for the sign-in API win; with none registered, the client config
            // falls back to SignInSettings.defaults.
            SignInSettings signInSettings = apis.containsKey(signInApi) ? (SignInSettings) apis.get(signInApi) : defaultSignIn;
            ClientConfig clientConfig = new ClientConfig(scopes, apiSettings, packageName, clientClassName, signInSettings);
            Map optionalSettings = (Map) clientConfig.apiSettings;
            CompactMap optionalFlags = new CompactMap(0);
            CompactMap builtClients = new CompactMap(0);
            ArrayList clientCallbacks = new ArrayList<>();
            Iterator iterator = apis.keySet().iterator();
            while (iterator.hasNext()) {
                ApiDescriptor api = (ApiDescriptor) iterator.next();
                Object options = apis.get(api);
                // An API counts as optional only when the config's apiSettings holds an entry for
                // it. That flag goes both into optionalFlags and into its ClientCallbacks.
                boolean optional = optionalSettings.get(api) != null;
                optionalFlags.put(api, optional);
                ClientCallbacks callbacks = new ClientCallbacks(api, optional);
                clientCallbacks.add(callbacks);
                ClientBuilder builder = api.clientBuilder;
                Checks.checkNotNull(builder);
                // The same ClientCallbacks object is passed as both of the builder's callback
                // arguments.
                ApiClientHandle apiClient = builder.buildClient(this, mainLooper, clientConfig, options, callbacks, callbacks);
                // Built clients are keyed by clientKey, not by descriptor. Later lookups must use
                // that key, as the settings-check call does with call.clientKey.
                builtClients.put(api.clientKey, apiClient);
                // At most one built client may use sign-in. A second one throws, and the message
                // names both APIs.
                if (apiClient.usesSignIn()) {
                    if (signInApiInUse != null) {
                        throw new IllegalStateException(TextUtil.join(api.name, " cannot be used with ", signInApiInUse.name));
                    }
                    signInApiInUse = api;
                }
            }
            if (signInApiInUse != null) {
                // When a sign-in API is in use, no scopes beyond the implied ones may be added;
                // any difference between the two sets throws.
                if (!scopes.equals(requestedScopes)) {
                    throw new IllegalStateException(StringJoin.concat("Must not set scopes in GoogleApiClient.Builder when using ",
                            signInApiInUse.name, ". Set account in GoogleSignInOptions.Builder instead."));
                }
            }
            // The mode chosen here with true is given to the constructor. The connect block below
            // may pick again with false when signInMode is still null.
            int selectedMode = ApiClientImpl.selectSignInMode(builtClients.values(), true);
            ApiClientImpl locationClient = new ApiClientImpl(this, new ReentrantLock(), mainLooper, clientConfig, optionalFlags,
                    connectionCallbacks, failedListeners, builtClients, selectedMode, clientCallbacks);
            Set allClients = ClientRegistry.clients;
            // ClientRegistry.clients is shared, so the add is made while holding that set's
            // monitor.
            synchronized (allClients) {
                allClients.add(locationClient);
            }
            ReentrantLock lock = locationClient.lock;
            // The lock is reentrant, so taking it again inside this block on the same thread does
            // not block. Each lock call is paired with its own unlock in a finally.
            lock.lock();
            try {
                // An auto-managed client must already carry a sign-in mode. Otherwise a missing
                // mode is chosen now, and mode 2 throws, because that mode needs a separate
                // connect path.
                if (locationClient.autoManageId >= 0) {
                    Checks.checkState("Sign-in mode should have been set explicitly by auto-manage.", locationClient.signInMode != null);
                } else {
                    Integer currentMode = locationClient.signInMode;
                    if (currentMode == null) {
                        locationClient.signInMode = ApiClientImpl.selectSignInMode(locationClient.clients.values(), false);
                    } else if (currentMode.intValue() == 2) {
                        throw new IllegalStateException("Cannot call connect() when SignInMode is set to SIGN_IN_MODE_OPTIONAL. Call connect(SIGN_IN_MODE_OPTIONAL) instead.");
                    }
                }
                Integer signInMode = locationClient.signInMode;
                Checks.checkNotNull(signInMode);
                int connectMode = signInMode;
                lock.lock();
                try {
                    // Only modes 1, 2 and 3 pass. The mode is applied before beginConnect, which
                    // starts the connection while the lock is still held.
                    Checks.checkArgument("Illegal sign-in mode: " + connectMode, connectMode == 1 || connectMode == 2 || connectMode == 3);
                    locationClient.initSignInMode(connectMode);
                    locationClient.beginConnect();
                } finally {
                    lock.unlock();
                }
            } finally {
                lock.unlock();
            }

            // Ask for high accuracy updates every 30 s, at most every 5 s
            LocationRequest request = new LocationRequest(102, 3600000L, 600000L, 0L, Long.MAX_VALUE, Long.MAX_VALUE,
                    Integer.MAX_VALUE, 0.0F, true, 3600000L, 0, 0, false, new WorkSource(), null);
            // The priority is validated first and then written straight to field a.
            PriorityCheck.validate(100);
            request.a = 100;
            long previousInterval = request.b;
            // The minimum is reset only if it still equals one sixth of the old interval. Here
            // 3600000 / 6 = 600000, so the condition holds.
            if (request.c == previousInterval / 6L) {
                request.c = 5000L;
            }
            // i starts at 3600000, equal to the old interval, so it becomes 30000.
            if (request.i == previousInterval) {
                request.i = 30000L;
            }
            // Both values are then set unconditionally: b = 30000 and c = 5000, whatever the
            // checks above did.
            request.b = 30000L;
            request.c = 5000L;

            // Check the location settings and report the outcome to the callback
            ArrayList requests = new ArrayList<>();
            requests.add(request);
            LocationSettingsQuery settingsQuery = new LocationSettingsQuery(requests, true, false);
            SettingsCheckCall checkCall = new SettingsCheckCall(locationClient, settingsQuery);
            ApiCall call = checkCall;
            // The client must hold a built client under the call's clientKey. If it does not,
            // checkArgument rejects the call, and the message names the call's API, or "the API"
            // when none is set.
            boolean supported = locationClient.clients.containsKey(call.clientKey);
            ApiDescriptor callApi = call.api;
            Checks.checkArgument("GoogleApiClient is not configured to use " + (callApi != null ? callApi.name : "the API")
                    + " required for this call.", supported);
            ReentrantLock callLock = locationClient.lock;
            callLock.lock();
            try {
                ClientConnection connection = locationClient.connection;
                // Before a connection exists the call waits in pendingCalls. Otherwise the
                // connection enqueues it and returns the call object that carries on; the callback
                // is attached to that object.
                if (connection == null) {
                    locationClient.pendingCalls.add(call);
                } else {
                    call = connection.enqueue(checkCall);
                }
            } finally {
                callLock.unlock();
            }
            LocationSettingsResultCallback resultCallback = new LocationSettingsResultCallback(this);
            // The checks run under call.a's monitor. A result may be consumed only once. When n()
            // is true, the result from p() is posted to the call's handler as message 1, paired
            // with the callback, so the callback runs on that handler's thread. Otherwise the
            // callback is stored in e for later delivery.
            synchronized (call.a) {
                Checks.checkState("Result has already been consumed.", !call.i);
                if (call.n()) {
                    Handler handler = call.b;
                    ApiResult result = call.p();
                    handler.sendMessage(handler.obtainMessage(1, new Pair(resultCallback, result)));
                } else {
                    call.e = resultCallback;
                }
            }
        }

        // This is set even on calls that skipped showing the dialog or skipped building a client.
        dialogShown = true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 12 is handled. RESULT_OK only logs, RESULT_CANCELED logs and shows a
        // toast, and any other result code is ignored.
        switch (requestCode) {
            case 12:
                // Result of the location settings resolution
                final int resultCode1 = resultCode;
                switch (resultCode1) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        NavigationUtils.logDebug("User agreed to make required location settings changes.");
                        break;
                    case Activity.RESULT_CANCELED:
                        NavigationUtils.logDebug("User chose not to make required location settings changes.");
                        NavigationUtils.showToast(LocationPermissionActivity.this, getResources().getString(2132017678));
                        break;
                    default:
                        break;
                }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 34:
                // An empty array shows the same toast as a denial and does not retry.
                if (grantResults.length <= 0) {
                    // If user interaction was interrupted, the permission request
                    // is cancelled and you receive empty arrays.
                    NavigationUtils.showToast(this, getResources().getString(2132017678));
                } else {
                    // Only the first entry decides. For requests made by startGpsIfReady this is
                    // ACCESS_FINE_LOCATION, the first element of locationPermissions.
                    // startGpsIfReady then rechecks every permission and requests again if one is
                    // still missing.
                    int permissionCheck = grantResults[0];
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                        startGpsIfReady();
                    } else {
                        NavigationUtils.showToast(this, getResources().getString(2132017678));
                    }
                }
        }
    }

    public final void initTipViews() {
        // Each call replaces the list, so earlier entries are dropped. Positions follow call
        // order: index 0 is the first load and index 10 the last of the eleven.
        tipViews = new ArrayList();

        tipViews.add(FontLoader.load(this, 2131296280));
        tipViews.add(FontLoader.load(this, 2131296273));
        tipViews.add(FontLoader.load(this, 2131296274));
        tipViews.add(FontLoader.load(this, 2131296271));
        tipViews.add(FontLoader.load(this, 2131296270));
        tipViews.add(FontLoader.load(this, 2131296269));
        tipViews.add(FontLoader.load(this, 2131296268));
        tipViews.add(FontLoader.load(this, 2131296266));
        tipViews.add(FontLoader.load(this, 2131296267));
        tipViews.add(FontLoader.load(this, 2131296282));
        tipViews.add(FontLoader.load(this, 2131296281));
    }
}
