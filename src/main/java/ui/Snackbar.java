package ui;

import android.content.Context;

import app.ads.RouteProvider;
import app.car.CarSurfaceController;
import app.car.GuidanceInfo;
import app.car.NavigationScreen;

import java.util.ArrayList;
import java.util.List;

import state.AppContainer;

/**
 * Two small jobs of the car screens. make(...).show() shows a short message on the car display.
 * Kind 15 receives the alternative routes requested from the current position: when the request
 * is still the screen's latest one, they replace the route list and the map and screen refresh.
 */
public class Snackbar implements RouteProvider.RoutesListener {
    public final Object owner;
    public final int value;
    public final Object payload;
    public final int kind;

    public Snackbar(Object owner, int value, Object payload, int kind) {
        this.owner = owner;
        this.value = value;
        this.payload = payload;
        this.kind = kind;
    }

    public static Snackbar make(Context context, String text, int duration) {
        return new Snackbar(context, duration, text, 0);
    }

    public void show() {
        G4.m.n((Context) owner, (CharSequence) payload, value).u();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRoutes(ArrayList routes, ArrayList traffic) {
        NavigationScreen screen = (NavigationScreen) owner;
        // A newer request was sent meanwhile; its answer will update the list.
        if (value != screen.retryCount || routes == null || routes.isEmpty()) {
            return;
        }
        List<Object> history = (List<Object>) payload;
        history.clear();
        history.addAll(routes);
        if (GuidanceInfo.sequence < 0 || GuidanceInfo.sequence >= history.size()) {
            GuidanceInfo.sequence = 0;
        }
        CarSurfaceController surface = AppContainer.activeSurface;
        if (surface != null && surface.presentation != null) {
            surface.presentation.showRoutes(GuidanceInfo.sequence, new ArrayList<>(history));
        }
        screen.refreshState();
    }

    @Override
    public void onFailed() {
        // The routes already shown stay.
    }
}
