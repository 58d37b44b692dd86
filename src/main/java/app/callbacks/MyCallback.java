package app.callbacks;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;

/**
 * Map listener of the dashboard, registered by DigitalMainReadyCallback (kind 5). A tap on a drawn
 * route line selects that route: the line's tag is its index in alerts. The routes are then drawn
 * again with it highlighted.
 */
public final class MyCallback implements GoogleMap.OnPolylineClickListener {
    public final int kind;
    public final DigitalMainActivity activity;

    public MyCallback(DigitalMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
        Object tag = polyline.getTag();
        if (!(tag instanceof Integer)) {
            return;
        }
        int index = (Integer) tag;
        if (index < 0 || index >= activity.alerts.size() || index == activity.selectedRouteIndex) {
            return;
        }
        activity.selectedRouteIndex = index;
        activity.resetRoute();
    }
}
