package app.car;

import android.util.Log;

import androidx.car.app.OnRequestPermissionsListener;
import androidx.car.app.navigation.model.PanModeListener;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.car.DrFalconCarAppService;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import java.util.List;

/**
 * Callbacks of the navigation screen. Kinds 1 and 2: pan mode of the idle and the navigation
 * template. Kind 3: result of the permission request. Kind 4: place details of the first search
 * result, which is then routed to. Kind 5: the place details failed.
 */
public final class PlaceCallbacks implements PanModeListener, OnRequestPermissionsListener, OnSuccessListener, OnFailureListener {
    public final NavigationScreen screen;
    public final int kind;

    public PlaceCallbacks(NavigationScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onPanModeChanged(boolean isInPanMode) {
        // While the user pans, the follow camera stays locked.
        DigitalMainActivity.cameraFollowPaused = isInPanMode;
        screen.refreshNavigationThrottled();
    }

    @Override
    public void onRequestPermissionsResult(List<String> grantedPermissions, List<String> rejectedPermissions) {
        if (grantedPermissions.contains("android.permission.ACCESS_FINE_LOCATION")) {
            DrFalconCarAppService service = DrFalconCarAppService.instance;
            if (service != null) {
                service.startServices();
            }
            screen.alertHandler.removeCallbacks(screen.locationRunnable);
            screen.alertHandler.post(screen.locationRunnable);
        }
        screen.invalidate();
    }

    @Override
    public void onSuccess(Object result) {
        Place place = ((FetchPlaceResponse) result).getPlace();
        if (place == null || place.getLatLng() == null || screen.searchResults.isEmpty()) {
            screen.refreshNavigationThrottled();
            return;
        }
        PlaceInfo first = screen.searchResults.get(0);
        first.latLng = place.getLatLng();
        if (place.getName() != null) {
            first.name = place.getName();
        }
        screen.selectSearchResult(0);
    }

    @Override
    public void onFailure(Exception exception) {
        Log.w("AA_SEARCH", "Place details failed", exception);
        G4.m.n(screen.a, "Place not found", 0).u();
        screen.refreshNavigationThrottled();
    }
}
